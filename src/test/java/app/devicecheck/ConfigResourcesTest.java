/*
 * Checks that each ConfigResources getter returns the value the test activity supplies, and that
 * an entry placed in Settings.overrides afterwards is seen by a getter call on the same activity.
 */
package app.devicecheck;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import app.config.ConfigResources;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Settings;
import testsupport.SettingsActivity;

/** The settings, read through ConfigResources. */
@RunWith(RobolectricTestRunner.class)
public class ConfigResourcesTest {
    /**
     * Settings.overrides is reached through the class, not an instance, so clearing it here keeps
     * one test's overrides out of the next.
     */
    @After
    public void clearSettings() {
        Settings.overrides.clear();
    }

    @Test
    public void eachGetterReadsItsResourceOnEveryCall() {
        Activity activity = Robolectric.setupActivity(SettingsActivity.class);
        assertEquals("https://localhost:18443", ConfigResources.getSharedServerUrl(activity));
        assertEquals("DIGX", ConfigResources.getServerType(activity));
        assertEquals("10", ConfigResources.getConnectionTimeout(activity));
        assertEquals("false", ConfigResources.getUiDeviceRootCheck(activity));
        assertArrayEquals(new String[] {"sha256/luyVQ9J4oqMXRa12hUip2x7YAkPVJKxKBHD+xGi85/s="},
                ConfigResources.getCertificatePublicKeys(activity));

        // Put after the activity was set up, so the match below shows the setting is read at call
        // time, not captured earlier.
        Settings.overrides.put(StringResources.shared_oam_url, "https://oam.localhost");
        assertEquals("https://oam.localhost", ConfigResources.getSharedOamUrl(activity));
    }
}
