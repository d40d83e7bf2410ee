/*
 * Holds the process-wide state and ad plumbing that every screen shares. onCreate stores the
 * singleton that getBannerAd depends on, starts tracking the visible activity, reads the initial
 * network state and registers a default-network callback. That callback's handlers run on the main
 * thread, so currentActivity and isInternetConnected are only written there. The ad helpers are
 * static: showInterstitial loads and shows a full-screen ad and then runs openNext, while every
 * banner helper goes through loadBanner, which hides the container instead of loading when the
 * purchase flag is set. getBannerAd needs onCreate to have run first, since instance is null until
 * then.
 */
package com.example.maphouseapp;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.Utils;
import com.example.maphouseapp.activities.NetCheckActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The application: keeps the activity on screen, the network state (showing NetCheckActivity while
 * offline), the purchase state and the ad helpers. Buyers see no ads at all.
 */
public class AppHouse extends Application {

    /**
     * The in-app purchase state. The app has no billing code, so it stays false (only a test sets
     * it). Kotlin reads the field, Java and Kotlin also call the method of the same name.
     */
    public static boolean isIsInAppPurchased = false;
    /** An interstitial shows when BaseActivity.adsCounter is a multiple of this. */
    public static int adInterval = 3;
    /**
     * True from the moment an interstitial has loaded until it is dismissed or fails to show. It
     * stays false when loading fails, because that path never sets it.
     */
    public static boolean isIsShowingInterstitialAd = false;
    /** Set by a screen that leaves the app on purpose; AppOpenManager skips the next resume. */
    public static boolean SHOULD_SKIP_APP_OPEN = false;
    public static AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
    /**
     * Starts false until onCreate reads the active network; afterwards only the main-thread posts
     * in watchNetwork write it.
     */
    public static boolean isInternetConnected = false;
    /**
     * The most recently started or resumed activity, cleared when that activity is destroyed, and
     * null before the first activity starts. The network callback checks it to see whether
     * NetCheckActivity is already showing.
     */
    public static Activity currentActivity;

    private static final String TAG_INTERSTITIAL = "AppHouse_interstitial";
    /**
     * Set in onCreate; getBannerAd builds views from it and reads its resources.
     */
    private static AppHouse instance;
    /**
     * Network callbacks arrive off the main thread; posting through this handler moves every
     * change of shared state and every activity start onto the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AppOpenManager appOpenManager;

    public static AppHouse getInstance() {
        return instance;
    }

    public static boolean isIsInAppPurchased() {
        return isIsInAppPurchased;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so anything later in onCreate can already reach the singleton.
        instance = this;
        Utils.init(this);
        // Registered before any activity is created, so currentActivity also follows the first
        // screen.
        registerActivityLifecycleCallbacks(new CurrentActivityTracker());
        watchNetwork();
        appOpenManager = new AppOpenManager(this);
    }

    /**
     * Reads whether a default network exists now, then follows it: losing it opens
     * NetCheckActivity, getting it back tells the NetCheckActivity on screen.
     */
    private void watchNetwork() {
        ConnectivityManager connectivityManager = getSystemService(ConnectivityManager.class);
        // A default network that exists at start-up counts as connected before any callback has
        // fired.
        isInternetConnected = connectivityManager.getActiveNetwork() != null;
        connectivityManager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // Posted rather than run inline, so the flag write and the activity check happen
                // on the main thread in the same order as the callbacks.
                mainHandler.post(() -> {
                    isInternetConnected = true;
                    if (currentActivity instanceof NetCheckActivity) {
                        ((NetCheckActivity) currentActivity).internetConnected(currentActivity);
                    }
                });
            }

