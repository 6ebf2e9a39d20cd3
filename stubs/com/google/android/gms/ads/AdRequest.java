/*
 * Stand-in for the Google Mobile Ads SDK (19.x API), which no registry here serves; an ad service
 * is not rebuilt. A request carries the test device ids added to it; only ad unit ids of the form
 * ca-app-pub-<digits>/<digits> are served.
 */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdRequest {

    /** The SDK's error code for an invalid request, such as a bad ad unit id. */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private final List<String> testDeviceIds;

    private AdRequest(List<String> testDeviceIds) {
        this.testDeviceIds = Collections.unmodifiableList(new ArrayList<>(testDeviceIds));
    }

    public List<String> getTestDeviceIds() {
        return testDeviceIds;
    }

    /** Whether the stand-in serves an ad for this ad unit id (the stand-in's own rule). */
    public static boolean serves(String adUnitId) {
        return adUnitId != null && adUnitId.matches("ca-app-pub-\\d+/\\d+");
    }

    public static class Builder {
        private final List<String> testDeviceIds = new ArrayList<>();

        public Builder addTestDevice(String deviceId) {
            testDeviceIds.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(testDeviceIds);
        }
    }
}
