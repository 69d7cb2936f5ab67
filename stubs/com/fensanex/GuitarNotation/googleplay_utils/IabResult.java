// Stand-in: the billing result of the in-app billing client (Google Play billing, not rebuilt);
// see IabHelper.
package com.fensanex.GuitarNotation.googleplay_utils;

public class IabResult {
    private final int response;

    public IabResult(int response) {
        this.response = response;
    }

    public boolean isSuccess() {
        return response == IabHelper.BILLING_RESPONSE_RESULT_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }
}
