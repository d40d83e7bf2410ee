/*
 * Lists the PNG files in CreateMapActivity's saved-maps folder as a two-column grid, newest first,
 * and shows iv_empty instead when there are none. onCreate only builds the layout, the banner and
 * the back button. onResume reads the folder again and sets a fresh adapter every time, so a map
 * saved on another screen appears on return.
 */
package com.example.maphouseapp.activities;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.example.maphouseapp.AppHouse;
import com.example.maphouseapp.adapters.MyMapsAdapter;
import com.example.maphouseapp.databinding.ActivityMyMapBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The maps saved by CreateMapActivity, newest first, or iv_empty when there are none. The list is
 * read again each time the screen returns.
 */
public class MyMapActivity extends BaseActivity {

    ActivityMyMapBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyMapBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        AppHouse.createAndGetAdaptiveAd(this, binding.adViewContainer, AppHouse.getBannerAd(1));

        binding.ivBack.setOnClickListener(v -> onBackPressed());
        binding.rvCategoryRecycler.setLayoutManager(new GridLayoutManager(this, 2));
    }

    @Override
    protected void onResume() {
        super.onResume();
        ArrayList<File> list = new ArrayList<>();
        // listFiles returns null when the folder cannot be listed, and the null check below turns
        // that into an empty list. The filter keeps only regular files ending in .png in any
        // letter case, so "A.PNG" counts and a sub-folder never does.
        File[] files = CreateMapActivity.getSavedMapsFolder(this).listFiles(
                file -> file.isFile() && file.getName().toLowerCase().endsWith(".png"));
        if (files != null) {
            // b is compared with a, so the order is descending: a file modified at 2000 ms comes
            // before one modified at 1000 ms.
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            list.addAll(Arrays.asList(files));
        }
        // The two visibilities are always opposite, so exactly one of iv_empty and the grid is
        // shown.
        binding.ivEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        binding.rvCategoryRecycler.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        binding.rvCategoryRecycler.setAdapter(new MyMapsAdapter(list, this));
    }
}
