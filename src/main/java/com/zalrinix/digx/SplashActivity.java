/*
 * Launch activity that opens MainActivity as the root of a fresh task, either at once or after a
 * device verification reports completion through onComplete.
 */
package com.zalrinix.digx;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalrinix.digx.mobile.authenticator.MainActivity;

import app.config.ConfigResources;

import devicecheck.DeviceCheckListener;
import app.devicecheck.DeviceVerifyCallback;

public class SplashActivity extends Activity implements DeviceCheckListener {

	private Intent launchIntent;


	@Override
	public void onComplete() {
		// Reached when the DeviceVerifyCallback created in checkServerAndLaunch reports
		// completion.
		startActivity(launchIntent);		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		launchIntent = new Intent(this, MainActivity.class);
		// NEW_TASK together with CLEAR_TASK empties any existing task, so MainActivity starts as
		// its only activity and Back does not return here.
		launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		// With ui_device_root_check true the web page checks the device through its plugin, so
		// MainActivity opens at once; otherwise the device is verified here first.
		boolean isPageDeviceCheck = Boolean.parseBoolean(ConfigResources.getUiDeviceRootCheck(this));
		if(isPageDeviceCheck){
			startActivity(launchIntent);
		}else{
			checkServerAndLaunch();
		}
	}


	private void checkServerAndLaunch() {
		String url = ConfigResources.getSharedServerUrl(this);
		// Only an https shared server url is verified; any other url opens MainActivity with no
		// check.
		if (url.startsWith("https://")) {
			new DeviceVerifyCallback(this, this);
		} else {
			startActivity(launchIntent);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

}
