// Stand-in for com.applovin.mediation.ads.MaxAppOpenAd (AppLovin MAX SDK): an app-open ad that
// loads through the same stand-in ad server as the Google ads (StandInAds: fill, or no fill when a
// test says so); showAd reports it displayed, then hidden.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.google.android.gms.ads.StandInAds;

public class MaxAppOpenAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAd loadedAd;

    /**
     * The context is ignored in this stub.
     */
    public MaxAppOpenAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandInAds.answer(adUnitId, () -> {
            loadedAd = new MaxAd() {
            };
            if (listener != null) {
                listener.onAdLoaded(loadedAd);
            }
        }, error -> {
            if (listener != null) {
                listener.onAdLoadFailed(adUnitId, error::getMessage);
            }
        });
    }

    public boolean isReady() {
        return loadedAd != null;
    }

    public void showAd() {
        MaxAd ad = loadedAd;
        loadedAd = null;
        if (ad == null || listener == null) {
            return;
        }
        listener.onAdDisplayed(ad);
        // Hidden always follows on the next main-looper turn and nothing is drawn, while the SDK
        // waits for the user to close the ad.
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdHidden(ad));
    }
}
