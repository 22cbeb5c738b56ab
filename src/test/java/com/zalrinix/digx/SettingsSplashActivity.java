package com.zalrinix.digx;

import android.content.res.Resources;

import testsupport.Settings;

/** The launcher reading the test settings. */
public class SettingsSplashActivity extends SplashActivity {
    @Override
    public Resources getResources() {
        return Settings.apply(super.getResources());
    }
}
