/* Stand-in for an app store's billing service, which no registry serves: nothing is ever paid (see below). */
package com.tortavio.billing;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * STAND-IN for a billing service (an app store's in-app subscription service). No billing library is
 * served to this build, so this class answers in its place, in process, with no network.
 *
 * Nothing is paid here: the user has no purchases and every purchase ends unpaid (null). Nothing in
 * the app sets sPaid; only test code does, from the tests' own sources, to try the paid path: then a
 * purchase succeeds, returns its purchase data and is listed among the user's purchases.
 */
public final class BillingService {

    /**
     * The one subscription product the app sells.
     */
    public static final String SUBSCRIPTION_PRODUCT_ID = "tortavio_monthly_subscription";

    private static final long SUBSCRIPTION_PERIOD_MS = 30L * 24 * 60 * 60 * 1000;

    private static boolean sPaid;
    private static final List<Purchase> sPurchases = new ArrayList<>();

    private BillingService() {
    }

    /**
     * The user's current purchases; empty unless a purchase succeeded.
     */
    public static synchronized List<Purchase> queryPurchases() {
        return new ArrayList<>(sPurchases);
    }

    /**
     * Buys the product. Returns the purchase when it is paid, or null when it ends unpaid.
     */
    public static synchronized Purchase purchase(String productId) {
        if (!sPaid) {
            return null;
        }
        long now = System.currentTimeMillis();
        Purchase purchase = new Purchase(productId, "GPA.STANDIN-" + (sPurchases.size() + 1),
                UUID.randomUUID().toString(), now, now + SUBSCRIPTION_PERIOD_MS, true);
        sPurchases.add(purchase);
        return purchase;
    }

    /**
     * One paid purchase: what a billing service reports for a subscription.
     */
    public static final class Purchase {
        private final String mProductId;
        private final String mOrderId;
        private final String mPurchaseToken;
        private final long mPurchaseTimeMillis;
        private final long mExpiryTimeMillis;
        private final boolean mAutoRenewing;

        Purchase(String productId, String orderId, String purchaseToken, long purchaseTimeMillis,
                 long expiryTimeMillis, boolean autoRenewing) {
            mProductId = productId;
            mOrderId = orderId;
            mPurchaseToken = purchaseToken;
            mPurchaseTimeMillis = purchaseTimeMillis;
            mExpiryTimeMillis = expiryTimeMillis;
            mAutoRenewing = autoRenewing;
        }

        public String getProductId() {
            return mProductId;
        }

        public String getOrderId() {
            return mOrderId;
        }

        public String getPurchaseToken() {
            return mPurchaseToken;
        }

        public long getPurchaseTimeMillis() {
            return mPurchaseTimeMillis;
        }

        public long getExpiryTimeMillis() {
            return mExpiryTimeMillis;
        }

        public boolean isAutoRenewing() {
            return mAutoRenewing;
        }
    }
}
