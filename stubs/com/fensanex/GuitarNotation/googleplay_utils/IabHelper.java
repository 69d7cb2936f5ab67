// Stand-in: the in-app billing client (Google Play billing helper). Google Play billing is a
// service that is not rebuilt here, so this stand-in answers as an unpaid store: setup succeeds,
// the inventory holds no purchases, and every purchase flow fails without marking anything owned.
// The billing key is ignored. Listeners are called at once, on the caller's thread.
// Only tests may mark an item owned, through markOwnedForTest / clearOwnedForTest.
package com.fensanex.GuitarNotation.googleplay_utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class IabHelper {
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE = 4;

    /** Items a test marked owned; nothing in the app adds to it. */
    private static final Set<String> ownedForTest = new HashSet<String>();

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    /** Never thrown: the unpaid store fails through its listeners. */
    public static class IabException extends Exception {
    }

    /** The key is ignored: no store is contacted. */
    public IabHelper(Context context, String base64PublicKey) {
    }

    public void enableDebugLogging(boolean enable) {
    }

    /** Setup always succeeds, so the app can query its (empty) inventory. */
    public void startSetup(OnIabSetupFinishedListener listener) {
        listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK));
    }

    /** Gives an inventory with no item details and no purchases but test-marked ones. */
    public void queryInventoryAsync(boolean querySkuDetails, List<String> moreItemSkus,
            List<String> moreSubsSkus, QueryInventoryListener listener) throws IabException {
        Inventory inventory = new Inventory();
        for (String sku : ownedForTest)
            inventory.addPurchase(sku);
        listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK), inventory);
    }

    /** An unpaid store: the purchase is never available, and nothing is marked owned. */
    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
            OnPurchaseFinishedListener listener, String extraData) throws IabException {
        listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE), null);
    }

    /** No purchase flow is ever pending, so no result is handled here. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void dispose() {
    }

    /** Test-only: marks an item owned for inventories queried from now on. Only tests call it. */
    public static void markOwnedForTest(String sku) {
        ownedForTest.add(sku);
    }

    /** Test-only: forgets all items marked by markOwnedForTest. Only tests call it. */
    public static void clearOwnedForTest() {
        ownedForTest.clear();
    }
}
