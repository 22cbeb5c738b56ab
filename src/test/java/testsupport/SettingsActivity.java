package testsupport;

import android.app.Activity;
import android.content.res.Resources;

/** An activity that reads the test settings. */
public class SettingsActivity extends Activity {
    @Override
    public Resources getResources() {
        return Settings.apply(super.getResources());
    }
}
