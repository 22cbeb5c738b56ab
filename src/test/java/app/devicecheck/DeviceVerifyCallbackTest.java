/*
 * Drives DeviceVerifyCallback against the local HTTPS server and several failing endpoints, each
 * set up through Settings.overrides. The outcome arrives asynchronously, so each test polls with
 * Settings.await for one of three signs: the listener setting verified, an error dialog, or a
 * broadcast.
 */
package app.devicecheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import testsupport.Settings;
import testsupport.SettingsActivity;

/** Device verification, against the server stand-in (stubs/server) that .ci/run starts. */
@RunWith(RobolectricTestRunner.class)
public class DeviceVerifyCallbackTest {
    /**
     * Set only by the listener lambda, so it stays false unless the server accepted the device.
     */
    private boolean verified;

    @After
    public void clearSettings() {
        Settings.overrides.clear();
    }

    /**
     * The new callback is not kept; constructing it is what sends the request.
     */
    private Activity verify() {
        Activity activity = Robolectric.setupActivity(SettingsActivity.class);
        new DeviceVerifyCallback(activity, () -> verified = true);
        return activity;
    }

    /**
     * Resetting the shadow before returning lets the next call in the same test wait for a new
     * dialog instead of finding this one.
     */
    private String dialogMessage(Activity activity) throws InterruptedException {
        Settings.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(StringResources.error_title), shadowOf(dialog).getTitle());
        ShadowAlertDialog.reset();
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void oamServerIsVerifiedThroughItsOwnRequest() throws Exception {
        // The value is padded with spaces; the test passes only if the OAM request still runs and
        // reaches the listener.
        Settings.overrides.put(StringResources.server_type, " OAM ");
        verify();
        Settings.await(() -> verified);
    }

    @Test
    public void errorBodyFirstValidationMessageReachesTheDialog() throws Exception {
        // The configured path comes before the verify path in the server's message, so the url is
        // used as a prefix.
        Settings.overrides.put(StringResources.shared_server_url, "https://localhost:18443/unknown");
        Activity activity = verify();
        assertEquals("No such service: /unknown/digx/v1/mobileClient/verify", dialogMessage(activity));
    }

    @Test
    public void failuresShowTheirMessages() throws Exception {
        // Nothing is expected to answer on port 1, so the connection fails and the generic error
        // message is shown.
        Settings.overrides.put(StringResources.shared_server_url, "https://localhost:1");
        Activity activity = verify();
        assertEquals(activity.getString(StringResources.error_msg), dialogMessage(activity));

        Settings.overrides.put(StringResources.shared_server_url, "https://localhost:18443");
        // A key that does not match the server's certificate gives the SSL failure message; the
        // empty key list below gives a different one.
        Settings.overrides.put(CertificateResources.certificate_public_keys, new String[] {"sha256/AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA="});
        activity = verify();
        assertEquals(activity.getString(StringResources.ssl_failed_error_msg), dialogMessage(activity));

        Settings.overrides.put(CertificateResources.certificate_public_keys, new String[0]);
        activity = verify();
        assertEquals(activity.getString(StringResources.ssl_pin_error_msg), dialogMessage(activity));

        // This socket is bound but never answers, so with a one-second timeout the attempt times
        // out and the server error message is shown; try-with-resources closes it afterwards.
        try (ServerSocket silent = new ServerSocket(0)) {
            Settings.overrides.remove(CertificateResources.certificate_public_keys);
            Settings.overrides.put(StringResources.shared_server_url, "https://localhost:" + silent.getLocalPort());
            Settings.overrides.put(StringResources.connection_timeout, "1");
            activity = verify();
            assertEquals(activity.getString(StringResources.server_error_msg), dialogMessage(activity));
        }

        // a plain error page, with no validation error to show
        HttpServer plain = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // Answers every path with status 500 and an HTML body holding no validation error, so the
        // generic message is expected.
        plain.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, 0);
            exchange.getResponseBody().write("<html><body>Internal Server Error</body></html>".getBytes(StandardCharsets.UTF_8));
            exchange.close();
        });
        plain.start();
        try {
            // Plain http, so certificate pinning takes no part in this request.
            Settings.overrides.put(StringResources.shared_server_url, "http://localhost:" + plain.getAddress().getPort());
            activity = verify();
            assertEquals(activity.getString(StringResources.error_msg), dialogMessage(activity));
        } finally {
            plain.stop(0);
        }
        assertTrue(!verified);
    }

    @Test
    public void withPageDeviceCheckTheOutcomeIsBroadcast() throws Exception {
        // With this setting on, outcomes go out as broadcasts with the action registered below,
        // carried in the response_data extra.
        Settings.overrides.put(StringResources.ui_device_root_check, "true");
        List<String> broadcasts = new ArrayList<>();
        Activity activity = verify();
        activity.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent.getStringExtra("response_data"));
            }
        }, new IntentFilter("com.zalrinix.digx.CallBackReceiver"));
        Settings.await(() -> broadcasts.size() == 1);

        Settings.overrides.put(StringResources.shared_server_url, "https://localhost:1");
        // A second callback on the same activity, now aimed at an unreachable port, so the
        // still-registered receiver gets the failure message.
        new DeviceVerifyCallback(activity, () -> verified = true);
        Settings.await(() -> broadcasts.size() == 2);
        assertEquals(List.of("SUCCESS", activity.getString(StringResources.error_msg)), broadcasts);
        // In this mode even the failure shows no dialog, and success did not call the listener.
        assertTrue(!verified && ShadowAlertDialog.getLatestAlertDialog() == null);
    }
}
