/*
 * Shows the intimacy-level rules screen for the current user and one other user. The other user
 * comes from the serializable intent extra "other_info". The fixed list of levels from
 * GoddessLevelHelper fills a vertical RecyclerView. If the extra is present, the other user's
 * avatar, level label and progress bar are filled in. The logged-in user's avatar is always loaded
 * from UserBeanHelper. onCreate must inflate the binding before initListener, initView and
 * initData, since all three read views from it.
 */
package com.torteren.secondmoveliveproject.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.torteren.secondmoveliveproject.adapter.RelationLevelAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.UserInfoBean
import com.torteren.secondmoveliveproject.databinding.ActivityRelationLevelRuleBinding
import com.torteren.secondmoveliveproject.utils.GlideUtils
import com.torteren.secondmoveliveproject.utils.helper.GoddessLevelHelper
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper

class RelationLevelRuleActivity : BaseActivityNew() {

    private var otherInfo: UserInfoBean.DataBean? = null
    private lateinit var adapter: RelationLevelAdapter
    private lateinit var binding: ActivityRelationLevelRuleBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRelationLevelRuleBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        //解决沉浸式头部关系
        setTopPadding(binding.rlHead);

        // A missing extra gives null and leaves the other-user views unfilled; an extra of another
        // type makes this cast throw ClassCastException.
        otherInfo = intent.getSerializableExtra("other_info") as UserInfoBean.DataBean?


        initListener()
        initView()
        initData()
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }

    }

    private fun initView() {

        val levelList = GoddessLevelHelper.getLevelList()
        adapter = RelationLevelAdapter(this, levelList)
        binding.rvLevel.adapter = adapter
        binding.rvLevel.layoutManager = LinearLayoutManager(this)

    }

    private fun initData() {
        // The mutable property is copied into a local value so the null check smart-casts it for
        // the rest of the block.
        val otherInfo = this.otherInfo
        if (otherInfo != null) {
            val avatarRight = otherInfo.pic
            GlideUtils.loadReduceAvatar(avatarRight, binding.ivAvatarRight)

            // 亲密等级
            val levelNumber = otherInfo.diaIntimacyLevel
            binding.tvLevel.setText("lv" + levelNumber)
            // 当前亲密度，为空时按0处理
            val currentValueStr = otherInfo.diaIntimacy
            // A null or empty value becomes 0; any other non-numeric text makes toInt throw
            // NumberFormatException.
            var currentValue = if (currentValueStr.isNullOrEmpty()) 0 else currentValueStr.toInt()
            // 距离下一级还差的亲密度
            val nextLevelValue = otherInfo.diaIntimacyNext
            // Example: with next 100 and current 30, diffValue is 70, the label reads
            // "30（还需70可升级）", and the bar gets max 100 and progress 30.
            val diffValue = nextLevelValue - currentValue
            // 进度条最大值为下一级数值
            val maxValue = nextLevelValue
            // 设置当前亲密度和距离下一级差值
            binding.tvCurrentValue.setText(currentValue.toString() + "（还需" + diffValue + "可升级）")
            // 设置下一级数值
            binding.tvNextValue.setText(nextLevelValue.toString())
            // 设置进度条最大值和进度
            binding.progressBar.max = maxValue
            // ProgressBar clamps progress to its max, so a current value above the next-level
            // value shows a full bar.
            binding.progressBar.progress = currentValue
        }
        // This runs whether or not the other user was supplied, so the left avatar is set
        // independently of the block above.
        val userBean = UserBeanHelper.getUserBean(this)
        // 登录用户头像
        if (userBean != null) {
            val avatarLeft = userBean.getData().pic
            GlideUtils.loadReduceAvatar(avatarLeft, binding.ivAvatarLeft)
        }
    }
}
