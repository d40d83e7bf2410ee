/*
 * Follows one AI template from the home screen through ImageSelectionAndTemplatesActivity to its
 * preview grid and on to full screen, building each started screen from its intent with
 * TemplatesTest.next. The template travels as JSON in the clickedModel extra, so the test decodes
 * it with Gson to know what the grid should hold.
 */
package com.example.maphouseapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.maphouseapp.activities.AITemplatePreviewActivity;
import com.example.maphouseapp.activities.FullScreenImageViewActivity;
import com.example.maphouseapp.activities.ImageSelectionAndTemplatesActivity;
import com.example.maphouseapp.activities.MainActivity;
import com.example.maphouseapp.models.AITemplatesModel;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An AI template row opens its preview grid, and a grid image opens full screen. */
@RunWith(RobolectricTestRunner.class)
public class ShowcaseTest {

    @Test
    public void templateRowToGridToFullScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ivAI).performClick();
        ImageSelectionAndTemplatesActivity selection = TemplatesTest.next(main, ImageSelectionAndTemplatesActivity.class);
        TemplatesTest.row(selection, R.id.rvSketchToDesign, 0).performClick();

        AITemplatePreviewActivity preview = TemplatesTest.next(selection, AITemplatePreviewActivity.class);
        AITemplatesModel model = new Gson().fromJson(preview.getIntent().getStringExtra("clickedModel"), AITemplatesModel.class);
        RecyclerView grid = preview.findViewById(R.id.rvDesigns);
        // One grid cell per entry of getAllImages, so the expected count follows the model rather
        // than a fixed number.
        assertEquals(model.getAllImages().size(), grid.getAdapter().getItemCount());
        TemplatesTest.row(preview, R.id.rvDesigns, 2).performClick();

        FullScreenImageViewActivity full = TemplatesTest.next(preview, FullScreenImageViewActivity.class);
        // Grid position 2 maps to index 2 of getAllImages, and that value is passed on as the
        // clickedImageID int extra.
        assertEquals((int) model.getAllImages().get(2), full.getIntent().getIntExtra("clickedImageID", 0));
    }
}
