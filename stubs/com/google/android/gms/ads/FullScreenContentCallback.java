// Stand-in for com.google.android.gms.ads.FullScreenContentCallback (Google Mobile Ads SDK): what a
// full-screen ad reports while it is shown.
package com.google.android.gms.ads;

/**
 * Unlike the SDK, there is no onAdClicked or onAdImpression.
 */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
