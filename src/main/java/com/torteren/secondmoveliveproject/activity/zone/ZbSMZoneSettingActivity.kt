/*
 * Lets the user pick between a photo mode and a video mode, then opens ReleaseDynamicSMActivity
 * and closes itself. onCreate reads the target id from the launching intent, wires the back button
 * and click listeners, and then applies photo mode as the starting choice. Each tap on a mode row
 * calls setModel, which records the choice and swaps the selected and normal backgrounds and text
 * colours between the two rows. The release button passes the target id on to the next screen.
 */
package com.torteren.secondmoveliveproject.activity.zone

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.databinding.ActivitySmZoneSettingBinding

class ZbSMZoneSettingActivity : BaseActivityNew() {

    companion object {
        const val MODEL_PHOTO = 1
        const val MODEL_VIDEO = 2
    }

    private lateinit var binding: ActivitySmZoneSettingBinding
    /**
     * Starts as photo mode; setModel overwrites it on every mode tap.
     */
    private var selectModel = MODEL_PHOTO
    private var targetId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySmZoneSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra falls back to an empty string, so targetId is never null when it is
        // forwarded.
        targetId = intent.getStringExtra("im_target_id") ?: ""
        initValue()
        initListener()
        // Runs after the listeners are set, so the screen always opens with the photo row
        // highlighted, whatever the layout's default look is.
        setModel(MODEL_PHOTO)
    }

    private fun initValue() {
        binding.inLayout.ivTopBack.visibility = View.VISIBLE
        binding.inLayout.ivTopBack.setOnClickListener { finish() }
    }

    private fun initListener() {
        binding.llModelPhoto.setOnClickListener { setModel(MODEL_PHOTO) }
        binding.llModelVideo.setOnClickListener { setModel(MODEL_VIDEO) }
        binding.tvRelease.setOnClickListener {
            val intent = Intent(this, ReleaseDynamicSMActivity::class.java)
            intent.putExtra("im_target_id", targetId)
            startActivity(intent)
            // Finishing here means Back from the release screen skips this one.
            finish()
        }
    }

    private fun setModel(model: Int) {
        selectModel = model
        // Any value other than MODEL_PHOTO takes the video branch, e.g. both 2 and 7 highlight the
        // video row.
        if (model == MODEL_PHOTO) {
            binding.llModelPhoto.setBackgroundResource(R.drawable.zone_shape_model_select)
            binding.llModelVideo.setBackgroundResource(R.drawable.zone_shape_model_normal)
            binding.tvModelPhoto.setTextColor(resources.getColor(R.color.zone_model_select))
            binding.tvModelPhotoDes.setTextColor(resources.getColor(R.color.zone_model_select))
            binding.tvModelVideo.setTextColor(resources.getColor(R.color.zone_model_normal))
            binding.tvModelVideoDes.setTextColor(resources.getColor(R.color.zone_model_normal))
        } else {
            binding.llModelPhoto.setBackgroundResource(R.drawable.zone_shape_model_normal)
            binding.llModelVideo.setBackgroundResource(R.drawable.zone_shape_model_select)
            binding.tvModelPhoto.setTextColor(resources.getColor(R.color.zone_model_normal))
            binding.tvModelPhotoDes.setTextColor(resources.getColor(R.color.zone_model_normal))
            binding.tvModelVideo.setTextColor(resources.getColor(R.color.zone_model_select))
            binding.tvModelVideoDes.setTextColor(resources.getColor(R.color.zone_model_select))
        }
    }
}
