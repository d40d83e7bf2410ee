/*
 * Receives the server's reply to the image-generation request from MainGGISwapFaceActivity and
 * turns it into the on-screen result. Retrofit calls either onResponse or onFailure. onResponse
 * decodes the first Base64 image into the activity's currentGGIBitmap, swaps the loading views for
 * the result views, and wires the share, download and watermark taps. Each of those actions runs
 * directly for purchasers; for everyone else it needs an internet connection and runs only as the
 * callback of a completed rewarded ad. Both paths finish through hideProgressBar, which re-enables
 * leaving via back.
 */
package com.example.maphouseapp.activities

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.Gravity
import android.view.View
import android.widget.Toast

import com.bumptech.glide.Glide
import com.example.maphouseapp.AppHouse
import com.google.gson.JsonElement

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FaceSwapCallback(private val activity: MainGGISwapFaceActivity) : Callback<JsonElement> {
    /**
     * Network errors end here; the result views stay hidden, so the activity's back handler leaves
     * without offering a download.
     */
    override fun onFailure(call: Call<JsonElement>, t: Throwable) {
        t.printStackTrace()
        Toast.makeText(
            activity,
            t.message + " Error happened!, Check internet and try again",
            Toast.LENGTH_LONG
        ).show()
        activity.hideProgressBar()
    }

    override fun onResponse(
        call: Call<JsonElement>,
        response: Response<JsonElement>
    ) {
        try {
            // A missing body, as on a non-2xx reply, prints as "null", which JSONObject rejects,
            // so that case falls into the catch below like any malformed reply.
            val json = JSONObject(response.body().toString())
            // Generated images come as Base64 strings in "images"; only the first is read,
            // matching the request's batch size of 1.
            val imageBase64: String = json.getJSONArray("images").getString(0)
            val imageBytes = Base64.decode(imageBase64, Base64.DEFAULT)
            // Share, download and watermark stamping all read this bitmap later.
            activity.currentGGIBitmap =
                BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            activity.bindingGGI.ivResult.visibility = View.VISIBLE
            activity.bindingGGI.bar.visibility = View.GONE
            activity.bindingGGI.llShare.visibility = View.VISIBLE
            activity.bindingGGI.llDownload.visibility = View.VISIBLE
            activity.bindingGGI.ivLogo.visibility = View.GONE
            // These listeners are bound only after a successful decode, so the buttons never act
            // before currentGGIBitmap is set.
            activity.bindingGGI.llShare.setOnClickListener { view ->
                if (AppHouse.isIsInAppPurchased()) {
                    activity.shareGGIImageUri()
                } else {
                    if (activity.internetCheck(activity.contextAS!!)) {
                        RewardedAdHelper().loadAndShowRewardedAdWithCallback(
                            activity,
                            activity::shareGGIImageUri
                        )
                    } else {
                        activity.showASToast(
                            "No Internet Available!",
                            Toast.LENGTH_LONG,
                            Gravity.CENTER
                        )
                    }
                }
            }
            activity.bindingGGI.llDownload.setOnClickListener { view ->
                if (AppHouse.isIsInAppPurchased()) {
                    // false keeps the user on the result screen after saving; the back-press
                    // dialog sets it true instead.
                    activity.shouldExitAfterSaveToGallery = false
                    activity.askPermissionForDownloadToGallery()
                } else {
                    if (activity.internetCheck(activity.contextAS!!)) {
                        RewardedAdHelper().loadAndShowRewardedAdWithCallback(
                            activity
                        ) {
                            activity.shouldExitAfterSaveToGallery = false
                            activity.askPermissionForDownloadToGallery()
                        }
                    } else {
                        activity.showASToast(
                            "No Internet Available!",
                            Toast.LENGTH_LONG,
                            Gravity.CENTER
                        )
                    }
                }
            }
            // Save and share check this overlay's visibility to decide whether to stamp the
            // watermark into the file.
            if (AppHouse.isIsInAppPurchased()) {
                activity.bindingGGI.clWaterMark.visibility = View.GONE
            } else {
                activity.bindingGGI.clWaterMark.visibility = View.VISIBLE
                activity.bindingGGI.clWaterMark.setOnClickListener {
                    AlertDialog.Builder(activity)
                        .setTitle("Remove Watermark?")
                        .setMessage("You can remove watermark after watching an ad or buy subscription")
                        .setNegativeButton("Cancel") { dialogInterface: DialogInterface, i: Int ->
                            dialogInterface.dismiss()
                        }
                        .setPositiveButton("Remove Watermark (Ad)") { dialogInterface: DialogInterface, i: Int ->
                            dialogInterface.dismiss()
                            if (activity.internetCheck(activity.contextAS!!)) {
                                // Hiding the overlay once the ad completes is what drops the
                                // watermark from later saves and shares.
                                RewardedAdHelper().loadAndShowRewardedAdWithCallback(
                                    activity
                                ) { activity.bindingGGI.clWaterMark.visibility = View.GONE }
                            } else {
                                activity.showASToast(
                                    "No Internet Available!",
                                    Toast.LENGTH_LONG,
                                    Gravity.CENTER
                                )
                            }
                        }
                        .show()
                }
            }
            Glide.with(activity).load(activity.currentGGIBitmap)
                .into(activity.bindingGGI.ivResult)
        } catch (e: Exception) {
            // Any parse or decode failure only shows a toast, and the loading views stay as they
            // were.
            e.printStackTrace()
            Toast.makeText(
                activity,
                e.message + " Error happened!, Check internet and try again",
                Toast.LENGTH_LONG
            ).show()
        }
        // Runs after success and failure alike, hiding the cancel button that onBackPressed
        // checks.
        activity.hideProgressBar()
    }
}
