/*
 * Checks where SplashActivity leads on a first, a later and a buyer's launch, advancing the main
 * looper's clock by hand. launch builds the splash, idles for the given time and returns the
 * Intent it started, or null; AdRulesTest reuses it. startProcessLifecycle sets up the startup
 * provider before each test, and resetAppState clears the static AppHouse flags afterwards.
 */
package com.example.maphouseapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import androidx.startup.InitializationProvider;

import com.example.maphouseapp.activities.AssetsLoadingActivity;
import com.example.maphouseapp.activities.MainActivity;
import com.example.maphouseapp.activities.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The launch from the launcher activity, for a first, a later and a buyer's launch. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void startProcessLifecycle() {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.example.maphouseapp.androidx-startup");
    }

    @After
    public void resetAppState() {
        AppHouse.isIsInAppPurchased = false;
        AppHouse.isMobileAdsInitializeCalled.set(false);
    }

    /** Starts the launcher and lets the main looper run; returns the activity it opens (or null). */
    static Intent launch(Duration wait) {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(wait);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstLaunchGoesThroughAssetsLoadingToMain_laterLaunchGoesStraightToMain() {
        // With zero wait only tasks already due run, so a first launch must open
        // AssetsLoadingActivity without any delay.
        Intent next = launch(Duration.ZERO);
        assertEquals(AssetsLoadingActivity.class.getName(), next.getComponent().getClassName());

        Activity loading = Robolectric.buildActivity(AssetsLoadingActivity.class, next).setup().get();
        View nextButton = loading.findViewById(R.id.constrainNext);
        // Hidden after 29 s of looper time and visible after 30 s, so the button's delay lies in
        // (29 s, 30 s].
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertNotEquals(View.VISIBLE, nextButton.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, nextButton.getVisibility());
        nextButton.performClick();
        Intent main = shadowOf(loading).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, main).setup();

        // Same test, same preferences: after the first run through, a new launch must go straight
        // to MainActivity.
        assertEquals(MainActivity.class.getName(), launch(Duration.ZERO).getComponent().getClassName());
    }

    @Test
    public void buyerSkipsConsentAndAdsAndMovesOnAfter2500ms() {
        AppHouse.isIsInAppPurchased = true;
        long start = SystemClock.uptimeMillis();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Subtracting the time setup() already used makes the looper stop at start + 2499 ms, just
        // short of 2500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 2499 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // 100 ms more crosses 2500 ms, by which point AssetsLoadingActivity must have been
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(AssetsLoadingActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // A buyer's launch must neither initialise the ads SDK nor add a banner to
        // ad_view_container.
        assertFalse(AppHouse.isMobileAdsInitializeCalled.get());
        assertEquals(0, ((FrameLayout) splash.findViewById(R.id.ad_view_container)).getChildCount());
    }
}
