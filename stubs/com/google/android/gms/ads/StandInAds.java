// Stand-in for the Google Mobile Ads SDK's ad server (com.google.android.gms.ads): not a class of
// the SDK. It answers every load on the main looper, with an ad (fill) or, once a test sets
// noFill, with a LoadAdError; and it plays a shown full-screen ad: shown, reward, dismissed.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class StandInAds {
    /** Set by a test to make every load fail (no fill), so the waterfalls reach their last tier. */
    public static volatile boolean noFill = false;

    public static final int ERROR_CODE_NO_FILL = 3;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandInAds() {
    }

    /** Answers a load request later on the main looper: onFilled, or onFailed with a no-fill error. */
    public static void answer(String adUnitId, Runnable onFilled, java.util.function.Consumer<LoadAdError> onFailed) {
        MAIN.post(() -> {
            if (noFill) {
                onFailed.accept(new LoadAdError(ERROR_CODE_NO_FILL,
                        "No fill for ad unit " + adUnitId, "com.google.android.gms.ads"));
            } else {
                onFilled.run();
            }
        });
    }

    /** Plays a full-screen ad: reported shown now; the reward (if any) and the dismissal follow. */
    public static void play(FullScreenContentCallback callback, Runnable reward) {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
        // The reward and dismissal always come on the next main-looper turn with no wait for the
        // user, unlike a real ad, which stays up until closed.
        MAIN.post(() -> {
            if (reward != null) {
                reward.run();
            }
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
