/*
 * Stand-in for the Google Mobile Ads SDK's banner view (the ad service is not served here and is
 * not rebuilt): an empty view that inflates from XML, logs each request it is given and shows no
 * ad, so it never reports one as loaded.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    public static final String TAG = "AdView";

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        Log.i(TAG, "loadAd " + adRequest + ": no ad service here, nothing is shown");
    }

    public void setAdListener(AdListener adListener) {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
