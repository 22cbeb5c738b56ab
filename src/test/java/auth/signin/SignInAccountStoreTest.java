/*
 * Checks that the store reads the default account id from the sign-in preferences and then that
 * id's JSON entry, giving null when the id is unset or the JSON does not parse.
 */
package auth.signin;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The saved sign-in account. */
@RunWith(RobolectricTestRunner.class)
public class SignInAccountStoreTest {
    @Test
    public void savedDefaultAccountOrNull() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
        SignInAccountStore store = SignInAccountStore.getInstance(context);
        assertNull(store.getSavedDefaultGoogleSignInAccount());

        // The store was created before this write and still sees it; commit writes synchronously,
        // so the next read finds the values.
        prefs.edit().putString("defaultGoogleSignInAccount", "42")
                .putString("googleSignInAccount:42", "{\"email\":\"user@localhost\"}").commit();
        assertNotNull(store.getSavedDefaultGoogleSignInAccount());

        // Unparseable JSON yields null rather than an exception.
        prefs.edit().putString("googleSignInAccount:42", "{not json").commit();
        assertNull(store.getSavedDefaultGoogleSignInAccount());
    }
}
