/*
 * Collects a positive and a negative prompt on a full-screen page, then passes them with the image
 * uri it received to MainGGISwapFaceActivity. Users with the purchase go straight through and see
 * no ad views. Other users must pass a connection check, and they reach the next screen through
 * the callback of a rewarded ad helper. Back navigation returns to MainActivity instead of simply
 * finishing.
 */
package com.example.maphouseapp.activities

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import com.example.maphouseapp.AppHouse
import com.example.maphouseapp.databinding.ActivityPromptsBinding

class PromptsActivity : BaseActivity() {

    lateinit var binding: ActivityPromptsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The title feature and fullscreen flag are set before setContentView, because window
        // features must be requested before content is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        binding = ActivityPromptsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (AppHouse.isIsInAppPurchased) {
            binding.ivAdTv.visibility = View.GONE
            binding.adViewFrameLayout.visibility = View.GONE
        } else {
            AppHouse.createAndGetAdaptiveAd(
                this,
                binding.adViewFrameLayout,
                AppHouse.getBannerAd(1)
            )
        }
    }

    /**
     * Does not call super, so back never finishes this activity directly. CLEAR_TOP with
     * SINGLE_TOP reuses an existing MainActivity in the task and removes the activities above it,
     * this one included.
     */
    override fun onBackPressed() {
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
    }

    /**
     * Takes a View to match a click handler signature and only routes to the back behaviour.
     */
    fun finish(view: View) {
        onBackPressed()
    }

    // Treats the device as online only when a cellular or Wi-Fi transport is active
    fun internetCheck(c: Context): Boolean {
        val connectivityManager =
            c.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val network = connectivityManager.activeNetwork
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            return if (capabilities != null) {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            } else false
        } else {
            // Below Android Q any network type counts, and a connection that is still being set up
            // also passes.
            val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
            return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
        }
    }

    fun moveToImageGeneration() {
        val intent = Intent(contextAS, MainGGISwapFaceActivity::class.java)
        // Forwards the uri extra unchanged. The prompts are trimmed, so blank fields arrive as
        // empty strings.
        intent.putExtra("uri", extras!!.getParcelable<Uri>("uri"))
        intent.putExtra(
            "positivePrompt", binding.etPositivePrompt.text.toString().trim()
        )
        intent.putExtra(
            "negativePrompt", binding.etNegativePrompt.text.toString().trim()
        )
        startActivity(intent)
    }
    fun moveToSwapActivity(view: View) {
        if (AppHouse.isIsInAppPurchased) {
            moveToImageGeneration()
        } else {
            if (internetCheck(contextAS!!)) {
                // Navigation is left to the lambda given to the helper rather than happening at
                // once.
                RewardedAdHelper().loadAndShowRewardedAdWithCallback(this) {
                    moveToImageGeneration()
                }
            } else {
                showASToast("No Internet Available!", Toast.LENGTH_LONG, Gravity.CENTER)
            }
        }
    }
}
