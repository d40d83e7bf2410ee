/*
 * Decides how the app leaves its launch screen and where it goes next. onCreate builds the
 * PrefManager and branches on the purchase flag. For non-buyers, the UMP consent callback loads a
 * banner and then tries app-open ad unit IDs in order: high floor, medium floor, then the plain
 * ID, each tried only after the previous load fails. The ad outcomes, consent failures and the
 * timer all lead to moveToNextScreen, which reads the first-launch flag and the static AppHouse
 * internet flag. Two other ad routines, one for interstitials and one for a MAX app-open ad, end
 * the same way, and the interstitial one also toggles AppHouse.isIsShowingInterstitialAd.
 */
package com.example.maphouseapp.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.example.maphouseapp.AppHouse;
import com.example.maphouseapp.R;
import com.example.maphouseapp.utils.PrefManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Splash screen. Users who have not bought the in-app purchase go through consent and then an
 * app-open ad. Buyers wait 2.5 s instead. Both paths end in moveToNextScreen, which opens
 * AssetsLoadingActivity on first launch and MainActivity after that.
 */
public class SplashActivity extends BaseActivity {
    /**
     * Read only by moveToNextScreen for its first-launch flag, and null until onCreate assigns it.
     */
    private PrefManager prefManager;
    /**
     * Holds the activity itself for the anonymous ad and consent callbacks, where this means the
     * callback object, so they can pass it to load, show and Toast calls.
     */
    Activity activity = this;

