/*
 * Checks that the subscription screen asks the billing service for purchases yet stores nothing
 * unless a purchase is reported. A binder built in-process answers every billing call with 3 and
 * records each request for a buy intent. A purchase result with a signature that does not verify
 * must leave the flag unset, while a call to onProductPurchased stores the flag. The stored flag
 * is then checked through MainActivity, whose premium row opens its group.
 */
package com.dalnetor.legworkoutslegexercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.android.vending.billing.IInAppBillingService;
import com.dalnetor.legworkoutslegexercise.Ent.R5.Rutina5Activity;
import com.dalnetor.legworkoutslegexercise.Subs.SubsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 13: the subscription screen starts purchases through the billing library; none is paid. */
@RunWith(RobolectricTestRunner.class)
public class SubsActivityTest {

    /** The Play billing service as a device without Play answers: billing unavailable. */
    private static class UnavailableBilling extends IInAppBillingService.Stub {
        /**
         * Holds one "type:sku" entry per buy-intent request, in call order.
         */
        final List<String> buyIntents = new ArrayList<>();

        /**
         * Every Bundle this binder returns carries RESPONSE_CODE 3 and nothing else, so no buy
         * intent is ever included.
         */
        private static Bundle unavailable() {
            Bundle bundle = new Bundle();
            bundle.putInt("RESPONSE_CODE", 3);
            return bundle;
        }

        @Override
        public int isBillingSupported(int apiVersion, String packageName, String type) {
            return 3;
        }

        @Override
        public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skus) {
            return unavailable();
        }

        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String payload) {
            // Both buy-intent methods record the request, so it is seen whichever of the two the
            // library calls.
            buyIntents.add(type + ":" + sku);
            return unavailable();
        }

        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type, String token) {
            return unavailable();
        }

        @Override
        public int consumePurchase(int apiVersion, String packageName, String token) {
            return 3;
        }

        @Override
        public int stub(int apiVersion, String packageName, String type) {
            return 3;
        }

        @Override
        public Bundle getBuyIntentToReplaceSkus(int apiVersion, String packageName, List<String> oldSkus, String sku, String type, String payload) {
            return unavailable();
        }

        @Override
        public Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type, String payload, Bundle extras) {
            buyIntents.add(type + ":" + sku);
            return unavailable();
        }

        @Override
        public Bundle getPurchaseHistory(int apiVersion, String packageName, String type, String token, Bundle extras) {
            return unavailable();
        }

        @Override
        public int isBillingSupportedExtraParams(int apiVersion, String packageName, String type, Bundle extras) {
            return 3;
        }
    }

    /**
     * Opens the same preferences file that MainActivity's premium rows are read from.
     */
    private static SharedPreferences flags() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefLegs", 0);
    }

    @Test
    public void eachChoiceStartsASubscriptionThatStaysUnpaid() {
        UnavailableBilling billing = new UnavailableBilling();
        // Any bind to this component name is answered with the binder above.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName("com.android.vending", "InAppBillingService"), billing);
        SubsActivity subs = Robolectric.buildActivity(SubsActivity.class).setup().get();
        // Running the queued main-looper work lets the service connection come through before the
        // clicks.
        shadowOf(Looper.getMainLooper()).idle();

        subs.findViewById(R.id.mensual).performClick();
        subs.findViewById(R.id.semestral).performClick();
        subs.findViewById(R.id.anual).performClick();

        // The list order follows the click order, and the "subs:" prefix shows that each request
        // was made with the subscription type.
        assertEquals(Arrays.asList("subs:" + SubsActivity.monthlyId, "subs:" + SubsActivity.biyearlyId, "subs:" + SubsActivity.yearlyId),
                billing.buyIntents);
        // No purchase screen was started for a result, because no reply carried a buy intent.
        assertNull(shadowOf(subs).getNextStartedActivityForResult());
        // Not one key was written, so no plan counts as bought.
        assertTrue(flags().getAll().isEmpty());
    }

    @Test
    public void anUnsignedPurchaseResultStoresNoFlag() {
        SubsActivity subs = Robolectric.buildActivity(SubsActivity.class).setup().get();
        Intent data = new Intent()
                .putExtra("RESPONSE_CODE", 0)
                .putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"" + SubsActivity.monthlyId + "\",\"purchaseToken\":\"t\"}")
                .putExtra("INAPP_DATA_SIGNATURE", "bm90IHNpZ25lZA==");
        // The result comes in with RESULT_OK and response code 0, yet the signature must fail to
        // verify for the monthly flag to stay false.
        shadowOf(subs).callOnActivityResult(32459, Activity.RESULT_OK, data);
        assertFalse(flags().getBoolean(SubsActivity.monthlyId, false));
    }

    @Test
    public void aReportedPurchaseStoresItsFlagAndOpensThePremiumGroup() {
        SubsActivity subs = Robolectric.buildActivity(SubsActivity.class).setup().get();
        assertFalse(flags().getBoolean(SubsActivity.monthlyId, false));
        // Passing null for the second argument is enough for the flag to be written.
        subs.onProductPurchased(SubsActivity.monthlyId, null);
        assertTrue(flags().getBoolean(SubsActivity.monthlyId, false));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.recicladort);
        // Row 4 is the first premium row; with the monthly flag stored it opens Rutina5Activity
        // rather than the subscription screen.
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals(Rutina5Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
