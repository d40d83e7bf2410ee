/*
 * Drives the app from SplashActivity through at most MAX_SCREENS activities, printing each one
 * rather than asserting. Each pass waits with waitForNext, takes a screenshot, and presses
 * constrainNext if the wait stopped on it. It then builds the started activity from its Intent;
 * the run ends on the first screen that starts nothing. The content provider setup first runs the
 * androidx startup initializers.
 */
package com.example.maphouseapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.startup.InitializationProvider;

import com.example.maphouseapp.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start (see README): Robolectric is the host. It creates AppHouse and the launcher activity and
 * then does only what a phone does: starts each activity the app asks for, lets the clock run while a
 * screen waits on its own timers, and keeps the network up. The one user action is the "Next" button
 * that AssetsLoadingActivity shows when it is done. Each screen reached is printed and, in NATIVE
 * graphics (x86 only), saved as target/screens/NN-Name.png.
 * Not a test: surefire runs it only when named (-Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    private static final int MAX_SCREENS = 5;
    /**
     * Read once per instance. Anything other than exactly "NATIVE", including an unset property,
     * turns screenshots off.
     */
    private final boolean screenshots = "NATIVE".equals(System.getProperty("robolectric.graphicsMode"));

    @Test
    public void start() throws Exception {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.example.maphouseapp.androidx-startup");
        if (!screenshots) System.out.println("START: LEGACY graphics (not x86_64): screens are printed, no screenshots taken");
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        for (int screen = 1; screen <= MAX_SCREENS; screen++) {
            Activity activity = controller.get();
            System.out.println("START: screen " + screen + ": " + activity.getClass().getName());
            // The 40 s limit is looper time, taken in 80 steps of 500 ms.
            Intent next = waitForNext(activity, Duration.ofSeconds(40));
            shot(activity, screen);
            // A null Intent means either the Next button became visible or the time ran out.
            // Whenever the button exists it is clicked, and the started activity is read again.
            if (next == null && activity.findViewById(R.id.constrainNext) != null) {
                activity.findViewById(R.id.constrainNext).performClick();
                next = shadowOf(activity).getNextStartedActivity();
            }
            if (next == null) {
                System.out.println("START: ends on " + activity.getClass().getName());
                return;
            }
            Class<? extends Activity> nextClass =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // Only a screen that called finish is destroyed; any other stays created while the
            // next one is built.
            if (activity.isFinishing()) controller.pause().stop().destroy();
            controller = Robolectric.buildActivity(nextClass, next).setup();
        }
    }

    /** Lets the main looper's clock run in 500 ms steps until the screen starts another activity. */
    private Intent waitForNext(Activity activity, Duration limit) throws InterruptedException {
        // Each step checks before advancing the clock, so an activity started during setup() is
        // returned with no time passing. A visible Next button ends the wait with null so the
        // caller can press it.
        for (long waited = 0; waited < limit.toMillis(); waited += 500) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            View done = activity.findViewById(R.id.constrainNext);
            if (done != null && done.getVisibility() == View.VISIBLE) return null;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(5); // background work (image decoding) runs on real threads
        }
        // One last check catches a start triggered by the final step.
        return shadowOf(activity).getNextStartedActivity();
    }

    private void shot(Activity activity, int screen) throws Exception {
        if (!screenshots) return;
        // Pending layout tasks run first, then the decor view is drawn into an ARGB_8888 bitmap of
        // its measured size.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Files are named by screen number and simple class name, for example
        // target/screens/1-SplashActivity.png; mkdirs creates the folder when it is absent.
        File out = new File("target/screens/" + screen + "-" + activity.getClass().getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("START: screenshot " + out.getPath());
    }
}
