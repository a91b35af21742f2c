/*
 * Stand-in for the Google Mobile Ads SDK's full-screen ad (the ad service is not served here and
 * is not rebuilt): it logs the requests and show calls it gets, never has an ad loaded and so
 * shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    public static final String TAG = "InterstitialAd";
    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest adRequest) {
        Log.i(TAG, "loadAd " + adUnitId + " " + adRequest + ": no ad service here");
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
        Log.i(TAG, "show " + adUnitId + ": no ad loaded, nothing is shown");
    }
}
