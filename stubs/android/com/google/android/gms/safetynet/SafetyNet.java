// Stand-in for Google Play services' device attestation entry (play-services-safetynet); attestation
// needs the Play services app of a real device.
package com.google.android.gms.safetynet;

import android.app.Activity;

public final class SafetyNet {
    /** The attestation API, handed to the client builder. */
    public static final Object API = "SafetyNet.API";

    private SafetyNet() {
    }

    /** The attestation client of an activity. */
    public static SafetyNetClient getClient(Activity activity) {
        return new SafetyNetClient();
    }
}
