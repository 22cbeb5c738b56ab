// Stand-in for Google Play services' device attestation entry (R8-renamed); attestation needs the
// Play services app of a real device. The response is a JWS-like header.payload.signature text
// computed from the nonce, the key and the time it was asked.
package t0;

import android.app.Activity;
import android.util.Base64;

import com.google.android.gms.common.api.Status;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONObject;

public class c_2 {
    /** The attestation API, handed to the client builder. */
    public static final Object c = "SafetyNet.API";

    private static final int FLAGS = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;

    /** The attestation client of an activity. */
    public static c_2 a(Activity activity) {
        return new c_2();
    }

    /** Attests this device for the nonce; a nonce shorter than 16 bytes fails the task. */
    public w0.e_2<d_2.a_2> l(byte[] nonce, String apiKey) {
        w0.f_2<d_2.a_2> result = new w0.f_2<>();
        if (nonce == null || nonce.length < 16) {
            result.b(new h0.b_2(new Status(10, "nonce must be at least 16 bytes", null)));
            return result.a();
        }
        String header = encode("{\"alg\":\"SHA-256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String payload = encode(("{\"nonce\":" + JSONObject.quote(Base64.encodeToString(nonce, Base64.NO_WRAP))
                + ",\"timestampMs\":" + System.currentTimeMillis()
                + ",\"apkPackageName\":" + JSONObject.quote(apiKey) + "}").getBytes(StandardCharsets.UTF_8));
        try {
            byte[] signature = MessageDigest.getInstance("SHA-256")
                    .digest((header + "." + payload).getBytes(StandardCharsets.UTF_8));
            result.c(new d_2.a_2(header + "." + payload + "." + encode(signature)));
        } catch (NoSuchAlgorithmException e) {
            result.b(e);
        }
        return result.a();
    }

    private static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, FLAGS);
    }
}
