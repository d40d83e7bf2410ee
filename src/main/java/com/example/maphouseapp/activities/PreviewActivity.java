/*
 * Full-screen image screen: it may show an interstitial, adds a banner, and has Glide load the
 * "asset_path" extra into pvDisplayImage.
 */
package com.example.maphouseapp.activities;

import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.example.maphouseapp.AppHouse;
import com.example.maphouseapp.databinding.ActivityPreviewBinding;

/**
 * Shows the image at "asset_path": an asset URL (file:///android_asset/...) or a file path.
 */
public class PreviewActivity extends BaseActivity {

    ActivityPreviewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (!AppHouse.isIsInAppPurchased()) {
            // Only non-buyers see an interstitial, and only when adsCounter is a multiple of
            // adInterval. With an interval of 3, counts 0 and 3 show one and count 1 does not.
            if (adsCounter % AppHouse.adInterval == 0) {
                AppHouse.showInterstitial(this, null);
            }
        }

        AppHouse.createAndGetAdaptiveAd(this, binding.adViewContainer, AppHouse.getBannerAd(1));

        binding.ivBack.setOnClickListener(v -> onBackPressed());

        Glide.with(this).load(getIntent().getStringExtra("asset_path")).into(binding.pvDisplayImage);
    }
}
