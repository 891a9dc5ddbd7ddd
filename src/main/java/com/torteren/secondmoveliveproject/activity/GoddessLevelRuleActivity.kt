/*
 * Displays the level rules as two vertical lists, one built from GoddessLevelHelper's man level
 * list and one from its goddess level list, each with its own GoddessLevelAdapter. onCreate reads
 * an optional user passed in the intent, attaches the back button, then fills both RecyclerViews.
 */
package com.torteren.secondmoveliveproject.activity

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.torteren.secondmoveliveproject.adapter.GoddessLevelAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.UserInfoBean
import com.torteren.secondmoveliveproject.databinding.ActivityGoddessLevelRuleBinding
import com.torteren.secondmoveliveproject.utils.helper.GoddessLevelHelper

class GoddessLevelRuleActivity : BaseActivityNew() {

    private lateinit var binding: ActivityGoddessLevelRuleBinding
    private lateinit var adapter: GoddessLevelAdapter
    private lateinit var adapterGoddess: GoddessLevelAdapter

    private var otherInfo: UserInfoBean.DataBean? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGoddessLevelRuleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.rlHead)
        // The "other_info" extra is optional: when it is absent otherInfo stays null, and when
        // present it must be a UserInfoBean.DataBean or the cast throws.
        intent.getSerializableExtra("other_info")?.let {
            otherInfo = it as UserInfoBean.DataBean
        }
        initListener()
        initView()
        initData()
    }


    private fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    private fun initData() {
        // The third argument tells the adapter which list it shows: false for the man levels here,
        // true for the goddess levels below.
        adapter = GoddessLevelAdapter(this,GoddessLevelHelper.getManLevelList(),false)
        binding.rvLevel.adapter = adapter
        binding.rvLevel.layoutManager = LinearLayoutManager(this)
        adapterGoddess = GoddessLevelAdapter(this,GoddessLevelHelper.getGoddessLevelList(),true)
        binding.rvLevelGoddess.adapter = adapterGoddess
        binding.rvLevelGoddess.layoutManager = LinearLayoutManager(this)
    }


    private fun initView() {

    }
}
