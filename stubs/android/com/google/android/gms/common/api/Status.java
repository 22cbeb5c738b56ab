// Stand-in for Google Play services' Status: a status code, a message and an optional resolution.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status {
    private final int statusCode;
    private final String statusMessage;
    private final PendingIntent resolution;

    public Status(int statusCode, String statusMessage, PendingIntent resolution) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.resolution = resolution;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    /** Whether it has a resolution. */
    public boolean C() {
        return resolution != null;
    }

    /** Whether it is a success: codes 0 and below. */
    public boolean D() {
        return statusCode <= 0;
    }
}