            @Override
            public void onLost(Network network) {
                mainHandler.post(() -> {
                    isInternetConnected = false;
                    // While NetCheckActivity is the current activity, another lost event opens
                    // nothing, so repeated losses do not stack copies of it.
                    if (!(currentActivity instanceof NetCheckActivity)) {
                        Intent intent = new Intent(AppHouse.this, NetCheckActivity.class);
                        // NEW_TASK is needed because the start comes from the Application context,
                        // not from an activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * Loads and shows an interstitial, then opens nextScreen (if not null) once it is closed or
     * could not be had. Buyers get no ad: nextScreen opens at once.
     */
    public static void showInterstitial(Activity activity, Intent nextScreen) {
        // Buyers skip both the load and the ad; with a null nextScreen nothing happens at all.
        if (isIsInAppPurchased()) {
            openNext(activity, nextScreen);
            return;
        }
        InterstitialAd.load(activity, activity.getString(R.string.interstitialID),
                new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // Set before show, so the flag is already true while the ad covers the
                        // screen.
                        isIsShowingInterstitialAd = true;
                        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d(TAG_INTERSTITIAL, "Interstitial showed");
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                isIsShowingInterstitialAd = false;
                                // Dismissal and failure to show both clear the flag and continue,
                                // so once an ad has loaded the user still reaches nextScreen.
                                openNext(activity, nextScreen);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                isIsShowingInterstitialAd = false;
                                openNext(activity, nextScreen);
                            }
                        });
                        ad.show(activity);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e(TAG_INTERSTITIAL, "Failed: " + loadAdError.getMessage());
                        // A failed load also continues to nextScreen, so navigation does not stop
                        // on a missing ad. The showing flag was never set on this path.
                        openNext(activity, nextScreen);
                    }
                });
    }

    private static void openNext(Activity activity, Intent nextScreen) {
        // A null nextScreen means the caller wants only the ad, as CreateMapActivity does, and
        // nothing is started.
        if (nextScreen != null) {
            activity.startActivity(nextScreen);
        }
    }

    /** A new banner view for banner unit number slot (R.array.banner_ids). */
    public static AdView getBannerAd(int slot) {
        AdView adView = new AdView(instance);
        // slot indexes R.array.banner_ids directly, so a slot past its end throws
        // ArrayIndexOutOfBoundsException; the screens here use 0 and 1.
        adView.setAdUnitId(instance.getResources().getStringArray(R.array.banner_ids)[slot]);
        return adView;
    }

    /** A 320x100 banner in container. */
    public static void loadLargeBannerAd(Activity activity, FrameLayout container) {
        loadBanner(container, getBannerAd(0), AdSize.LARGE_BANNER);
    }

    /** A 300x250 banner in container. */
    public static void loadBigBannerAd(Activity activity, FrameLayout container) {
        loadBanner(container, getBannerAd(0), AdSize.MEDIUM_RECTANGLE);
    }

    /** Puts adView in container as an anchored adaptive banner as wide as the screen. */
    public static void createAndGetAdaptiveAd(Activity activity, FrameLayout container, AdView adView) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Pixels divided by density give dp, cut down to whole dp. For example, 1080 px at density
        // 2.75 gives 392 dp.
        int widthDp = (int) (metrics.widthPixels / metrics.density);
        loadBanner(container, adView,
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, widthDp));
    }

    private static void loadBanner(FrameLayout container, AdView adView, AdSize adSize) {
        if (isIsInAppPurchased()) {
            // The container is hidden rather than left empty, so no space stays reserved, and
            // adView is never added.
            container.setVisibility(View.GONE);
            return;
        }
        adView.setAdSize(adSize);
        // Clearing first means repeated calls leave a single banner in the container.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** Keeps currentActivity on the activity the user sees. */
    private static class CurrentActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Set on start as well as resume, so an activity counts as current as soon as it
            // becomes visible.
            currentActivity = activity;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            currentActivity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Cleared only when the destroyed activity is still the current one; a newer activity
            // that started meanwhile stays recorded.
            if (currentActivity == activity) {
                currentActivity = null;
            }
        }
    }
}
