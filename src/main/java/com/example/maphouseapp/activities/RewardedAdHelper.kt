/*
 * Shows a rewarded video ad and runs a caller-supplied action only if the user earned the reward.
 * When the app's purchase flag is set, nothing is shown and the action is never invoked. Otherwise
 * a blocking loading dialog appears while up to three ad units are requested one after another,
 * each failure starting the next. The dialog, the shared full-screen callback and the accessGiven
 * flag are captured by every load callback, so whichever unit loads first is shown with the same
 * reward handling.
 */
package com.example.maphouseapp.activities

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.WindowManager
import android.widget.Toast
import com.example.maphouseapp.AppHouse
import com.example.maphouseapp.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/**
 * Holds no state of its own, so each call sets up its own dialog, flag and callbacks
 * independently.
 */
class RewardedAdHelper {
    fun loadAndShowRewardedAdWithCallback(
     activity: Activity,
     doOnRewardEarned: () -> Unit
    ) {
        // The listener only records the reward here; the action itself waits until the ad is
        // dismissed, so it runs after the ad screen has closed.
        var accessGiven = false
        val onUserEarnedRewardListener = OnUserEarnedRewardListener {
            accessGiven = true
        }
        // With the purchase flag true the method returns silently and doOnRewardEarned is not
        // called.
        if (!AppHouse.isIsInAppPurchased) {
            // The dialog cannot be cancelled by back or outside touch, so it stays until a load
            // succeeds or the last fallback fails.
            val mDialog = Dialog(activity)
            mDialog.setContentView(R.layout.layout_interstitial_ad_dialog)
            mDialog.setCancelable(false)
            mDialog.setCanceledOnTouchOutside(false)
            // Matching the parent size with a transparent background makes the dialog cover the
            // whole screen and block input while loading.
            mDialog.window!!
                .setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            mDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            mDialog.show()
            // The same request is reused for all three attempts, and each may wait up to 5000 ms
            // on HTTP before failing, so the waits add up across fallbacks.
            val adRequest = AdRequest.Builder().setHttpTimeoutMillis(5000).build()
            // Attached to whichever ad finally loads, so reward handling is identical for all
            // three units.
            val fullScreenContentCallback: FullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {

                    Log.d("441_mRewardedAdTag_", "Ad dismissed fullscreen content.")
                    // If the user closes the ad before earning the reward, the flag is still false
                    // and the action is skipped.
                    if (accessGiven){
                        doOnRewardEarned()
                    }

                }

                // The loading dialog is already dismissed by then, so the user sees nothing
                // further and the action does not run.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.e("441_mRewardedAdTag_", "Ad failed to show: ")

                }

                override fun onAdShowedFullScreenContent() {
                    Log.d("441_mRewardedAdTag_", "Ad showed fullscreen content.")

                }
            }
            // Tries the high, then the medium, then the normal ad unit
            RewardedAd.load(
                activity,
                activity.getString(R.string.admob_rewarded_video_ad_fragment_hf),
                adRequest,
                object : RewardedAdLoadCallback() {
                    // The next load starts inside this failure callback, which keeps the attempts
                    // strictly sequential rather than parallel.
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        Log.e("441_mRewardedAdTag_", "Failed High: "+loadAdError.message)
                        RewardedAd.load(
                            activity,
                            activity.getString(R.string.admob_rewarded_video_ad_fragment_mf),
                            adRequest,
                            object : RewardedAdLoadCallback() {
                                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                    Log.e("441_mRewardedAdTag_", "Failed Medium: "+loadAdError.message)
                                    RewardedAd.load(
                                        activity,
                                        activity.getString(R.string.admob_rewarded_video_ad),
                                        adRequest,
                                        object : RewardedAdLoadCallback() {
                                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                                Log.e("441_mRewardedAdTag_", "Failed Normal: "+loadAdError.message)
                                                Toast.makeText(activity
                                                    ,"no ads available",
                                                    Toast.LENGTH_SHORT).show()
                                                // This is the only failure path that closes the
                                                // dialog, after all three units have failed.
                                                mDialog.dismiss()
                                            }

                                            override fun onAdLoaded(ad: RewardedAd) {
                                                Log.d("441_mRewardedAdTag_", "Normal Ad loaded.")
                                                mDialog.dismiss()
                                                // The callback is set before show so that the
                                                // dismissal event reaches it and can check the
                                                // reward flag.
                                                ad.fullScreenContentCallback = fullScreenContentCallback
                                                ad.show(activity, onUserEarnedRewardListener)
                                            }
                                        })
                                }

                                override fun onAdLoaded(ad: RewardedAd) {
                                    mDialog.dismiss()
                                    ad.fullScreenContentCallback = fullScreenContentCallback
                                    ad.show(activity, onUserEarnedRewardListener)
                                    Log.d("441_mRewardedAdTag_", "High Medium Ad loaded.")
                                }
                            })

                    }

                    override fun onAdLoaded(ad: RewardedAd) {
                        mDialog.dismiss()
                        ad.fullScreenContentCallback = fullScreenContentCallback
                        ad.show(activity, onUserEarnedRewardListener)
                        Log.d("441_mRewardedAdTag_", "High Reward Ad loaded.")
                    }
                })
        }
    }

}
