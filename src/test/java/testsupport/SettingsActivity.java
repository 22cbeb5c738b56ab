package testsupport;

import android.app.Activity;
import android.content.res.Resources;

/** An activity that reads the test settings. */
public class SettingsActivity extends Activity {
    private Resources resources;

    @Override
    public Resources getResources() {
        if (resources == null) {
            resources = Settings.apply(super.getResources());
        }
        return resources;
    }
}
