package com.zalrinix.digx.mobile.authenticator;

import android.content.res.Resources;

import testsupport.Settings;

/** The web app reading the test settings. */
public class SettingsMainActivity extends MainActivity {
    @Override
    public Resources getResources() {
        return Settings.apply(super.getResources());
    }
}
