/*
 * Stand-in for the Google Mobile Ads SDK (19.x API), which no registry here serves; an ad service
 * is not rebuilt. The state of one mediation adapter after initialization.
 */
package com.google.android.gms.ads.initialization;

public class AdapterStatus {

    private final String description;
    private final int latency;

    public AdapterStatus(String description, int latency) {
        this.description = description;
        this.latency = latency;
    }

    public String getDescription() {
        return description;
    }

    /** Milliseconds the adapter took to initialize. */
    public int getLatency() {
        return latency;
    }
}
