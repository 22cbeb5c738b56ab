// Stand-in for the Google Play services API client (play-services-base), which connects to the Play
// services app of a device; no such app is here. Connecting calls the connection callbacks at once.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

public class GoogleApiClient {
    private final ConnectionCallbacks callbacks;

    GoogleApiClient(ConnectionCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /** Connects; the connection calls the callbacks' onConnected. */
    public void connect() {
        if (callbacks != null) {
            callbacks.onConnected(new Bundle());
        }
    }

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    /** Builds a client. */
    public static class Builder {
        private ConnectionCallbacks callbacks;

        public Builder(Context context) {
        }

        /** Adds an API; every API is served by this stand-in. */
        public Builder addApi(Object api) {
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(callbacks);
        }
    }
}
