/*
 * Previews one AI template: it rebuilds the template from a JSON string extra, then shows its base
 * image at the top and its image list in a two-column grid, after setting up ads.
 */
package com.example.maphouseapp.activities

import android.os.Bundle
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.example.maphouseapp.AppHouse
import com.example.maphouseapp.R
import com.example.maphouseapp.adapters.AITemplatesGridAdapter
import com.example.maphouseapp.databinding.ActivityAitemplatePreviewBinding
import com.example.maphouseapp.models.AITemplatesModel
import com.google.gson.Gson

class AITemplatePreviewActivity : BaseActivity() {
    private lateinit var binding: ActivityAitemplatePreviewBinding

    lateinit var aiTemplatesModel: AITemplatesModel
    var aiTemplatesGridAdapter: AITemplatesGridAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAitemplatePreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (!AppHouse.isIsInAppPurchased) {
            // The interstitial shows only when adsCounter is an exact multiple of adInterval; with
            // an interval of 3, counts 0, 3 and 6 show it. Nothing checks savedInstanceState, so a
            // recreated activity runs this again.
            if (adsCounter % AppHouse.adInterval == 0) {
                AppHouse.showInterstitial(this, null)
            }
        }

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        AppHouse.createAndGetAdaptiveAd(
            this,
            findViewById<FrameLayout>(R.id.ad_view_container),
            AppHouse.getBannerAd(1)
        )


        val gson: Gson = Gson()
        // extras!! throws when the activity was started without extras. The Glide and adapter
        // steps below read the lateinit model, so they must stay after this parse.
        aiTemplatesModel = gson.fromJson(
            extras!!.getString("clickedModel"),
            AITemplatesModel::class.java
        )

        Glide
            .with(contextAS)
            .load(aiTemplatesModel.baseImg)
            .into(binding.ivInput)




        aiTemplatesGridAdapter = AITemplatesGridAdapter(aiTemplatesModel.allImages, contextAS)

        binding.rvDesigns.layoutManager = GridLayoutManager(contextAS, 2)
        binding.rvDesigns.adapter = aiTemplatesGridAdapter
    }

}
