/*
 * Builds a dialog that lists CircleBean items in a vertical RecyclerView backed by
 * CircleListDialogAdapter. The dialog is created in the constructor, and item clicks are handled
 * by the adapter, so a click listener is attached afterwards through setClickListener.
 */
package com.torteren.secondmoveliveproject.dialog.circle

import android.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.torteren.secondmoveliveproject.adapter.circle.CircleListDialogAdapter
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.databinding.DialogCircleListBinding
import com.torteren.secondmoveliveproject.dialog.DialogUtils

class DialogCircleList {

    var context: AppCompatActivity
    var binding: DialogCircleListBinding
    var dialog: AlertDialog
    var adapter: CircleListDialogAdapter

    constructor(context: AppCompatActivity, arrayList: ArrayList<CircleBean>) {
        this.context = context
        binding = DialogCircleListBinding.inflate(context.layoutInflater)
        dialog = DialogUtils.showNormalDialog(this.context, binding.root, 20, true)
        adapter = CircleListDialogAdapter(this.context, arrayList)
        binding.rvCircle.layoutManager = LinearLayoutManager(this.context)
        binding.rvCircle.adapter = adapter
    }


    /**
     * Forwards the listener to the adapter. Clicks made before this call reach no listener.
     */
    fun setClickListener(listener: CircleListDialogAdapter.IClickCircleListener) {
        adapter.setIClickCircleListener(listener)
    }
}
