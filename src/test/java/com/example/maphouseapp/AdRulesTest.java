/*
 * Robolectric tests of the interstitial rule and of the splash screen when ad loads fail. Both
 * touch static state shared by every test in the process (AppHouse flags, BaseActivity.adsCounter,
 * StandInAds.noFill), so resetAdState restores it after each test. An interstitial counts as shown
 * when a new log line appears under the "AppHouse_interstitial" tag.
 */
package com.example.maphouseapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.example.maphouseapp.activities.AssetsLoadingActivity;
import com.example.maphouseapp.activities.BaseActivity;
import com.example.maphouseapp.activities.FullScreenImageViewActivity;
import com.google.android.gms.ads.StandInAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Ads: when an interstitial shows, and how the splash copes when no ad fills. */
@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {

    @After
    public void resetAdState() {
        AppHouse.isIsInAppPurchased = false;
        BaseActivity.adsCounter = 0;
        StandInAds.noFill = false;
    }

    /** Opens the full-screen image screen and reports whether an interstitial showed on it. */
    private static boolean interstitialShownOnOpening() {
        // ShadowLog keeps lines from earlier openings in the same test, so only growth past this
        // count is judged.
        int shownBefore = ShadowLog.getLogsForTag("AppHouse_interstitial").size();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), FullScreenImageViewActivity.class)
                .putExtra("clickedImageID", R.drawable.bg_card);
        Robolectric.buildActivity(FullScreenImageViewActivity.class, intent).setup();
        // Runs the main looper's pending tasks, so work posted while the activity started has
        // finished before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, AppHouse.isIsShowingInterstitialAd); // dismissed again
        return ShadowLog.getLogsForTag("AppHouse_interstitial").size() > shownBefore;
    }

    @Test
    public void interstitialOnlyOnMultiplesOfAdInterval_neverForBuyer() {
        // Traced cases: 0 % 3 and 3 % 3 are 0, so an ad shows; 1 % 3 is 1, so none does. The buyer
        // step still has adsCounter 3, which proves the purchase flag overrides the counter.
        assertEquals(3, AppHouse.adInterval);
        BaseActivity.adsCounter = 0;
        assertEquals(true, interstitialShownOnOpening());
        BaseActivity.adsCounter = 1;
        assertEquals(false, interstitialShownOnOpening());
        BaseActivity.adsCounter = 3;
        assertEquals(true, interstitialShownOnOpening());
        AppHouse.isIsInAppPurchased = true;
        assertEquals(false, interstitialShownOnOpening());
    }

    @Test
    public void noFillWalksSplashWaterfallToLastTierAndStillMovesOn() {
        StandInAds.noFill = true;
        // Zero wait runs only the tasks already due, so the failure toast and the start of
        // AssetsLoadingActivity both happen without the clock advancing.
        Intent next = LaunchTest.launch(Duration.ZERO);
        assertEquals("Failed to load Ads", ShadowToast.getTextOfLatestToast());
        assertEquals(AssetsLoadingActivity.class.getName(), next.getComponent().getClassName());
    }
}
