/*
 * Drives the app-wide connectivity watch through Robolectric's ConnectivityManager shadow: every
 * registered callback is told the network was lost, then that it is back, and the main looper is
 * idled after each so posted work runs. The AppHouse.isInternetConnected flag, the
 * NetCheckActivity started from the application context and the splash that holds back its next
 * screen all depend on that shared state, so the steps must run in this order.
 */
package com.example.maphouseapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.example.maphouseapp.activities.NetCheckActivity;
import com.example.maphouseapp.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Losing the network shows NetCheckActivity (the splash then waits), getting it back closes it. */
@RunWith(RobolectricTestRunner.class)
public class NetworkNoticeTest {

    @Test
    public void lostNetworkShowsNoticeAndSplashWaits_returnShowsConnectedAndCloses() {
        ConnectivityManager cm = ApplicationProvider.getApplicationContext()
                .getSystemService(ConnectivityManager.class);
        // The shadow's default active network; the same object is reported lost and later
        // available.
        Network network = cm.getActiveNetwork();
        assertTrue(AppHouse.isInternetConnected);

        shadowOf(cm).getNetworkCallbacks().forEach(callback -> callback.onLost(network));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppHouse.isInternetConnected);
        // The notice is started from the application context rather than an activity, so it is
        // read from the application's shadow.
        Intent notice = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(NetCheckActivity.class.getName(), notice.getComponent().getClassName());

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash).getNextStartedActivity()); // the splash waits for the network

        Activity netCheck = Robolectric.buildActivity(NetCheckActivity.class, notice).setup().get();
        shadowOf(cm).getNetworkCallbacks().forEach(callback -> callback.onAvailable(network));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppHouse.isInternetConnected);
        assertEquals(View.VISIBLE, netCheck.findViewById(R.id.constraintConnected).getVisibility());
        assertEquals(View.GONE, netCheck.findViewById(R.id.constraintNoNet).getVisibility());
        assertFalse(netCheck.isFinishing());
        // Two seconds of looper time pass with no real waiting; the screen is still open just
        // before and finishing after, which bounds the delayed close to at most two seconds after
        // the network returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(netCheck.isFinishing());
        ((NetCheckActivity) netCheck).internetConnected(null); // no activity to show it on: nothing happens
    }
}
