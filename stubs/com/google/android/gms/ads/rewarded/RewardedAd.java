// Stand-in for com.google.android.gms.ads.rewarded.RewardedAd (Google Mobile Ads SDK): loads
// through StandInAds; show reports it shown, grants one reward, then reports it dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.StandInAds;

public class RewardedAd {
    private FullScreenContentCallback fullScreenContentCallback;

    private RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request,
                            RewardedAdLoadCallback callback) {
        StandInAds.answer(adUnitId, () -> callback.onAdLoaded(new RewardedAd()),
                callback::onAdFailedToLoad);
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    /**
     * The reward is granted on every show, before dismissal and with no wait; the SDK rewards only
     * once the user has watched the ad.
     */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        StandInAds.play(fullScreenContentCallback,
                () -> listener.onUserEarnedReward(new RewardItem(1, "reward")));
    }
}
