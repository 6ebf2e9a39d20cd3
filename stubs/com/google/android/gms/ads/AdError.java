/*
 * Stand-in for the Google Mobile Ads SDK (19.x API), which no registry here serves; an ad service
 * is not rebuilt. An error with the SDK's code and a message.
 */
package com.google.android.gms.ads;

public class AdError {

    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
