// Stand-in: an item's store details of the in-app billing client (Google Play billing, not
// rebuilt); see IabHelper. The unpaid stand-in never hands out details (Inventory.getSkuDetails
// gives null).
package com.fensanex.GuitarNotation.googleplay_utils;

public class SkuDetails {
    public String getPrice() {
        return null;
    }
}
