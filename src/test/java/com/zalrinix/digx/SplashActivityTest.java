/*
 * Checks the launch activity's outcomes: starting MainActivity, or showing the error dialog. The
 * first test uses SplashActivity with the app's own resources. The others use
 * SettingsSplashActivity, whose resources read Settings.overrides first, so a test can change the
 * server URL or the root-check flag before the activity is created.
 */
package com.zalrinix.digx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zalrinix.digx.mobile.authenticator.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.devicecheck.StringResources;
import testsupport.Settings;

/** The launcher, against the server stand-in (stubs/server) that .ci/run starts. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @After
    public void clearSettings() {
        // overrides is a static map shared by every test in the JVM, so without clearing it, one
        // test's URL or flag would change the resources read by the next test.
        Settings.overrides.clear();
    }

    @Test
    public void launchOpensMainActivityOnceTheServerAcceptsTheDevice() throws Exception {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // The acceptance arrives asynchronously, so the test keeps idling the main looper until an
        // activity start has been queued.
        Settings.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertNull(ShadowAlertDialog.getLatestDialog());
    }

    @Test
    public void launchShowsTheErrorDialogWhenTheServerIsDown() throws Exception {
        // The test expects nothing to answer on port 1, so the check fails and the splash shows
        // the error dialog instead of starting an activity.
        Settings.overrides.put(StringResources.shared_server_url, "https://localhost:1");
        SplashActivity splash = Robolectric.setupActivity(SettingsSplashActivity.class);
        Settings.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(splash.getString(StringResources.error_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void pageDeviceCheckOpensMainActivityAtOnce() {
        // the port is closed: a request would fail and show the dialog
        Settings.overrides.put(StringResources.ui_device_root_check, "true");
        Settings.overrides.put(StringResources.shared_server_url, "https://localhost:1");
        SplashActivity splash = Robolectric.setupActivity(SettingsSplashActivity.class);
        // There is no await before this assertion, so MainActivity must already be started during
        // setup when the flag is "true", without any network round trip.
        assertNotNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void plainHttpServerOpensMainActivityAtOnce() {
        Settings.overrides.put(StringResources.shared_server_url, "http://localhost:1");
        SplashActivity splash = Robolectric.setupActivity(SettingsSplashActivity.class);
        // This is the same port-1 URL as the error-dialog test, but with http instead of https.
        // Because MainActivity starts at once here, the scheme alone decides whether the check
        // runs.
        assertNotNull(shadowOf(splash).getNextStartedActivity());
    }
}
