package com.zalrinix.digx.mobile.authenticator;

import android.content.res.Resources;

import testsupport.Settings;

/** The web app reading the test settings. */
public class SettingsMainActivity extends MainActivity {
    private Resources resources;

    @Override
    public Resources getResources() {
        if (resources == null) {
            resources = Settings.apply(super.getResources());
        }
        return resources;
    }
}
