/*
 * Shows a level detail dialog from a LevelDetailBean: two goddess level icons and a vertical list
 * of the bean's functionInfos through LevelDetailAdapter. The close icon and confirm text only
 * dismiss it, while the detail text dismisses it and then opens LevelDetailActivity from the
 * hosting activity.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.torteren.secondmoveliveproject.activity.LevelDetailActivity
import com.torteren.secondmoveliveproject.adapter.LevelDetailAdapter
import com.torteren.secondmoveliveproject.bean.LevelDetailBean
import com.torteren.secondmoveliveproject.databinding.DialogLevelUpDetailBinding
import com.galsabex.common.utils.TagUtils

class DialogLevelUpDetail(act: Activity, bean: LevelDetailBean) {

    var binding: DialogLevelUpDetailBinding
    var dialog: AlertDialog?
    var adapter: LevelDetailAdapter

    init {
        binding = DialogLevelUpDetailBinding.inflate(act.layoutInflater)

        dialog = DialogUtils.showNormalDialog(act, binding.root, 32, false)

        binding.ivClose.setOnClickListener {
            dialog!!.dismiss()
        }
        binding.tvKnow.setOnClickListener {
            dialog!!.dismiss()
        }

        binding.tvDetail.setOnClickListener {
            dialog!!.dismiss()
            act.startActivity(Intent(act, LevelDetailActivity::class.java))
        }

        // Both icons go through TagUtils.setGoddessLevel, the today level into ivLevelToday and
        // the yesterday level into ivLevelNow.
        TagUtils.setGoddessLevel(binding.ivLevelToday, bean.todayGoddessLevel)
        TagUtils.setGoddessLevel(binding.ivLevelNow, bean.yesterdayGoddessLevel)

        // functionInfos must be non-null, or the !! throws during construction before the list is
        // attached.
        adapter = LevelDetailAdapter(bean.functionInfos!!)
        binding.rv.layoutManager = LinearLayoutManager(act)
        binding.rv.adapter = adapter
    }
}
