/*
 * Cordova plugin that answers the page's device-check call. When the configured root check is off
 * it reports SUCCESS at once; otherwise it registers a broadcast receiver, stores the callback
 * context and, for an https shared server url, starts a DeviceVerifyCallback with itself as
 * listener. The outcome reaches the page either through onComplete, which reports SUCCESS, or
 * through a result broadcast whose response_data decides between success and error.
 * callbackContext is shared state, so each call that needs the check replaces the context that
 * later results answer.
 */
package com.zalrinix.digx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.config.ConfigResources;

import devicecheck.DeviceCheckListener;
import app.devicecheck.DeviceVerifyCallback;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONException;

public class DeviceCompliance extends CordovaPlugin implements DeviceCheckListener {

	private Context context;

	private CallbackContext callbackContext;

	private String serverUrl = null;

	private CallBackReceiver receiver;


	/**
	 * Reports SUCCESS on the context stored by the latest execute that ran the check.
	 */
	@Override
	public void onComplete() {
		callbackContext.success("SUCCESS");
	}

	@Override
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext) {
		
		// The action name is ignored, so any action runs the same logic. parseBoolean reads
		// anything but a case-insensitive "true", null included, as false, and that skips the
		// check.
		boolean isRootCheckRequired = Boolean.parseBoolean(ConfigResources.getUiDeviceRootCheck(cordova.getActivity()));
		if(!isRootCheckRequired){
			callbackContext.success("SUCCESS");
			return true;
		}else{
			// Registered before the check starts so that a result broadcast sent during the check
			// is received. The receiver unregisters itself after the first result. Only apps
			// signed as this one hold the permission that senders need.
			cordova.getActivity().registerReceiver(receiver, new IntentFilter(
					"com.zalrinix.digx.CallBackReceiver"),
					"com.zalrinix.digx.mobile.authenticator.permission.CALLBACK_RECEIVER", null);
			this.callbackContext = callbackContext;
			context = cordova.getActivity();
			try {
				// The first argument is the server url; a missing index throws JSONException and
				// the page gets its message as the error.
				serverUrl = args.getString(0);
			} catch (JSONException e) {
				callbackContext.error(e.getMessage());
				return true;
			}
			if (serverUrl == null) {
				callbackContext.error("SERVER_URL_MISSING");
			}
			verifyDevice();
			return true;
		}
	}

	private void verifyDevice() {
		String url = ConfigResources.getSharedServerUrl(context);
		// Verification starts only for an https shared server url, with this plugin passed as the
		// listener; any other url is reported as SUCCESS without a check.
		if(url.startsWith("https://")){
			new DeviceVerifyCallback(cordova.getActivity(), this);
		}
		else{
			callbackContext.success("SUCCESS");
		}
	}
	
	public class CallBackReceiver extends BroadcastReceiver {
		public CallBackReceiver() {
			super();
		}

		@Override
		public void onReceive(Context context, Intent i) {
			// A response_data of SUCCESS in any letter case resolves the page call; any other
			// value is passed to the page as the error text.
			if (i.getStringExtra("response_data").equalsIgnoreCase("SUCCESS"))
				callbackContext.success(i.getStringExtra("response_data"));
			else
				callbackContext.error(i.getStringExtra("response_data"));
			// After the first result the receiver is unregistered, so a later broadcast is not
			// delivered until execute registers it again.
			unregisterCallbackReceiver();
		}

	}

	@Override
	public void initialize(CordovaInterface cordova, CordovaWebView webView) {
		super.initialize(cordova, webView);
		// One receiver is created per plugin instance and reused by each execute that registers
		// it.
		receiver = new CallBackReceiver();
	}

	private void unregisterCallbackReceiver() {
		try {
			// unregisterReceiver throws IllegalArgumentException for a receiver that is not
			// registered, as when onDestroy follows a handled result, so that case is ignored.
			cordova.getActivity().unregisterReceiver(receiver);
		} catch (IllegalArgumentException e) {
			// the receiver was not registered
		}
	}

	@Override
	public void onDestroy() {
		// Unregistering here keeps the activity from holding the receiver after the plugin is
		// destroyed.
		unregisterCallbackReceiver();
		super.onDestroy();
	}
}
