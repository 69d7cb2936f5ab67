// Stand-in: a purchase record of the in-app billing client (Google Play billing, not rebuilt);
// see IabHelper. The unpaid stand-in never hands out a purchase.
package com.fensanex.GuitarNotation.googleplay_utils;

public class Purchase {
    public String getSku() {
        return null;
    }
}
