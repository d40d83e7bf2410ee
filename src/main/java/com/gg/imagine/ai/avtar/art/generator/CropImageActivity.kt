/*
 * Full-screen activity that hosts a CropImageFragment for the Uri in its "uri" extra. Back presses
 * go through close() to MainActivity, and onCroppingFinished opens PromptsActivity with the same
 * extra. extras and contextAS come from BaseActivity.
 */
package com.gg.imagine.ai.avtar.art.generator

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Window
import android.view.WindowManager

import com.example.maphouseapp.R
import com.example.maphouseapp.activities.BaseActivity
import com.example.maphouseapp.activities.CropImageFragment
import com.example.maphouseapp.activities.MainActivity
import com.example.maphouseapp.activities.PromptsActivity

class CropImageActivity : BaseActivity() {
    fun close() {
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TOP with SINGLE_TOP finishes the activities above an existing MainActivity in the
        // task and delivers this intent to it through onNewIntent instead of creating a new
        // instance.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        )
        startActivity(intent)
    }

    override fun onBackPressed() {
        close()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run before setContentView, because requesting a window feature after the
        // content is set throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_crop_image)

        // extras!! throws if absent, and the fragment gets the "uri" extra as passed. A re-created
        // activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) supportFragmentManager
            .beginTransaction()
            .add(
                R.id.clMain,
                CropImageFragment(extras!!.getParcelable<Uri>("uri")),
                ""
            )
            .commit()
    }

    fun onCroppingFinished() {
        val intent = Intent(contextAS, PromptsActivity::class.java)
        // The Uri is read again from extras, so PromptsActivity gets the same value the fragment
        // received.
        intent.putExtra("uri", extras!!.getParcelable<Uri>("uri"))

        startActivity(intent)
    }
}
