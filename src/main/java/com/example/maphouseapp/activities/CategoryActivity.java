/*
 * Builds the template category list from assets once, in onCreate, and hands it to
 * CategoryAdapter. Each row records the folder, its image count and its alphabetically first
 * image. If a listing throws, the error is logged and the list keeps only the rows added before
 * the failure.
 */
package com.example.maphouseapp.activities;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.maphouseapp.AppHouse;
import com.example.maphouseapp.adapters.CategoryAdapter;
import com.example.maphouseapp.databinding.ActivityCategoryBinding;
import com.example.maphouseapp.models.CategoryModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.TreeSet;

/**
 * One row per sub-folder of the templates folder in assets: its name, its number of images and
 * its first image.
 */
public class CategoryActivity extends BaseActivity {

    /**
     * The asset root; folders are listed as templates/<folder>.
     */
    static final String TEMPLATES_FOLDER = "templates";

    ActivityCategoryBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCategoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Banner slot 1 of R.array.banner_ids, sized adaptively to the screen width.
        AppHouse.createAndGetAdaptiveAd(this, binding.adViewContainer, AppHouse.getBannerAd(1));

        binding.ivBack.setOnClickListener(v -> onBackPressed());

        ArrayList<CategoryModel> list = new ArrayList<>();
        try {
            // Some asset managers list every file below the folder ("villa/plan_1.png") instead
            // of its sub-folders; the first part of the path is the folder either way.
            TreeSet<String> folders = new TreeSet<>();
            // The TreeSet drops the repeated folder names that per-file listings produce and
            // orders the rows by name.
            for (String entry : getAssets().list(TEMPLATES_FOLDER)) {
                folders.add(entry.split("/")[0]);
            }
            for (String folder : folders) {
                String[] images = getAssets().list(TEMPLATES_FOLDER + "/" + folder);
                // A plain file has no children; only folders with images become rows.
                if (images == null || images.length == 0) continue;
                // Sorting fixes which image is images[0]: the first name alphabetically, so a.png
                // comes before b.png.
                Arrays.sort(images);
                list.add(new CategoryModel(TEMPLATES_FOLDER, folder, images.length, images[0]));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        binding.rvCategoryRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.rvCategoryRecycler.setAdapter(new CategoryAdapter(list, this));
    }
}
