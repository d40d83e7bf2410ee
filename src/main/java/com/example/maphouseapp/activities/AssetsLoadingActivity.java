/*
 * Shows a timed loading screen on first launch, then lets the user continue to MainActivity; later
 * launches go straight there. A Runnable reposts itself every 10 seconds and advances a step
 * counter, which changes the heading at each step and reveals the next button at step 3. onResume
 * schedules the first tick, and onPause and onStop cancel pending ticks, so the countdown halts
 * while the screen is hidden. The starting step can come from the "step" intent extra.
 */
package com.example.maphouseapp.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.example.maphouseapp.AppHouse;
import com.example.maphouseapp.databinding.ActivityAssetsLoadingBinding;
import com.example.maphouseapp.utils.PrefManager;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

public class AssetsLoadingActivity extends BaseActivity {

    Activity activity = this;
    Context context = this;
    ActivityAssetsLoadingBinding binding;
    Handler handler;
    /**
     * Steps 1 to 3 each set a heading; values above 3 change nothing visible.
     */
    int step = 1;

    private void initViews() {
        UltimateBarX.statusBarOnly(this)
                .fitWindow(true)
                .transparent()
                .colorRes(android.R.color.transparent)
                .light(true)
                .apply();

        PrefManager prefManager = new PrefManager(context);

        // A returning user is sent to MainActivity, but finish() does not return, so the rest of
        // this method still runs.
        if (!prefManager.isFirstTimeLaunch()) {
            prefManager.setFirstTimeLaunch(false);
            startActivity(new Intent(activity, MainActivity.class));
            finish();
        }

        handler = new Handler();

        binding.constrainNext.setOnClickListener(view -> {
            prefManager.setFirstTimeLaunch(false);
            startActivity(new Intent(activity, MainActivity.class));
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        // Super is not called, so Back shows a toast instead of closing the screen.
        showASToast("Please wait data is Initializing...");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAssetsLoadingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        step = getIntent().getIntExtra("step", step);

        AppHouse.loadBigBannerAd(this, binding.adViewContainer);

        initViews();
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Log.e("LoadingFakeActivity_1", "value__1 - " + step);
            // Trace from step 1: ticks at 10, 20 and 30 seconds show loading, then initializing,
            // then done; the third tick sees step 3 and does not repost.
            if (step < 3) {
                handler.postDelayed(runnable, 10000);
            }
            if (step == 1) {
                binding.tvHeading.setText("Please wait Assets are loading...");
            } else if (step == 2) {
                binding.tvHeading.setText("Initializing data...");
            } else if (step == 3) {
                binding.animView0.setVisibility(View.INVISIBLE);
                binding.constrainNext.setVisibility(View.VISIBLE);
                binding.tvHeading.setText("All done you may proceed now...");
            }
            step++;
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (handler != null && runnable != null) {
            // Runs after onCreate has created the handler; each resume restarts the 10-second wait
            // from the current step.
            handler.postDelayed(runnable, 10000);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }
}
