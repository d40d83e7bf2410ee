/*
 * Shows one image full screen, loaded with Glide from an integer resource id passed in the extras,
 * and may show an interstitial to users without the purchase.
 */
package com.example.maphouseapp.activities

import android.os.Bundle
import com.bumptech.glide.Glide
import com.example.maphouseapp.AppHouse
import com.example.maphouseapp.databinding.ActivityFullScreenImageViewBinding

class FullScreenImageViewActivity : BaseActivity() {

    lateinit var bindingGGI: ActivityFullScreenImageViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindingGGI = ActivityFullScreenImageViewBinding.inflate(layoutInflater)
        setContentView(bindingGGI.root)


        Glide
            .with(contextAS)
            .load(extras!!.getInt("clickedImageID"))
            .into(bindingGGI.imageView)

        // The savedInstanceState guard limits the interstitial check to first creation, so
        // recreating the activity, for example after rotation, does not run it again.
        if (savedInstanceState == null) {
            if (!AppHouse.isIsInAppPurchased) {
                if (BaseActivity.adsCounter % AppHouse.adInterval == 0) {
                    AppHouse.showInterstitial(this, null)
                }
            }
        }
    }
}
