/*
 * Walks the template screens from home through categories and one folder to preview, editor and
 * the info sheet's download and share, checking each against the app's own assets. Its static
 * helpers serve the other tests too: next builds the screen an activity just started, row lays out
 * a list so a view holder exists, and phoneStorage resets storage state that Robolectric keeps
 * between tests.
 */
package com.example.maphouseapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.example.maphouseapp.activities.CategoryActivity;
import com.example.maphouseapp.activities.CreateMapActivity;
import com.example.maphouseapp.activities.MainActivity;
import com.example.maphouseapp.activities.PreviewActivity;
import com.example.maphouseapp.activities.SubCategoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;

/** Templates: home → categories → one folder → preview, editor, and the info sheet's save and share. */
@RunWith(RobolectricTestRunner.class)
public class TemplatesTest {

    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the intent off the queue, so each started screen is read once; with none started
        // the next line fails with a NullPointerException rather than an assertion.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume, so the returned screen is ready to be clicked.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static View row(Activity activity, int listId, int position) {
        // Idled first so adapter updates posted to the main looper are applied before layout.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(listId);
        // Robolectric gives views no size on its own; measuring and laying out at 1000x3000 pixels
        // makes the list bind rows, so a holder exists for any position that fits in that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Storage as on a phone: Pictures lies under the external storage root the FileProvider
     * serves, and FileProvider's static cache holds no roots of an earlier test's temp folders
     * (a phone starts a new process; Robolectric keeps the class).
     */
    static void phoneStorage() throws Exception {
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // sCache is a private static map in FileProvider, reached by reflection and cleared so the
        // next lookup builds its roots from the current paths.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @Test
    public void categoryFolderPreviewEditorAndSheet() throws Exception {
        phoneStorage();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.homeBtn_2).performClick();
        CategoryActivity categories = next(main, CategoryActivity.class);
        // Robolectric lists every file below "templates" ("villa/plan_1.png"), a phone the folders.
        String[] folders = Arrays.stream(main.getAssets().list("templates")).map(p -> p.split("/")[0]).distinct().sorted().toArray(String[]::new);
        assertEquals(folders.length, ((RecyclerView) categories.findViewById(R.id.rv_category_recycler)).getAdapter().getItemCount());
        String[] images = main.getAssets().list("templates/" + folders[0]);
        Arrays.sort(images);
        View folderRow = row(categories, R.id.rv_category_recycler, 0);
        assertEquals(folders[0], ((TextView) folderRow.findViewById(R.id.tv_category)).getText().toString());
        // The count is shown as text, so it is compared as a string.
        assertEquals("" + images.length, ((TextView) folderRow.findViewById(R.id.tv_count)).getText().toString());

        folderRow.performClick();
        SubCategoryActivity folder = next(categories, SubCategoryActivity.class);
        assertEquals(images.length, ((RecyclerView) folder.findViewById(R.id.rv_category_recycler)).getAdapter().getItemCount());
        View tile = row(folder, R.id.rv_category_recycler, 0);
        // Templates are addressed by their asset URL, and the same URL goes to both preview and
        // editor.
        String url = "file:///android_asset/templates/" + folders[0] + "/" + images[0];
        tile.performClick();
        assertEquals(url, next(folder, PreviewActivity.class).getIntent().getStringExtra("asset_path"));
        tile.findViewById(R.id.iv_edit).performClick();
        assertEquals(url, next(folder, CreateMapActivity.class).getIntent().getStringExtra("imgPath"));

        tile.findViewById(R.id.iv_info).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.download).performClick();
        // The download lands in Pictures/app name/folder/ with the folder as a prefix, so an image
        // in villa is saved as villa_ followed by its file name.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                main.getString(R.string.app_name) + "/" + folders[0] + "/" + folders[0] + "_" + images[0]);
        try (InputStream asset = main.getAssets().open("templates/" + folders[0] + "/" + images[0])) {
            // Matching the asset's byte count checks the file was written out in full.
            assertEquals(asset.readAllBytes().length, saved.length());
        }
        sheet.findViewById(R.id.shareLinearLayout).performClick();
        Intent chooser = shadowOf(folder).getNextStartedActivity();
        // Share goes through a chooser; the stream is read from its wrapped intent and must use
        // the package's provider authority.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(main.getPackageName() + ".provider", shared.getAuthority());
    }
}
