/*
 * Checks the rules sketch to design rests on, one at a time: the frame ratio each crop preset
 * gives and how the options reader treats a bad entry, a crop screen that is recreated or left
 * mid-crop, the request's size and negative prompt against a server that always fails, and
 * download through the rewarded ad. It uses SketchToDesignTest's imageFile, networkUp and await,
 * and like that class reports a Dalvik VM for the whole class so network callbacks arrive on the
 * main looper that await runs.
 */
package com.example.maphouseapp;

import static com.example.maphouseapp.SketchToDesignTest.await;
import static com.example.maphouseapp.SketchToDesignTest.imageFile;
import static com.example.maphouseapp.SketchToDesignTest.networkUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.maphouseapp.activities.CropImageFragment;
import com.example.maphouseapp.activities.CropOptionsModel;
import com.example.maphouseapp.activities.MainGGISwapFaceActivity;
import com.example.maphouseapp.databinding.ActivityMainFaceSwapContianerBinding;
import com.gg.imagine.ai.avtar.art.generator.CropImageActivity;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import simplecropview.CropImageView;
import txt2img.Txt2ImgServer;

/** The rules sketch to design rests on: crop presets, request size and prompts, the server error path, download. */
@RunWith(RobolectricTestRunner.class)
public class SketchRulesTest {
    /**
     * The VM name seen before the class ran; jvm() puts it back so test classes that follow see
     * the JVM's own value again.
     */
    private static String vmName;

    @BeforeClass
    public static void phoneVm() {
        vmName = System.setProperty("java.vm.name", "Dalvik");
    }

    @AfterClass
    public static void jvm() {
        System.setProperty("java.vm.name", vmName);
    }

    @Test
    public void presetIdsSelectTheirModesAndReaderKeepsEntriesBeforeABadOne() throws Exception {
        // frame width / height per preset id on a 300x200 image (Free, Fit: the whole image)
        float[] ratios = {1.5f, 1.5f, 1, 0.8f, 9 / 16f, 1.25f, 0.75f, 4 / 3f, 1.91f, 16 / 9f, 2 / 3f,
                1.5f, 9 / 16f, 16 / 9f, 0.5f, 16 / 9f, 3, 2, 1, 1, 1};
        // The index into ratios is the preset id; on this 300x200 image ids 0 and 1 give 300/200 =
        // 1.5.
        Intent open = new Intent().putExtra("uri", imageFile("sketch.png", 300, 200, Bitmap.CompressFormat.PNG));
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, open).setup().get();
        CropImageView cropView = crop.findViewById(R.id.cropImageView);
        // A zero-width crop rect means the view has not laid out the image yet, and preset clicks
        // before that would have nothing to size against.
        await(() -> cropView.getActualCropRect().width() > 0);
        RecyclerView presets = crop.findViewById(R.id.rv_crop_fragment);
        // Going from id 20 down to 0 scrolls the list backwards and checks each preset right after
        // a different one was active.
        for (int id = 20; id >= 0; id--) {
            int position = id;
            presets.scrollToPosition(position);
            // The holder exists only once the scrolled-to position is laid out, so await runs the
            // looper until it is bound.
            await(() -> presets.findViewHolderForAdapterPosition(position)).itemView.performClick();
            RectF frame = cropView.getActualCropRect();
            // Compared within 0.01 because the frame is sized in pixels, so ratios such as 16/9
            // come out only close.
            assertEquals("preset " + id, ratios[id], frame.width() / frame.height(), 0.01f);
        }

