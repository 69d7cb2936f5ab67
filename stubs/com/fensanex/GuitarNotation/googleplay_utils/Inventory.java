// Stand-in: the purchase inventory of the in-app billing client (Google Play billing, not rebuilt);
// see IabHelper.
package com.fensanex.GuitarNotation.googleplay_utils;

import java.util.HashSet;
import java.util.Set;

public class Inventory {
    private final Set<String> purchases = new HashSet<String>();

    /** The unpaid stand-in knows no store details, so there are none. */
    public SkuDetails getSkuDetails(String sku) {
        return null;
    }

    public boolean hasPurchase(String sku) {
        return purchases.contains(sku);
    }

    void addPurchase(String sku) {
        purchases.add(sku);
    }
}
