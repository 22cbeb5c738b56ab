// Stand-in for Google Play services' device attestation client (play-services-safetynet). The
// response is a JWS-like header.payload.signature text computed from the nonce, the key and the time
// it was asked.
package com.google.android.gms.safetynet;

import android.util.Base64;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONObject;

public class SafetyNetClient {
    private static final int FLAGS = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;

    SafetyNetClient() {
    }

    /** Attests this device for the nonce; a nonce shorter than 16 bytes fails the task. */
    public Task<SafetyNetApi.AttestationResponse> attest(byte[] nonce, String apiKey) {
        TaskCompletionSource<SafetyNetApi.AttestationResponse> result = new TaskCompletionSource<>();
        if (nonce == null || nonce.length < 16) {
            result.setException(new ApiException(new Status(CommonStatusCodes.DEVELOPER_ERROR, "nonce must be at least 16 bytes")));
            return result.getTask();
        }
        String header = encode("{\"alg\":\"SHA-256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String payload = encode(("{\"nonce\":" + JSONObject.quote(Base64.encodeToString(nonce, Base64.NO_WRAP))
                + ",\"timestampMs\":" + System.currentTimeMillis()
                + ",\"apkPackageName\":" + JSONObject.quote(apiKey) + "}").getBytes(StandardCharsets.UTF_8));
        try {
            byte[] signature = MessageDigest.getInstance("SHA-256")
                    .digest((header + "." + payload).getBytes(StandardCharsets.UTF_8));
            result.setResult(new SafetyNetApi.AttestationResponse(header + "." + payload + "." + encode(signature)));
        } catch (NoSuchAlgorithmException e) {
            result.setException(e);
        }
        return result.getTask();
    }

    private static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, FLAGS);
    }
}
