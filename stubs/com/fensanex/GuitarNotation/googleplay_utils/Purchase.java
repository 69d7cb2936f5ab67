// Stand-in: a purchase record of the in-app billing client (Google Play billing, not rebuilt);
// see IabHelper.
package com.fensanex.GuitarNotation.googleplay_utils;

public class Purchase {
    private final String sku;

    public Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