        // A well-formed entry with every field; entry 2 lacks icon, width and the rest, and the
        // reader is expected to stop there, keeping entries 0 and 1 and losing 3.
        String entry = "{\"id\": %d, \"id_name\": \"N\", \"title\": \"T\", \"icon\": \"i.png\", \"width\": 0, \"height\": 0, \"isSelected\": false}";
        String json = "{\"cropOption\": [" + String.format(entry, 0) + ", " + String.format(entry, 1)
                + ", {\"id\": 2, \"title\": \"no icon\"}, " + String.format(entry, 3) + "]}";
        Resources real = crop.getResources();
        // openRawResource ignores the id and returns the JSON above, so any raw resource the
        // reader opens through this context yields the test data.
        Resources raw = new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
            @Override
            public InputStream openRawResource(int id) {
                return new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8));
            }
        };
        Context context = new ContextWrapper(crop) {
            @Override
            public Resources getResources() {
                return raw;
            }
        };
        List<CropOptionsModel> read = new CropImageFragment(null).getCropOptionsData(context, "cropOption");
        // Two, not three: the entry after the bad one is lost, and read.get(1) having id 1 shows
        // the order is kept.
        assertEquals(2, read.size());
        assertEquals(1, read.get(1).getId());
    }

    @Test
    public void cropScreenKeepsOneFragmentAndItsImageWhenRecreated_cropEndingAfterLeavingIsDropped() throws Exception {
        Intent open = new Intent().putExtra("uri", imageFile("sketch.png", 300, 200, Bitmap.CompressFormat.PNG));
        ActivityController<CropImageActivity> controller = Robolectric.buildActivity(CropImageActivity.class, open).setup();
        // Recreate runs a full destroy and create; afterwards exactly one CropImageFragment must
        // be present, not a restored one plus a newly added one.
        controller.recreate();
        CropImageActivity crop = controller.get();
        assertEquals(1, crop.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof CropImageFragment).count());
        CropImageView cropView = crop.findViewById(R.id.cropImageView);
        await(() -> cropView.getActualCropRect().width() > 0);

        crop.findViewById(R.id.buttonDone).performClick();
        // Done starts the crop, and the activity is destroyed before it ends; idling then lets any
        // pending result arrive, and the destroyed screen must not start a next one.
        controller.pause().stop().destroy(); // the user leaves before the crop ends
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(crop).getNextStartedActivity());
    }

    @Test
    public void requestIsScaledAndGetsDefaultNegativeTerms_serverErrorClearsProgress() throws Exception {
        BlockingQueue<String> sent = new LinkedBlockingQueue<>();
        // Bound to loopback on the port the generation request goes to, so the app's request
        // reaches this server; backlog 0 leaves the system default.
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 7860), 0);
        failing.createContext("/", exchange -> { // records the request, then fails as a broken server does
            sent.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        try {
            // Each row is image width and height, then the expected request width and height: the
            // longer side is capped at 512 and the other scaled and rounded down, so 1024x768
            // becomes 512x384 and 600x900 becomes 600 × 512/900 = 341.3 → 341 by 512, while
            // 300x200 already fits and is sent as is.
            int[][] sizes = {{1024, 768, 512, 384}, {600, 900, 341, 512}, {300, 200, 300, 200}};
            String[] negatives = {"", "text", ""};
            for (int i = 0; i < sizes.length; i++) {
                MainGGISwapFaceActivity screen = generate(sizes[i][0], sizes[i][1], negatives[i]);
                // Waits up to 20 seconds for the server thread to record a body; a null there
                // fails in the JSONObject constructor.
                JSONObject request = new JSONObject(sent.poll(20, TimeUnit.SECONDS));
                assertEquals(sizes[i][2], request.getInt("width"));
                assertEquals(sizes[i][3], request.getInt("height"));
                String defaults = "ugly, deformed, noisy, blurry, naked";
                // The default terms always come last: a user's text is followed by a comma and
                // space, and an empty one leaves only the defaults.
                assertEquals(negatives[i].isEmpty() ? defaults : negatives[i] + ", " + defaults, request.getString("negative_prompt"));

                ActivityMainFaceSwapContianerBinding views = screen.getBindingGGI();
                // Progress hiding marks the end of the failure path; the toast and the hidden
                // progress text, cancel and download views show the screen was reset instead of
                // left waiting.
                await(() -> views.pbProgress.getVisibility() == View.GONE);
                assertTrue(ShadowToast.getTextOfLatestToast().contains("Error happened!"));
                assertEquals(View.GONE, views.tvProgress.getVisibility());
                assertEquals(View.GONE, views.tvCancel.getVisibility());
                assertEquals(View.GONE, views.llDownload.getVisibility());
            }
        } finally {
            // Stopped in finally so a failed assertion still frees the port for the next test,
            // which starts its own server there.
            failing.stop(0);
        }
    }

    @Test
    public void downloadSavesToAiArtWithWatermarkUntilAnAdRemovesIt() throws Exception {
        Txt2ImgServer.start(7860);
        try {
            networkUp();
            MainGGISwapFaceActivity screen = generate(300, 200, "");
            ActivityMainFaceSwapContianerBinding views = screen.getBindingGGI();
            await(() -> views.llDownload.isShown());
            assertEquals(View.VISIBLE, views.clWaterMark.getVisibility());
            download(screen, 1);

            views.clWaterMark.performClick();
            // Confirming the dialog starts the ad path; the watermark is hidden only later, after
            // looper work, so await polls for it.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            await(() -> views.clWaterMark.getVisibility() == View.GONE);
            download(screen, 2);
        } finally {
            Txt2ImgServer.stop();
        }
    }

    /** Download (through the rewarded ad): a JPEG of the result, inserted under Pictures/AI Art. */
    private static void download(MainGGISwapFaceActivity screen, int insert) throws Exception {
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        ShadowContentResolver resolver = shadowOf(screen.getContentResolver());
        // Robolectric's insert returns the images URI followed by a running number, so registering
        // the stream for the expected number in advance catches the bytes the app writes there.
        resolver.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + insert), saved);
        screen.getBindingGGI().llDownload.performClick();
        await(() -> saved.size() > 0);
        assertEquals("Image saved to Pictures Folder", ShadowToast.getTextOfLatestToast());
        List<ShadowContentResolver.InsertStatement> inserts = resolver.getInsertStatements();
        ContentValues values = inserts.get(inserts.size() - 1).getContentValues();
        assertEquals("Pictures/AI Art", values.getAsString(MediaStore.Images.Media.RELATIVE_PATH));
        Bitmap file = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size());
        assertEquals(screen.getCurrentGGIBitmap().getWidth(), file.getWidth());
        assertEquals(screen.getCurrentGGIBitmap().getHeight(), file.getHeight());
    }

    /** MainGGISwapFaceActivity on a width x height temp.jpg, as PromptsActivity starts it. */
    private static MainGGISwapFaceActivity generate(int width, int height, String negativePrompt) throws Exception {
        Intent intent = new Intent()
                .putExtra("uri", imageFile("temp.jpg", width, height, Bitmap.CompressFormat.JPEG))
                .putExtra("positivePrompt", "")
                .putExtra("negativePrompt", negativePrompt);
        return Robolectric.buildActivity(MainGGISwapFaceActivity.class, intent).setup().get();
    }
}
