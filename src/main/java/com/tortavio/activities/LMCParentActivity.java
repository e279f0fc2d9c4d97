package com.tortavio.activities;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.tortavio.R;
import com.tortavio.billing.BillingService;
import com.tortavio.utils.LMCUtils;

import java.util.List;

/**
 * Base of every activity: pushes fragments over the tab screen and keeps the subscription pref in
 * step with the billing service.
 */
public class LMCParentActivity extends AppCompatActivity {

    /**
     * Shows the fragment over the current screen in tabFrameLayout, on the back stack so Back
     * returns to the screen below. shouldReplace replaces the current fragment instead of adding
     * on top of it.
     */
    public void pushFragment(Fragment fragment, boolean shouldReplace) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
        if (shouldReplace) {
            transaction.replace(R.id.tabFrameLayout, fragment);
        } else {
            transaction.add(R.id.tabFrameLayout, fragment);
        }
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Asks the billing service for the user's purchases and stores in the pref is_user_subscribed
     * whether one of them is an unexpired subscription.
     */
    public void setupInAppPurchase() {
        boolean isSubscribed = false;
        List<BillingService.Purchase> purchases = BillingService.queryPurchases();
        for (BillingService.Purchase purchase : purchases) {
            if (BillingService.SUBSCRIPTION_PRODUCT_ID.equals(purchase.getProductId())
                    && purchase.getExpiryTimeMillis() > System.currentTimeMillis()) {
                isSubscribed = true;
            }
        }
        LMCUtils.saveOrUpdateBooleanInSharedPreferences(this, "is_user_subscribed", isSubscribed);
    }
}
