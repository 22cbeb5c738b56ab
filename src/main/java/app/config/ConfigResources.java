/*
 * Static helpers that read the app's configuration from Android resources through the given
 * Context: one string array of certificate public keys and plain strings for the timeout, both
 * URLs, the server type and the root-check setting. Each call looks its resource up again, and
 * nothing is cached.
 */
package app.config;

import android.content.Context;
import android.content.res.Resources;

import app.devicecheck.CertificateResources;
import app.devicecheck.StringResources;

public class ConfigResources {
    public static String[] getCertificatePublicKeys(Context context){
        Resources resources = context.getResources();
        return resources.getStringArray(CertificateResources.certificate_public_keys);
    }

    public static String getConnectionTimeout(Context context){
        // The timeout comes back as the raw resource string, so callers must parse it into a
        // number themselves.
        return context.getResources().getString(StringResources.connection_timeout);
    }

    public static String getSharedOamUrl(Context context){
        return context.getResources().getString(StringResources.shared_oam_url);
    }

    public static String getServerType(Context context){
        return context.getResources().getString(StringResources.server_type);
    }

    public static String getSharedServerUrl(Context context){
        return context.getResources().getString(StringResources.shared_server_url);
    }

    public static String getUiDeviceRootCheck(Context context){
        return context.getResources().getString(StringResources.ui_device_root_check);
    }
}
