/*
 * Stand-in for the Google Mobile Ads SDK's AdListener (the ad service is not served here): the
 * callbacks the app overrides. The stand-in views never call them, as no ad ever arrives.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
