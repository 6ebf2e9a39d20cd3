/*
 * Stand-in for the Google Mobile Ads SDK (19.x API), which no registry here serves; an ad service
 * is not rebuilt. The reward a viewer earns; the stand-in grants one of a single kind.
 */
package com.google.android.gms.ads.rewarded;

public class RewardItem {
}
