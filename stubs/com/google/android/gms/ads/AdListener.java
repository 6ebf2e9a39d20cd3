/*
 * Stand-in for the Google Mobile Ads SDK (19.x API), which no registry here serves; an ad service
 * is not rebuilt. The callbacks of a banner or an interstitial; each does nothing unless overridden.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    /** Called when a click on the ad leaves the app; nobody clicks the stand-in's ads. */
    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
