/*
 * Home screen that only routes: each button starts one screen with a plain Intent. The large
 * banner is loaded into adViewContainer, or the container is hidden for buyers.
 */
package com.example.maphouseapp.activities;

import android.content.Intent;
import android.os.Bundle;

import com.example.maphouseapp.AppHouse;
import com.example.maphouseapp.databinding.ActivityMain2Binding;

/**
 * Home screen: a new map, the template categories, the saved maps and sketch to design. The other
 * screens return here with CLEAR_TOP.
 */
public class MainActivity extends BaseActivity {

    ActivityMain2Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMain2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A fixed 320x100 banner from slot 0, unlike the adaptive banners on the other screens.
        AppHouse.loadLargeBannerAd(this, binding.adViewContainer);

        binding.homeBtn1.setOnClickListener(v -> startActivity(new Intent(this, CreateMapActivity.class)));
        binding.homeBtn2.setOnClickListener(v -> startActivity(new Intent(this, CategoryActivity.class)));
        binding.homeBtn3.setOnClickListener(v -> startActivity(new Intent(this, MyMapActivity.class)));
        binding.ivAI.setOnClickListener(v -> startActivity(new Intent(this, ImageSelectionAndTemplatesActivity.class)));
    }
}
