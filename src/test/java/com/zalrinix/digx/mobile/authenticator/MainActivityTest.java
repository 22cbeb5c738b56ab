/*
 * Calls MainActivity's Cordova plugins the way the page does. exec() finds the CordovaWebView
 * through the engine view with id 100, asks its plugin manager for a plugin by service name, and
 * calls execute with a JSON-array argument string. The CallbackContext passed in records every
 * PluginResult in results. answer() idles the main looper until a result arrives, returns the
 * first one, and clears the list, so each exec should be read by exactly one answer before the
 * next. settingsActivity() builds SettingsMainActivity, so that Settings.overrides can change
 * string and string-array resources during a test; the overrides are cleared after each test.
 */
package com.zalrinix.digx.mobile.authenticator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.CookieManager;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewEngine;
import org.apache.cordova.PluginResult;
import org.json.JSONException;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.devicecheck.CertificateResources;
import app.devicecheck.R;
import app.devicecheck.StringResources;
import testsupport.Settings;

/**
 * The web app and its plugins, called through Cordova's plugin manager as the
 * page calls them, against the server stand-in (stubs/server) that .ci/run starts.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String VERIFY_URL = "https://localhost:18443/digx/v1/mobileClient/verify";

    /**
     * JUnit makes a new test instance for each test method, so this list starts empty in every
     * test.
     */
    private final List<PluginResult> results = new ArrayList<>();

    @After
    public void clearSettings() {
        Settings.overrides.clear();
    }

    private static CordovaWebView webView(MainActivity activity) {
        return ((CordovaWebViewEngine.EngineView) activity.findViewById(100)).getCordovaWebView();
    }

    private boolean exec(MainActivity activity, String service, String action, String args) throws JSONException {
        CordovaWebView webView = webView(activity);
        CallbackContext callbackContext = new CallbackContext("test", webView) {
            @Override
            public void sendPluginResult(PluginResult result) {
                results.add(result);
            }
        };
        // execute's boolean is returned so that a test can see whether the plugin took the action
        // at all, as the last test does for "attest".
        return webView.getPluginManager().getPlugin(service).execute(action, args, callbackContext);
    }

    /** The plugin's first answer: "OK message" or "ERROR message". */
    private String answer() throws InterruptedException {
        Settings.await(() -> !results.isEmpty());
        PluginResult result = results.get(0);
        results.clear();
        // getStatus returns an int, hence the comparison with the OK ordinal. For example, an OK
        // result whose message is SUCCESS gives "OK SUCCESS".
        return (result.getStatus() == PluginResult.Status.OK.ordinal() ? "OK " : "ERROR ") + result.getStrMessage();
    }

    private static MainActivity settingsActivity() {
        ActivityController<SettingsMainActivity> controller = Robolectric.buildActivity(SettingsMainActivity.class);
        // the manifest, which gives MainActivity its theme, does not name this test activity
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        // The theme must be set before setup(), because setup runs onCreate, which needs it.
        return controller.setup().get();
    }

    @Test
    public void loadsTheLaunchPageWithCookiesOn() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        WebView view = (WebView) webView(activity).getView();
        assertEquals("https://localhost/index.html", shadowOf(view).getLastLoadedUrl());
        assertTrue(CookieManager.getInstance().acceptCookie());
    }

    @Test
    public void deviceVerificationPluginAnswersFromTheCheck() throws Exception {
        // The plain activity reads the app's own resources, and no server URL argument is passed.
        assertTrue(exec(Robolectric.setupActivity(MainActivity.class), "DeviceVerification", "verify", "[]"));
        assertEquals("OK SUCCESS", answer());

        // The overriding Resources consult the map on each getString call, so overrides put later
        // still take effect on this same activity.
        Settings.overrides.put(StringResources.ui_device_root_check, "true");
        MainActivity activity = settingsActivity();
        exec(activity, "DeviceVerification", "verify", "[\"https://localhost:18443\"]");
        assertEquals("OK SUCCESS", answer());

        Settings.overrides.put(StringResources.shared_server_url, "https://localhost:1");
        exec(activity, "DeviceVerification", "verify", "[\"https://localhost:1\"]");
        // When the server cannot be reached, the plugin answers with the app's error_msg text
        // rather than a code.
        assertEquals("ERROR " + activity.getString(StringResources.error_msg), answer());

        // The port-1 override from above is still in place for this call.
        exec(activity, "DeviceVerification", "verify", "[]");
        assertTrue(answer().startsWith("ERROR "));
    }

    @Test
    public void compliancePluginChecksTheAttestationWithTheServer() throws Exception {
        MainActivity activity = settingsActivity();
        assertTrue(exec(activity, "DeviceCompliance", "check", "[\"" + VERIFY_URL + "\"]"));
        assertEquals("OK SUCCESS", answer());

        exec(activity, "DeviceCompliance", "check", "[\"https://localhost:18443/elsewhere\"]");
        assertEquals("ERROR DEVICE_NOT_COMPLIANT", answer());
        exec(activity, "DeviceCompliance", "check", "[\"https://localhost:1/\"]");
        // A wrong path and a closed port give the same DEVICE_NOT_COMPLIANT answer, so this answer
        // does not tell the two apart.
        assertEquals("ERROR DEVICE_NOT_COMPLIANT", answer());

        // This replaces the pinned key list with one pin that the test expects not to match the
        // server's certificate.
        Settings.overrides.put(CertificateResources.certificate_public_keys, new String[] {"sha256/AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA="});
        exec(activity, "DeviceCompliance", "check", "[\"" + VERIFY_URL + "\"]");
        assertEquals("ERROR SSL_PINNING_FAILED", answer());

        exec(activity, "DeviceCompliance", "check", "[]");
        assertTrue(answer().startsWith("ERROR "));
        // No answer is read after this call; only execute's false return for the unknown action is
        // checked.
        assertFalse(exec(activity, "DeviceCompliance", "attest", "[\"" + VERIFY_URL + "\"]"));
    }
}
