// Stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads SDK): why a load failed.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
