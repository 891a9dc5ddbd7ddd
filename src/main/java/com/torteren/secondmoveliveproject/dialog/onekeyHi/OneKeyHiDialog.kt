/*
 * Shows a dialog of recommended users in a two-column grid backed by OneKeyHiAdapter, with a close
 * button that dismisses it.
 */
package com.torteren.secondmoveliveproject.dialog.onekeyHi

import android.app.Activity
import android.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import com.torteren.secondmoveliveproject.adapter.onekeyHi.OneKeyHiAdapter
import com.torteren.secondmoveliveproject.bean.onekeyHi.RecommendHiUserBean
import com.torteren.secondmoveliveproject.databinding.DialogOneKeyHiGirlBinding
import com.torteren.secondmoveliveproject.dialog.DialogUtils

/**
 * 一键打招呼弹窗（-----女生推荐）
 */
class OneKeyHiDialog(var act: Activity, var list: ArrayList<RecommendHiUserBean>) {
    var binding: DialogOneKeyHiGirlBinding
    /**
     * Nullable, so the close listener uses a safe call and does nothing when no dialog was
     * returned.
     */
    var d: AlertDialog?
    var adapter: OneKeyHiAdapter

    init {
        binding = DialogOneKeyHiGirlBinding.inflate(act.layoutInflater)
        d = DialogUtils.showNormalDialog(act, binding.root, true)
        adapter = OneKeyHiAdapter(list)
        binding.rvUser.adapter = adapter
        // Span count 2 places two users per row.
        binding.rvUser.layoutManager = GridLayoutManager(act, 2)
        binding.ivClose.setOnClickListener {
            d?.dismiss()

        }
    }



}
