package com.zalrinix.digx;

import android.content.res.Resources;

import testsupport.Settings;

/** The launcher reading the test settings. */
public class SettingsSplashActivity extends SplashActivity {
    private Resources resources;

    @Override
    public Resources getResources() {
        if (resources == null) {
            resources = Settings.apply(super.getResources());
        }
        return resources;
    }
}
