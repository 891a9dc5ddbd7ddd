/*
 * Shows a fixed waiting layout with no data, requests or state. The back arrow and the confirm
 * button both just close the screen, so leaving it never changes anything elsewhere.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.databinding.ActivityMasterAuthWaitBinding

class CircleMasterAuthWaitActivity : BaseActivityNew() {

    lateinit var binding: ActivityMasterAuthWaitBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMasterAuthWaitBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvConfirm.setOnClickListener {
            finish()
        }


    }


}
