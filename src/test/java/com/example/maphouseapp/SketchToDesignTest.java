/*
 * Runs sketch to design from start to finish: a gallery pick, a 4:5 crop with one right rotation,
 * a prompt, and generation against Txt2ImgServer on local port 7860, each screen built by
 * Robolectric from the intent the one before it started. Its static helpers, networkUp, imageFile,
 * started and await, are shared with SketchRulesTest, and await is what lets the looper and
 * background network threads make progress between steps.
 */
package com.example.maphouseapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.maphouseapp.activities.ImageSelectionAndTemplatesActivity;
import com.example.maphouseapp.activities.MainGGISwapFaceActivity;
import com.example.maphouseapp.activities.PromptsActivity;
import com.example.maphouseapp.databinding.ActivityMainFaceSwapContianerBinding;
import com.gg.imagine.ai.avtar.art.generator.CropImageActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.Supplier;

import simplecropview.CropImageView;
import txt2img.Txt2ImgServer;

/** Sketch to design: pick → crop (preset + rotation) → prompts → generation against the txt2img stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SketchToDesignTest {
    /**
     * The VM name seen before the class ran, restored by jvm() so later test classes run with the
     * JVM's own value.
     */
    private static String vmName;

    /** As on a phone, Retrofit then delivers FaceSwapCallback on the main looper (BUILD.md pitfall 12). */
    @BeforeClass
    public static void phoneVm() {
        vmName = System.setProperty("java.vm.name", "Dalvik");
    }

    @AfterClass
    public static void jvm() {
        System.setProperty("java.vm.name", vmName);
    }

    @Test
    public void pickedSketchIsCroppedPromptedAndGenerated() throws Exception {
        Txt2ImgServer.start(7860);
        try {
            networkUp();
            ImageSelectionAndTemplatesActivity pick = Robolectric.buildActivity(ImageSelectionAndTemplatesActivity.class).setup().get();
            pick.findViewById(R.id.btnGallery).performClick();
            ShadowActivity picker = shadowOf(pick);
            // The picker intent is answered as the system would, with RESULT_OK and the new file
            // as data, which moves the flow on to the crop screen.
            picker.receiveResult(picker.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().setData(imageFile("sketch.png", 480, 240, Bitmap.CompressFormat.PNG)));

            CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, started(pick, CropImageActivity.class)).setup().get();
            CropImageView cropView = crop.findViewById(R.id.cropImageView);
            await(() -> cropView.getActualCropRect().width() > 0);
            RecyclerView presets = crop.findViewById(R.id.rv_crop_fragment);
            await(() -> presets.findViewHolderForAdapterPosition(3)).itemView.performClick(); // Insta 4:5
            crop.findViewById(R.id.buttonRotateRight).performClick(); // 240x480 now: frame 240x300
            // Done crops the rotated image to that 240x300 frame, the size the result is checked
            // against below.
            crop.findViewById(R.id.buttonDone).performClick();

            PromptsActivity prompts = Robolectric.buildActivity(PromptsActivity.class, started(crop, PromptsActivity.class)).setup().get();
            ((EditText) prompts.findViewById(R.id.etPositivePrompt)).setText("living room");
            prompts.findViewById(R.id.btnDo).performClick(); // unpaid: after the rewarded ad

            // started drops any intent for another screen, so this waits for the generation screen
            // itself.
            MainGGISwapFaceActivity result = Robolectric.buildActivity(MainGGISwapFaceActivity.class, started(prompts, MainGGISwapFaceActivity.class)).setup().get();
            ActivityMainFaceSwapContianerBinding views = result.getBindingGGI();
            await(() -> views.pbProgress.getVisibility() == View.GONE); // FaceSwapCallback ran to its end
            assertTrue(views.ivResult.isShown());
            // 240x300 is under the 512 cap, so the request keeps the cropped size and the result
            // comes back at exactly the frame's size.
            assertEquals(240, result.getCurrentGGIBitmap().getWidth());
            assertEquals(300, result.getCurrentGGIBitmap().getHeight());
        } finally {
            Txt2ImgServer.stop();
        }
    }

    /** Host's part: a Wi-Fi network is up. */
    static void networkUp() {
        // Gives the shadow's current active network Wi-Fi transport, so checks on the active
        // network's capabilities see a connection.
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), wifi);
    }

    /** A grey width x height image written to the app's files folder. */
    static Uri imageFile(String name, int width, int height, Bitmap.CompressFormat format) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The grey fill gives the image content; the quality of 100 only matters for JPEG, since
        // PNG is lossless.
        bitmap.eraseColor(Color.GRAY);
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** The intent that starts the given screen; others (the gallery picker) are passed over. */
    static Intent started(Activity from, Class<? extends Activity> screen) throws InterruptedException {
        return await(() -> {
            // Each poll takes the next started intent off the queue, so intents for other screens
            // are consumed and dropped, not put back.
            Intent next = shadowOf(from).getNextStartedActivity();
            return next != null && next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName()) ? next : null;
        });
    }

    /** Runs the main looper (and lets background threads work) until the value is there (non-null, not false). */
    static <T> T await(Supplier<T> value) throws InterruptedException {
        // 300 rounds of 50 ms looper time and 20 ms real sleep: 15 seconds of looper time and at
        // least 6 seconds of wall time before it gives up.
        for (int i = 0; i < 300; i++) {
            T got = value.get();
            // Boolean.FALSE counts as not yet, so boolean conditions and object lookups share this
            // one loop.
            if (got != null && !Boolean.FALSE.equals(got)) return got;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The real sleep lets network and decoding threads, which idling the looper does not
            // drive, get their work done.
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
