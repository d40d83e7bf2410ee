/*
 * Entry screen for the AI design flow: onCreate fills the example slider and two template lists
 * from fixed drawables, and both image buttons end in openCrop with a Uri. The gallery path uses
 * ACTION_GET_CONTENT and takes the Uri from the result. The camera path first needs CAMERA
 * granted, then has the camera app write to a FileProvider Uri made in openCamera and read back in
 * onActivityResult. cameraUri links openCamera to onActivityResult, so it is saved and restored in
 * the instance state in case the activity is recreated while the camera app is open.
 */
package com.example.maphouseapp.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.maphouseapp.AppHouse;
import com.example.maphouseapp.R;
import com.example.maphouseapp.adapters.AITemplatesAdapter;
import com.example.maphouseapp.adapters.SliderAdapter;
import com.example.maphouseapp.databinding.ActivityImageSelectionAndTemplatesBinding;
import com.example.maphouseapp.models.AITemplatesModel;
import com.gg.imagine.ai.avtar.art.generator.CropImageActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Sketch to design: a slider of examples, the AI template rows, and gallery / camera buttons whose
 * image opens CropImageActivity with its Uri under "uri".
 */
public class ImageSelectionAndTemplatesActivity extends BaseActivity {

    /**
     * Separate request codes keep the two activity results and the permission result apart; any
     * other code is ignored.
     */
    static final int REQUEST_GALLERY = 201;
    static final int REQUEST_CAMERA = 202;
    static final int REQUEST_CAMERA_PERMISSION = 203;
    static final String KEY_CAMERA_URI = "camera_uri";

    ActivityImageSelectionAndTemplatesBinding binding;
    /**
     * Where the camera app writes the photo; kept across recreation.
     */
    Uri cameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImageSelectionAndTemplatesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable(KEY_CAMERA_URI);
        }

        AppHouse.createAndGetAdaptiveAd(this, binding.adViewContainer, AppHouse.getBannerAd(1));

        binding.ivBack.setOnClickListener(v -> onBackPressed());

        binding.imageSlider.setSliderAdapter(new SliderAdapter(this));
        // Pages advance every 3 seconds, and cycling starts at once.
        binding.imageSlider.setScrollTimeInSec(3);
        binding.imageSlider.startAutoCycle();

        ArrayList<AITemplatesModel> sketchTemplates = new ArrayList<>();
        // Ids 1 to 4 are distinct across both lists. Each model gets one drawable and a list of
        // five, all taken from the same four images in rotated order.
        sketchTemplates.add(new AITemplatesModel(1, R.drawable.img_ai_slider_a, images(
                R.drawable.img_ai_slider_b, R.drawable.img_ai_slider_c, R.drawable.img_ai_slider_d,
                R.drawable.img_ai_slider_b, R.drawable.img_ai_slider_c)));
        sketchTemplates.add(new AITemplatesModel(2, R.drawable.img_ai_slider_b, images(
                R.drawable.img_ai_slider_c, R.drawable.img_ai_slider_d, R.drawable.img_ai_slider_a,
                R.drawable.img_ai_slider_c, R.drawable.img_ai_slider_d)));
        ArrayList<AITemplatesModel> imageTemplates = new ArrayList<>();
        imageTemplates.add(new AITemplatesModel(3, R.drawable.img_ai_slider_c, images(
                R.drawable.img_ai_slider_d, R.drawable.img_ai_slider_a, R.drawable.img_ai_slider_b,
                R.drawable.img_ai_slider_d, R.drawable.img_ai_slider_a)));
        imageTemplates.add(new AITemplatesModel(4, R.drawable.img_ai_slider_d, images(
                R.drawable.img_ai_slider_a, R.drawable.img_ai_slider_b, R.drawable.img_ai_slider_c,
                R.drawable.img_ai_slider_a, R.drawable.img_ai_slider_b)));

        binding.rvSketchToDesign.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSketchToDesign.setAdapter(new AITemplatesAdapter(sketchTemplates, this));
        binding.rvImagesToDesign.setLayoutManager(new LinearLayoutManager(this));
        binding.rvImagesToDesign.setAdapter(new AITemplatesAdapter(imageTemplates, this));

        binding.btnGallery.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            // The picked image comes back in onActivityResult under REQUEST_GALLERY.
            startActivityForResult(intent, REQUEST_GALLERY);
        });

        binding.btnCamera.setOnClickListener(v -> {
            // The manifest declares CAMERA, so the camera intent needs it granted.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                // On a grant, onRequestPermissionsResult calls openCamera; on a denial nothing
                // more happens.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            }
        });
    }

    static ArrayList<Integer> images(Integer... ids) {
        // Copies into an ArrayList because Arrays.asList returns a fixed-size list.
        return new ArrayList<>(Arrays.asList(ids));
    }

    /**
     * The photo goes to a new file in the cache folder, handed to the camera app through the
     * FileProvider.
     */
    void openCamera() {
        // A timestamped name gives each shot its own file.
        File photo = new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        // The authority is the package name plus .provider, and getUriForFile throws
        // IllegalArgumentException unless a FileProvider is declared under it.
        cameraUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        // Lets the camera app write the photo to the Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    void openCrop(Uri uri) {
        Intent intent = new Intent(this, CropImageActivity.class);
        // A Uri is Parcelable, so CropImageActivity reads it as a parcelable extra under uri.
        intent.putExtra("uri", uri);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults can be empty when the request is interrupted, so its length is checked
        // first.
        if (requestCode == REQUEST_CAMERA_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or shot leaves the screen as it is.
        if (resultCode != RESULT_OK) return;
        if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
            openCrop(data.getData());
        } else if (requestCode == REQUEST_CAMERA && cameraUri != null) {
            openCrop(cameraUri);
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores null when the camera was never opened, and restoring then gives null again.
        outState.putParcelable(KEY_CAMERA_URI, cameraUri);
    }
}
