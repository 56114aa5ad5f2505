// Stand-in for Google's mobile ads SDK: LoadAdError, the error of an ad request that did not fill.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
