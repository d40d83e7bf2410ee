/*
 * Loads and shows app-open ads for the whole process. The constructor registers the manager with
 * the process lifecycle, so onActivityResumed runs each time the app returns to the foreground.
 * fetchAd starts a three-step cascade: the high-floor unit first, then the medium-floor unit if
 * that fails, then the normal unit, all with the same request. Whichever load succeeds stores the
 * ad and its load time. showAdIfAvailable shows a cached ad that is under four hours old and
 * clears it once shown. It fetches again after a dismissal or whenever nothing can be shown, and
 * the static flags together with AppHouse state decide whether a resume shows anything.
 */
package com.example.maphouseapp;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.example.maphouseapp.activities.BaseActivity;
import com.example.maphouseapp.activities.SplashActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver {
    /**
     * True from onAdShowedFullScreenContent until the ad is dismissed or fails to show; while
     * true, showAdIfAvailable refuses to start a second ad.
     */
    public static boolean isShowingAd = false;
    public static boolean isShowOpenAppAd = true;
    private static boolean isAdLoaded = false;
    private final AppHouse myApplication;
    private AppOpenAd appOpenAd = null;
    /**
     * Wall-clock milliseconds of the last successful load. It stays 0 until one succeeds, but
     * isAdAvailable also needs a non-null ad, so the 0 never makes a stale ad look fresh.
     */
    private long loadTime = 0;

    public AppOpenManager(AppHouse myApplication) {
        this.myApplication = myApplication;
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Compares elapsed milliseconds with numHours times 3,600,000. For 4 hours the limit is
     * 14,400,000 ms, so an ad loaded 3 h 59 min ago passes and one loaded exactly 4 h ago fails.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }


    /**
     * Second step of the cascade. A failure here falls through to fetchNormalAd with the same
     * request object, and a success ends the chain.
     */
    public void fetchAdMediumFloor(AdRequest request) {
        AppOpenAd.AppOpenAdLoadCallback loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        isAdLoaded = false;
                        Log.e("771_fetchAMediumFloor", "Failed: " + loadAdError.getMessage());
                        appOpenAd = null;
                        fetchNormalAd(request);
                    }

                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        super.onAdLoaded(ad);
                        isAdLoaded = true;
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                        Log.d("771_fetchAMediumFloor", "Succeed Medium ad loaded");
                    }
                };
        AppOpenAd.load(
                myApplication, myApplication.getString(R.string.openAppID_mf), request,
                loadCallback);

    }

    /**
     * Returns early while a fresh ad is cached, so repeated calls don't start parallel loads.
     * Otherwise it builds a request with a 5 second HTTP timeout and starts the cascade at the
     * high floor.
     */
    public void fetchAd() {
        if (isAdAvailable()) {
            return;
        }
        AdRequest request = new AdRequest.Builder().setHttpTimeoutMillis(5000).build();
        fetchAdHighFloor(request);
    }

    /**
     * First step of the cascade. On failure it clears any cached ad before falling back to the
     * medium floor.
     */
    public void fetchAdHighFloor(AdRequest request) {
        AppOpenAd.AppOpenAdLoadCallback loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        isAdLoaded = false;
                        Log.e("771_fetchAdHighFloor", "Failed: " + loadAdError.getMessage());
                        appOpenAd = null;
                        fetchAdMediumFloor(request);
                    }

                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        super.onAdLoaded(ad);
                        isAdLoaded = true;
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                        Log.d("771_fetchAdHighFloor", "Succeed High ad loaded");
                    }
                };

        AppOpenAd.load(
                myApplication, myApplication.getString(R.string.openAppID_hf), request,
                loadCallback);

    }


    /**
     * Last step of the cascade. A failure leaves appOpenAd null with no further retry until
     * fetchAd is called again, which happens on the next resume that can't show an ad.
     */
    public void fetchNormalAd(AdRequest request) {
        AppOpenAd.AppOpenAdLoadCallback loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        isAdLoaded = false;
                        appOpenAd = null;
                        Log.e("771_fetchAdNormalFloor", "Failed: " + loadAdError.getMessage());
                    }

                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        super.onAdLoaded(ad);
                        isAdLoaded = true;
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                        Log.d("771_fetchAdNormalFloor", "Succeed Normal ad loaded");
                    }
                };
        AppOpenAd.load(
                myApplication, myApplication.getString(R.string.openAppID), request,
                loadCallback);
    }

    /**
     * Needs both a cached ad and a load time under four hours, so an expired ad counts as
     * unavailable and is replaced by the next fetchAd.
     */
    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onActivityResumed() {
        // No ad on the splash screen, after a purchase, or while an interstitial is up. A false
        // isShowOpenAppAd skips exactly one resume and then re-arms itself.
        if (!(AppHouse.currentActivity instanceof SplashActivity)) {

            if (!AppHouse.isIsInAppPurchased()) {
                if (!AppHouse.isIsShowingInterstitialAd) {
                    if (isShowOpenAppAd) {
                        if (!AppHouse.SHOULD_SKIP_APP_OPEN) {
                            showAdIfAvailable(AppHouse.currentActivity);
                        }
                    } else {
                        isShowOpenAppAd = true;
                    }
                }
            }
        }
        // Cleared on every resume, including on the splash screen and in the purchased case, so
        // the flag suppresses at most one resume.
        AppHouse.SHOULD_SKIP_APP_OPEN = false;
    }

    /**
     * When no ad can be shown, it calls fetchAd so a later resume has one ready. fetchAd returns
     * at once if a fresh ad is already cached, for example while another ad is showing.
     */
    public void showAdIfAvailable(Activity activity) {
        if (!isShowingAd && isAdAvailable() && appOpenAd != null) {
            Log.d("771_AppOpenManager__", "Will show ad.");
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Dismissal ends the cycle: the ad is dropped, the flag is released
                            // and the next ad is preloaded straight away.
                            appOpenAd = null;
                            AppOpenManager.isShowingAd = false;
                            fetchAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // A failed show keeps appOpenAd, so a later resume can try the same ad
                            // again while it is under four hours old.
                            AppOpenManager.isShowingAd = false;
                            Log.d("771_AppOpenManager__", "Failed : " + adError.getMessage());

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            AppOpenManager.isShowingAd = true;
                            // Dropped as soon as it is on screen, so the same AppOpenAd object is
                            // never shown twice.
                            appOpenAd = null;

                        }

                    };

            // The purchase state is checked again right before showing. adsCounter only grows when
            // show is actually called, not when the method merely runs.
            if (!AppHouse.isIsInAppPurchased() && appOpenAd != null) {
                appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                appOpenAd.show(activity);
                BaseActivity.adsCounter++;

            }

        } else {
            Log.d("771_AppOpenManager__", "Can not show ad.");
            fetchAd();
        }
    }
}
