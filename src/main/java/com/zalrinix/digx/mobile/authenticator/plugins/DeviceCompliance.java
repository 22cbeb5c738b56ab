/*
 * Cordova plugin for the check action. It connects a GoogleApiClient, requests a SafetyNet
 * attestation with a random nonce, and posts the JWS result, or null after a failure, as JSON to
 * the server url the page passed. The server's HTTP reply arrives through the okhttp Callback
 * methods and is mapped to SUCCESS or to one of SSL_PINNING_FAILED, NO_CONNECTIVITY or
 * DEVICE_NOT_COMPLIANT on the stored callbackContext. serverUrl, callbackContext and
 * safetyNetResult are fields shared across these asynchronous steps, so a new execute overwrites
 * them for any request still running.
 */
package com.zalrinix.digx.mobile.authenticator.plugins;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import result.ResultCode;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.security.SecureRandom;
import java.util.Random;

import javax.net.ssl.SSLPeerUnverifiedException;

import network.HttpClientFactory;
import network.VerifyRequest;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceCompliance extends CordovaPlugin implements Callback, GoogleApiClient.ConnectionCallbacks {

	private Context context;

	private CallbackContext callbackContext;

	private GoogleApiClient safetyNetClient;

	/**
	 * SecureRandom supplies the random part of each attestation nonce.
	 */
	private final Random random = new SecureRandom();

	private String safetyNetResult;

	private String serverUrl = null;

	private OnSuccessListener<SafetyNetApi.AttestationResponse> resultCallback = new OnSuccessListener<SafetyNetApi.AttestationResponse>() {

		@Override
		public void onSuccess(SafetyNetApi.AttestationResponse result) {
			// The result is stored and sent to the server, whose answer reaches callbackContext
			// through onResponse or onFailure.
			safetyNetResult = result.getJwsResult();
			Log.d("SafetyNetSample", "Success! SafetyNet result:\n" + safetyNetResult + "\n");
			sendResult();
		}
	};

	private OnFailureListener errorCallback = new OnFailureListener() {

		@Override
		public void onFailure(Exception e) {
			// Cleared so a failed attestation is reported to the server as null rather than as an
			// earlier result.
			safetyNetResult = null;
			if (e instanceof ApiException) {
				ApiException apiException = (ApiException) e;
				Log.d("SafetyNetSample", "Error: " + CommonStatusCodes.getStatusCodeString(apiException.getStatusCode()) + ": " + apiException.getStatusMessage());
			} else {
				Log.d("SafetyNetSample", "ERROR! " + e.getMessage());
			}
			sendResult();
		}
	};

	// Sends the attestation result (null after a failure) to the page's server url, with this
	// plugin as the callback.
	private void sendResult() {
		// JSONObject.quote escapes the token as a JSON string: a result abc gives
		// {"safetyNetResult":"abc"}, and a failure gives {"safetyNetResult":null}.
		String body = "{\"safetyNetResult\":"
				+ (safetyNetResult == null ? "null" : JSONObject.quote(safetyNetResult)) + "}";
		new VerifyRequest(cordova.getActivity(), this, HttpClientFactory.createClient())
				.sendRequest(serverUrl, "", body);
	}

	// 24 random bytes followed by the given message
	private byte[] buildNonce(String message) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// For a message "m" the nonce is 25 bytes: 24 random bytes, then the message bytes in the
		// platform default charset.
		byte[] nonceData = new byte[24];
		random.nextBytes(nonceData);
		try {
			bytes.write(nonceData);
			bytes.write(message.getBytes());
		} catch (IOException e) {
			return null;
		}
		return bytes.toByteArray();
	}

	/**
	 * Suspension is ignored; no attestation request is sent again.
	 */
	@Override
	public void onConnectionSuspended(int i) {

	}

	@Override
	public void onConnected(Bundle bundle) {
		Log.i("SafetyNetSample", "Sending SafetyNet API request.");
		// The message carries the current time in milliseconds, so the nonce also varies with time
		// as well as with its random bytes.
		String nonceData = "Safety Net Sample: " + System.currentTimeMillis();
		byte[] nonce = buildNonce(nonceData);
		// Both listeners are bound to the activity, so Play services drops them once that activity
		// stops.
		SafetyNet.getClient(cordova.getActivity())
				.attest(nonce, "com.zalrinix.digx.mobile.authenticator")
				.addOnSuccessListener(cordova.getActivity(), resultCallback)
				.addOnFailureListener(cordova.getActivity(), errorCallback);
	}

	@Override
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext) {
		this.callbackContext = callbackContext;
		context = cordova.getActivity();
		// Any other action returns false, which Cordova treats as an unknown action; the context
		// and activity are stored before this test.
		if (action.equals("check")) {
			try {
				serverUrl = args.getString(0);
			} catch (JSONException e) {
				callbackContext.error(e.getMessage());
				return true;
			}
			if (serverUrl == null) {
				callbackContext.error("SERVER_URL_MISSING");
				return true;
			}
			// the request is sent from onConnected once the client is connected
			safetyNetClient = new GoogleApiClient.Builder(cordova.getActivity())
					.addApi(SafetyNet.API)
					.addConnectionCallbacks(this)
					.build();
			// execute returns before the attestation finishes; the page's call is answered later
			// from onResponse or onFailure.
			safetyNetClient.connect();
			return true;
		}
		return false;
	}

	@Override
	public void onFailure(Call arg0, IOException e) {
		// The exception type picks the error code: a peer certificate failure gives
		// SSL_PINNING_FAILED, a socket timeout gives NO_CONNECTIVITY, and any other IOException
		// gives DEVICE_NOT_COMPLIANT.
		if (e instanceof SSLPeerUnverifiedException) {
			callbackContext.error("SSL_PINNING_FAILED");
		} else if (e instanceof SocketTimeoutException) {
			callbackContext.error("NO_CONNECTIVITY");
		} else {
			callbackContext.error("DEVICE_NOT_COMPLIANT");
		}
	}

	@Override
	public void onResponse(Call call, Response response) {
		// With a null response no branch runs and the page call gets no answer.
		if (response != null) {
			int statusCode = response.code();
			// only the status is read, so the response is closed to release the connection
			response.close();
			// A status equal to ResultCode.SUCCESS's code resolves SUCCESS. Otherwise a 503 falls
			// in 500 to 599 and gives NO_CONNECTIVITY, while a 403 gives DEVICE_NOT_COMPLIANT.
			if (response.code() == Integer
					.valueOf(ResultCode.SUCCESS.getCode())) {
				callbackContext.success("SUCCESS");
			}
			else if (statusCode >= 500 && statusCode < 600) {
				callbackContext.error("NO_CONNECTIVITY");
			} else {
				callbackContext.error("DEVICE_NOT_COMPLIANT");
			}
		}
	}
}