    /**
     * Tries three interstitial ad unit IDs in turn (high floor, medium floor, then the plain ID),
     * starting each load only from the previous onAdFailedToLoad. The first ad that loads is shown
     * with the shared listener. If all three fail, a toast appears and the screen moves on at
     * once.
     */
    private void verifyAndASGoToMainActivity() {
        // One listener serves all three tiers, so whichever ad is shown ends the same way: clear
        // the showing flag, then navigate.
        FullScreenContentCallback listener = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                // Reset before navigating so the flag set at load time does not stay true once the
                // ad is gone.
                AppHouse.isIsShowingInterstitialAd = false;
                moveToNextScreen();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                AppHouse.isIsShowingInterstitialAd = false;
                moveToNextScreen();
            }
        };

        // A single request object is reused for every tier.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        InterstitialAd.load(activity, activity.getString(R.string.interstitialID_hf), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        Log.d("779_interHighFloor_", "onAdLoaded");
                        // Raised before show so the flag covers the whole time the ad is on
                        // screen.
                        AppHouse.isIsShowingInterstitialAd = true;
                        ad.setFullScreenContentCallback(listener);
                        ad.show(activity);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.e("779_interHighFloor_", loadAdError.getMessage());
                        // The high-floor load failed, so the medium-floor ID is tried next.
                        InterstitialAd.load(activity, activity.
                                getString(R.string.interstitialID_mf), adRequest,
                                new InterstitialAdLoadCallback() {
                                    @Override
                                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                        Log.i("779_interMediumFloor_", loadAdError.getMessage());
                                        // The medium floor failed too, so the plain ID is the last
                                        // attempt.
                                        InterstitialAd.load(activity, activity.
                                                        getString(R.string.interstitialID), adRequest,
                                                new InterstitialAdLoadCallback() {
                                                    @Override
                                                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                                        Log.i("779_interNormal_", loadAdError.getMessage());
                                                        // Reached only when all three IDs fail to load.
                                                        Toast.makeText(activity, "No Ad Available", Toast.LENGTH_SHORT).show();
                                                        moveToNextScreen();
                                                    }

                                                    @Override
                                                    public void onAdLoaded(InterstitialAd ad) {
                                                        AppHouse.isIsShowingInterstitialAd = true;
                                                        Log.i("779_interNormal_", "onAdLoaded");
                                                        ad.setFullScreenContentCallback(listener);
                                                        ad.show(activity);
                                                    }});
                                    }

                                    @Override
                                    public void onAdLoaded(InterstitialAd ad) {
                                        Log.i("779_interMediumFloor_", "onAdLoaded");
                                        AppHouse.isIsShowingInterstitialAd = true;
                                        ad.setFullScreenContentCallback(listener);
                                        ad.show(activity);
                                    }});
                    }
                });
    }


    /**
     * Navigates only while AppHouse.isInternetConnected is true: a first launch goes to
     * AssetsLoadingActivity, any later launch to MainActivity, and the splash is finished. While
     * offline, only the log line runs and the splash stays on screen.
     */
    private void moveToNextScreen() {
        if (AppHouse.isInternetConnected) {
            if (prefManager.isFirstTimeLaunch()) {
                startActivity(new Intent(activity, AssetsLoadingActivity.class));
            } else {
                startActivity(new Intent(activity, MainActivity.class));
            }
            // finish removes the splash from the back stack, so Back on the next screen does not
            // return here.
            finish();
        }
        // Logged on both branches, including after navigation.
        Log.e("Splash_isInternet_1", "checing  = " + AppHouse.isInternetConnected);
    }

    /**
     * App-open version of the interstitial chain, with the same high, medium, plain order of IDs
     * and each load started from the previous failure. A loaded ad is shown at once, and its
     * dismissal or a failure to show moves on. If all three fail, a toast is shown first.
     */
    private void loadingAppOpenAd() {
        // Shared by all three tiers; unlike the interstitial listener it touches no AppHouse flag.
        FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                moveToNextScreen();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                moveToNextScreen();
            }
        };
        // Each of the up to three requests, made one after another, carries a 5000 ms HTTP
        // timeout, which limits how long a slow network can hold up a single tier.
        AdRequest request = new AdRequest.Builder().setHttpTimeoutMillis(5000).build();

        AppOpenAd.load(this, getString(R.string.openAppID_hf), request, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                AppOpenAd.load(activity, getString(R.string.openAppID_mf), request, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        AppOpenAd.load(activity, getString(R.string.openAppID), request,
                                new AppOpenAd.AppOpenAdLoadCallback() {
                                    @Override
                                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                                        super.onAdFailedToLoad(loadAdError);
                                        // Reached only after the plain ID also fails.
                                        Toast.makeText(SplashActivity.this, "Failed to load Ads", Toast.LENGTH_SHORT).show();
                                        moveToNextScreen();
                                    }

                                    @Override
                                    public void onAdLoaded(AppOpenAd appOpenAd) {
                                        super.onAdLoaded(appOpenAd);
                                        appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                                        appOpenAd.show(activity);
                                    }
                                });
                    }

                    @Override
                    public void onAdLoaded(AppOpenAd appOpenAd) {
                        super.onAdLoaded(appOpenAd);
                        appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                        appOpenAd.show(activity);
                    }
                });
            }

            @Override
            public void onAdLoaded(AppOpenAd appOpenAd) {
                super.onAdLoaded(appOpenAd);
                appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                appOpenAd.show(activity);
            }
        });
    }

    /**
     * Loads and shows a MAX app-open ad. Every outcome (hidden, load failure, display failure)
     * ends in moveToNextScreen.
     */
    private void funAppOpenMax(Activity activity) {

        // The ad is tied to the activity parameter, which shadows the field of the same name.
        MaxAppOpenAd appOpenAd = new MaxAppOpenAd(getResources().getString(R.string.max_appOpen), activity);
        appOpenAd.loadAd();
        appOpenAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                // Navigation is requested as soon as the ad loads, before showAd, and onAdHidden
                // requests it again later.
                moveToNextScreen();
                Log.d("AppOpenSp_1", "Max onAdLoaded");

                // showAd runs only if the SDK reports the ad ready; otherwise this load event ends
                // with navigation alone.
                if (appOpenAd.isReady()) {
                    appOpenAd.showAd();
                }
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                Log.d("AppOpenSp_1", "Max onAdDisplayed");
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                moveToNextScreen();
                Log.d("AppOpenSp_1", "Max onAdHidden");
            }

            // Clicks need no handling here.
            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Toast.makeText(activity, "Failed to load Ads", Toast.LENGTH_SHORT).show();
                moveToNextScreen();
                Log.d("AppOpenSp_1", "Max onAdLoadFailed - " + error.getMessage());
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                Toast.makeText(activity, "Failed to load Ads", Toast.LENGTH_SHORT).show();
                moveToNextScreen();
                Log.d("AppOpenSp_1", "Max onAdDisplayFailed - " + error.getMessage());
            }
        });
    }

    /**
     * Asks UMP for a consent update and shows the form if one is required. A form error does not
     * stop the flow. The banner and the app-open ad load only when canRequestAds() is true;
     * otherwise, and when the consent update itself fails, the screen moves on without an ad.
     */
    public void initGDPRDialog(Activity activity) {
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(activity)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .addTestDeviceHashedId(
                        "0E99FA6D66E33CB2A76B8BE026A44F3A").build();

        // Marks the user as not under the age of consent for this request.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        // This one ConsentInformation instance is read inside both callbacks below, for form
        // availability and for canRequestAds.
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                        activity, loadAndShowError ->
                        {
                            // A form error is only logged, and the flow still continues to the
                            // checks below.
                            if (loadAndShowError != null) {
                                // Consent gathering failed.
                                Log.d("TAGSplashConsentDi_", String.format("%s: %s", loadAndShowError.getErrorCode(), loadAndShowError.getMessage()));
                            }
                            // loadForm shows its form again only while the status is still
                            // REQUIRED.
                            if (consentInformation.isConsentFormAvailable()) {
                                loadForm(activity, consentInformation);
                            }
                            // Set once the consent step has finished, whether or not ads may be
                            // requested.
                            AppHouse.isMobileAdsInitializeCalled.set(true);
                            if (consentInformation.canRequestAds()) {
                                // The banner goes into the container in the splash layout, and the
                                // app-open ad chain starts right after.
                                AppHouse.loadLargeBannerAd(activity, findViewById(R.id.ad_view_container));
                                loadingAppOpenAd();
                            } else {
                                // No ad may be requested, so the splash moves on without one.
                                moveToNextScreen();
                            }
                        }),
                requestConsentError -> {
                    Log.e("TAGSplashConsentDi_2", String.format("%s: %s", requestConsentError.getErrorCode(), requestConsentError.getMessage()));
                    // Without updated consent info, no ad is loaded and the splash moves on.
                    moveToNextScreen();
                });
    }


    /**
     * Loads a consent form and shows it only while the status is REQUIRED. Each dismissal calls
     * loadForm again, so the form keeps coming back until the status changes. Load errors are
     * logged and end the loop.
     */
    public void loadForm(Activity activity, ConsentInformation consentInformation) {
        UserMessagingPlatform.loadConsentForm(
                activity,
                consentForm ->
                {
                    if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                        consentForm.show(
                                activity, dismissError ->
                                {
                                    // Handle dismissal by reloading form.
                                    consentInformation.getConsentStatus();
                                    Log.d("TAGSplashConsentDi_", "phase 3 - " + consentInformation.getConsentStatus());
                                    // The REQUIRED check above stops this recursion once consent
                                    // is given.
                                    loadForm(activity, consentInformation);
                                });
                    }
                },
                loadFormError ->
                {
                    // Handle the error.
                    Log.e("TAGSplashConsentDi_3", String.format("%s: %s", loadFormError.getErrorCode(), loadFormError.getMessage()));
                });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Must be set before any path can reach moveToNextScreen, which reads it.
        prefManager = new PrefManager(activity);
        // The purchase flag alone picks the branch, and nothing else in onCreate navigates.
        if (!AppHouse.isIsInAppPurchased()) {
            initGDPRDialog(this);
        } else {
            ((TextView)findViewById(R.id.tvTitle)).setText("Loading...");
            // new Handler() binds to the calling thread's looper, here the main thread, so
            // moveToNextScreen runs on the UI thread after 2500 ms.
            new Handler().postDelayed(this::moveToNextScreen, 2500L);
        }
    }

}
