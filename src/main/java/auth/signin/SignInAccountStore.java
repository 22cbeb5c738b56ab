/*
 * Reads the saved default Google sign-in account from private shared preferences through one
 * lazily created instance per process. The lookup takes two reads: the value under
 * "defaultGoogleSignInAccount" becomes the suffix of a second key, "googleSignInAccount:<value>",
 * whose JSON is parsed into the account. A missing value or unparsable JSON yields null.
 * Preference reads are serialized by a per-instance lock.
 */
package auth.signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.Objects;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

import org.json.JSONException;

public class SignInAccountStore {
    @GuardedBy("instanceLock")
    private static SignInAccountStore instance;
    private static final Lock instanceLock = new ReentrantLock();
    private final Lock prefsLock = new ReentrantLock();
    @GuardedBy("prefsLock")
    private final SharedPreferences prefs;

    private SignInAccountStore(Context context) {
        this.prefs = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public static SignInAccountStore getInstance(Context context) {
        Objects.requireNonNull(context);
        instanceLock.lock();
        try {
            if (instance == null) {
                // The application context avoids holding an Activity; after the first call, the
                // context passed in is only null-checked.
                instance = new SignInAccountStore(context.getApplicationContext());
            }
            return instance;
        } finally {
            instanceLock.unlock();
        }
    }

    // Builds a preference key of the form "prefix:suffix".
    private static String buildKey(String prefix, String suffix) {
        // Sizes the builder exactly; for "googleSignInAccount" and "abc" this gives 19 + 1 + 3 =
        // 23 characters, "googleSignInAccount:abc".
        int length = String.valueOf(prefix).length() + 1 + String.valueOf(suffix).length();
        return new StringBuilder(length).append(prefix).append(":").append(suffix).toString();
    }

    @Nullable
    private final GoogleSignInAccount getAccount(String str) {
        // isEmpty treats both null and "" as no stored default, so the second preference read is
        // skipped.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        str = getValue(buildKey("googleSignInAccount", str));
        if (str != null) {
            try {
                return GoogleSignInAccount.fromJsonString(str);
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }

    @Nullable
    private final String getValue(String str) {
        this.prefsLock.lock();
        try {
            return this.prefs.getString(str, null);
        } finally {
            this.prefsLock.unlock();
        }
    }

    @Nullable
    public GoogleSignInAccount getSavedDefaultGoogleSignInAccount() {
        return getAccount(getValue("defaultGoogleSignInAccount"));
    }
}
