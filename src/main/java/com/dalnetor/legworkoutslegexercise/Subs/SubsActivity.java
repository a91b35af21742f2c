/*
 * Subscription screen built on a BillingProcessor. Each of three buttons starts a subscription
 * flow for one product id. A purchase reported back is stored as true under that product id in the
 * "MyPrefLegs" preferences. The billing flow returns through onActivityResult, which hands the
 * result to the processor first. The processor is created in onCreate and released in onDestroy,
 * and the restore, error and initialization callbacks do nothing.
 */
package com.dalnetor.legworkoutslegexercise.Subs;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.dalnetor.legworkoutslegexercise.R;

/**
 * Subscription screen. Each choice starts a subscription through the billing library; a purchase
 * it reports stores true under the product id in "MyPrefLegs", where the other screens read it.
 */
public class SubsActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {
    /**
     * Product ids sent to billing, which also serve as the preference keys for the stored flags.
     */
    public static final String monthlyId = "legs_monthly";
    public static final String biyearlyId = "legs_biyearly";
    public static final String yearlyId = "legs_yearly";
    /**
     * Preference file read by the screens that check for a subscription.
     */
    public static final String PREF_FILE = "MyPrefLegs";
    private BillingProcessor bp;

    private SharedPreferences.Editor getPreferenceEditObject() {
        // Uses the application context, so every screen opening this name gets the same file.
        SharedPreferences pref = getApplicationContext().getSharedPreferences(PREF_FILE, MODE_PRIVATE);
        return pref.edit();
    }

    public void saveSubscribeItemValueToPref(String itemId, boolean value) {
        // commit writes synchronously, so the flag is stored before the purchase callback returns;
        // its boolean result is ignored.
        getPreferenceEditObject().putBoolean(itemId, value).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subs);
        // Created before any button can be tapped; this activity receives the handler callbacks.
        bp = new BillingProcessor(this, getString(R.string.licencia_google_play), this);

        // mensual, semestral and anual map to the monthly, biyearly and yearly ids.
        findViewById(R.id.mensual).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bp.subscribe(SubsActivity.this, monthlyId);
            }
        });
        findViewById(R.id.semestral).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bp.subscribe(SubsActivity.this, biyearlyId);
            }
        });
        findViewById(R.id.anual).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bp.subscribe(SubsActivity.this, yearlyId);
            }
        });
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        // productId is the id that was bought, e.g. legs_yearly after the anual button, so each
        // plan keeps its own flag.
        saveSubscribeItemValueToPref(productId, true);
    }

    @Override
    public void onPurchaseHistoryRestored() {
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
    }

    @Override
    public void onBillingInitialized() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The processor claims results from its own purchase flow; any other result goes to the
        // default handling.
        if (!bp.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        if (bp != null) {
            // Releases the processor's connection to the billing service along with the screen.
            bp.release();
        }
        super.onDestroy();
    }
}
