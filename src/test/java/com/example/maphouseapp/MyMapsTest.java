/*
 * Drives the saved-maps screen from the home button: it first shows the empty image, then lists a
 * PNG the test writes into the app's saved-maps folder once the screen has been stopped and
 * brought back. The single tile's click, edit and info actions are then checked. It borrows
 * TemplatesTest's storage setup and its row and next helpers, so the expected paths and the
 * provider authority are the ones the real screen builds.
 */
package com.example.maphouseapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.example.maphouseapp.activities.CreateMapActivity;
import com.example.maphouseapp.activities.MainActivity;
import com.example.maphouseapp.activities.MyMapActivity;
import com.example.maphouseapp.activities.PreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** My maps shows the empty state, then a saved map that opens in preview and editor. */
@RunWith(RobolectricTestRunner.class)
public class MyMapsTest {

    @Test
    public void emptyThenSavedMapToPreviewEditorAndSheet() throws Exception {
        // Run before any activity so Pictures and the FileProvider's roots both sit under the
        // external storage root, which the share step at the end depends on.
        TemplatesTest.phoneStorage();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.homeBtn_3).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // Kept as a controller rather than only the activity so this same instance can be cycled
        // through stop and restart below.
        ActivityController<MyMapActivity> controller = Robolectric.buildActivity(MyMapActivity.class, open).setup();
        MyMapActivity myMaps = controller.get();
        assertEquals(View.VISIBLE, myMaps.findViewById(R.id.iv_empty).getVisibility());

        File folder = CreateMapActivity.getSavedMapsFolder(main);
        folder.mkdirs();
        File map = new File(folder, "Map_1.png");
        try (FileOutputStream out = new FileOutputStream(map)) {
            Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The new file is expected to appear only after the screen goes through stop and restart,
        // the same path as coming back to it from another screen.
        controller.pause().stop().restart().start().resume();
        assertEquals(View.GONE, myMaps.findViewById(R.id.iv_empty).getVisibility());

        View tile = TemplatesTest.row(myMaps, R.id.rv_category_recycler, 0);
        tile.performClick();
        assertEquals(map.getAbsolutePath(), TemplatesTest.next(myMaps, PreviewActivity.class).getIntent().getStringExtra("asset_path"));
        tile.findViewById(R.id.iv_edit).performClick();
        assertEquals(map.getAbsolutePath(), TemplatesTest.next(myMaps, CreateMapActivity.class).getIntent().getStringExtra("imgPath"));

        tile.findViewById(R.id.iv_info).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(map.getAbsolutePath(), ((TextView) sheet.findViewById(R.id.tv_path)).getText().toString());
        sheet.findViewById(R.id.shareLinearLayout).performClick();
        Intent chooser = shadowOf(myMaps).getNextStartedActivity();
        // Share goes through a chooser wrapping the send intent; the stream URI is read from the
        // inner intent and must carry the package's provider authority, not be a file path.
        Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(main.getPackageName() + ".provider", shared.getAuthority());
    }
}
