/*
 * Grid of one template folder: the "asset_path" extra names an assets folder, whose entry names
 * become TemplateModels, and "subtype" becomes the title. The list and both extras go to
 * TemplateAdapter. The screen follows the same interstitial counter rule as PreviewActivity.
 */
package com.example.maphouseapp.activities;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.example.maphouseapp.AppHouse;
import com.example.maphouseapp.adapters.TemplateAdapter;
import com.example.maphouseapp.databinding.ActivitySubcategoryBinding;
import com.example.maphouseapp.models.TemplateModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The images of one template folder ("asset_path"), titled with its name ("subtype").
 */
public class SubCategoryActivity extends BaseActivity {

    ActivitySubcategoryBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySubcategoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (!AppHouse.isIsInAppPurchased()) {
            if (adsCounter % AppHouse.adInterval == 0) {
                AppHouse.showInterstitial(this, null);
            }
        }

        AppHouse.createAndGetAdaptiveAd(this, binding.adViewContainer, AppHouse.getBannerAd(1));

        binding.ivBack.setOnClickListener(v -> onBackPressed());

        String subtype = getIntent().getStringExtra("subtype");
        String assetPath = getIntent().getStringExtra("asset_path");
        binding.tvTitle.setText(subtype);

        ArrayList<TemplateModel> list = new ArrayList<>();
        try {
            // AssetManager.list returns the names of the entries directly inside the folder,
            // without the folder prefix. Sorting makes the grid alphabetical by string, so
            // "10.png" comes before "2.png".
            String[] images = getAssets().list(assetPath);
            Arrays.sort(images);
            for (String image : images) {
                list.add(new TemplateModel(image));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        binding.rvCategoryRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        binding.rvCategoryRecycler.setAdapter(new TemplateAdapter(list, this, assetPath, subtype));
    }
}
