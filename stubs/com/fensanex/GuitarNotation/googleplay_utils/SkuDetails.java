// Stand-in: an item's store details of the in-app billing client (Google Play billing, not
// rebuilt); see IabHelper. The unpaid stand-in knows no price, so getPrice() gives null.
package com.fensanex.GuitarNotation.googleplay_utils;

public class SkuDetails {
    private final String sku;
    private final String price;

    public SkuDetails(String sku, String price) {
        this.sku = sku;
        this.price = price;
    }

    public String getSku() {
        return sku;
    }

    /** The price text, or null when none is known. */
    public String getPrice() {
        return price;
    }
}
