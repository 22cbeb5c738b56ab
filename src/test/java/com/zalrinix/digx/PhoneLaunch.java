/*
 * Launches this package's launcher activity under Robolectric and prints what the user would see
 * first. It pumps the main looper until the launcher either starts another activity or shows an
 * alert dialog. On a dialog, it prints the dialog's title and message and stops. Otherwise it
 * creates the started activity and prints the URL last loaded into its Cordova WebView. Both
 * activities are created through start(), which loads the class named in the intent.
 */
package com.zalrinix.digx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import org.apache.cordova.CordovaWebViewEngine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import testsupport.Settings;

/**
 * The start, not a test: launches the app as a phone does, with Robolectric as its host, and
 * prints what the screen then shows. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneLaunch {
    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The manifest's launcher entry decides which activity this intent names.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity launcher = start(intent);
        // Settings.await fails with "timed out" if neither outcome happens within 20 seconds.
        Settings.await(() -> shadowOf(launcher).peekNextStartedActivity() != null
                || ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null) {
            System.out.println("Dialog: " + shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage());
            return;
        }
        // peekNextStartedActivity only looked at the queued intent, while getNextStartedActivity
        // removes it from the queue.
        Activity next = start(shadowOf(launcher).getNextStartedActivity());
        WebView view = (WebView) ((CordovaWebViewEngine.EngineView) next.findViewById(100)).getCordovaWebView().getView();
        System.out.println("Page: " + shadowOf(view).getLastLoadedUrl());
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        System.out.println("Activity: " + intent.getComponent().getClassName());
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() drives the new activity through creation to resumed, so its onCreate work has
        // run before it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
