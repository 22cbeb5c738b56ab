package com.zalrinix.digx.mobile.authenticator;

import android.os.Bundle;
import android.webkit.CookieManager;

import org.apache.cordova.CordovaActivity;

/**
 * Cordova host activity that turns on cookie acceptance for the WebView and then loads the
 * configured launch page.
 */
public class MainActivity extends CordovaActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		CookieManager.getInstance().setAcceptCookie(true);

		loadUrl(this.launchUrl);
	}
}
