/*
 * Shows a rest screen with a close button and a bottom banner ad, and loads the banner only when
 * the monthly subscription flag in the shared preferences is false. onCreate reads that flag and
 * either hides the banner or loads it. It then makes the close button finish the activity and, on
 * Lollipop and later, lets the content extend under the status bar. onResume, onPause and
 * onDestroy forward each lifecycle step to the banner.
 */
package com.dalnetor.legworkoutslegexercise.Ent;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dalnetor.legworkoutslegexercise.R;
import com.dalnetor.legworkoutslegexercise.Subs.SubsActivity;

public class DescansoActivity extends AppCompatActivity {

    private AdView mBottomBanner;
    public static final String DEVICE_ID="899ABEC6DA55F3824DEA401D5FBA9793";
    public static final String PREF_FILE = "MyPrefLegs";

    private SharedPreferences getPreferenceObject() {
        return getApplicationContext()
                .getSharedPreferences(PREF_FILE, MODE_PRIVATE);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref =
                getApplicationContext().getSharedPreferences(PREF_FILE, MODE_PRIVATE);
        return pref.edit();
    }

    public boolean getSubscribeItemValueFromPref(String itemId) {
        SharedPreferences pref = getApplicationContext().getSharedPreferences(PREF_FILE, MODE_PRIVATE);
        // A missing key returns false, so a user who has not subscribed gets the banner.
        return pref.getBoolean(itemId, false);
    }

    public void saveSubscribeItemValueToPref(String itemId, boolean value) {
        getPreferenceEditObject().putBoolean(itemId, value).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_descanso);

        mBottomBanner = findViewById(R.id.av_bottom_banner);

        // Only the monthly flag decides; when it is set, the banner is GONE, so it takes no layout
        // space and no ad is requested.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            mBottomBanner.setVisibility(View.GONE);

            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                mBottomBanner.setVisibility(View.GONE);

                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                    mBottomBanner.setVisibility(View.GONE);
                }
            }

        }else {
            // The ad request is made only in this branch, for users without the monthly flag.
            setUpBottomBanner();
        }

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Lay the content out behind the status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // LAYOUT_STABLE keeps the content insets fixed when the system bars show or hide, so
            // the layout does not jump.
            getWindow().getDecorView().setSystemUiVisibility (View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN );

        }
    }

    private void setUpBottomBanner() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(adRequest);
        // The listener is attached after loadAd and its callbacks perform no action, so loading
        // needs nothing from it.
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user returns to the app after tapping the ad.
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This also runs for subscribers, whose banner stays hidden and never loaded; the check
        // only guards against a layout without the banner view.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mBottomBanner != null) {
            // destroy frees the banner's resources when the activity ends, after super.onDestroy
            // has run.
            mBottomBanner.destroy();
        }
    }
}
