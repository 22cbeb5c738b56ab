// Stand-in for Google Play services' attestation response types (play-services-safetynet).
package com.google.android.gms.safetynet;

public interface SafetyNetApi {
    /** The attestation response; getJwsResult() is its signed-result text. */
    class AttestationResponse {
        private final String result;

        AttestationResponse(String result) {
            this.result = result;
        }

        public String getJwsResult() {
            return result;
        }
    }
}
