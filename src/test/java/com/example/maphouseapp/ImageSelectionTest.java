/*
 * Follows MainActivity's ivAI button to ImageSelectionAndTemplatesActivity. It checks that both
 * the gallery and the camera lead to CropImageActivity with the chosen Uri in its "uri" extra.
 * receiveResult delivers results in place of a real gallery or camera app. Each call to cropUri
 * consumes the next started activity and asserts that it is the crop screen.
 */
package com.example.maphouseapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.example.maphouseapp.activities.ImageSelectionAndTemplatesActivity;
import com.example.maphouseapp.activities.MainActivity;
import com.gg.imagine.ai.avtar.art.generator.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An image from the gallery or the camera opens CropImageActivity with its Uri. */
@RunWith(RobolectricTestRunner.class)
public class ImageSelectionTest {

    static Uri cropUri(Activity from) {
        Intent crop = shadowOf(from).getNextStartedActivity();
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        return crop.getParcelableExtra("uri");
    }

    @Test
    public void pickedOrTakenImageOpensCrop() throws Exception {
        TemplatesTest.phoneStorage();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ivAI).performClick();
        ImageSelectionAndTemplatesActivity selection = TemplatesTest.next(main, ImageSelectionAndTemplatesActivity.class);

        selection.findViewById(R.id.btnGallery).performClick();
        Intent pick = shadowOf(selection).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The gallery result carries the picked Uri as its data, and the crop screen must receive
        // that same Uri unchanged.
        shadowOf(selection).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, cropUri(selection));

        // CAMERA is granted on the application shadow before the button is clicked.
        shadowOf(selection.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        selection.findViewById(R.id.btnCamera).performClick();
        Intent camera = shadowOf(selection).getNextStartedActivity();
        // The output Uri must use the app's own "<package>.provider" authority. The camera result
        // Intent is null, so the Uri reaching the crop screen can only be the one set before the
        // launch.
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(selection.getPackageName() + ".provider", photo.getAuthority());
        shadowOf(selection).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(photo, cropUri(selection));
    }
}
