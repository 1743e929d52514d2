package com.android.vending.billing;

import android.app.Activity;

/**
 * Stand-in for the store's in-app billing service, which is not rebuilt here. Set up with the
 * app's public key, it answers every purchase as unpaid, unless a test's own call to setPaid has
 * said otherwise.
 */
public class StoreBilling {
    public interface OnPurchaseFinishedListener {
        void onPurchaseFinished(String sku, boolean paid);
    }

    private final String publicKey;
    private boolean paid = false;

    public StoreBilling(String publicKey) {
        this.publicKey = publicKey;
    }

    /** For tests only. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
            OnPurchaseFinishedListener listener, String payload) {
        listener.onPurchaseFinished(sku, paid);
    }
}
