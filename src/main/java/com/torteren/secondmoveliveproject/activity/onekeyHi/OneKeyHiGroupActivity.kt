/*
 * Shows the user's one-key greeting groups, lets them delete one in edit mode, and returns a
 * picked group to other screens over EventBus. Each onResume asks OneKeyHiVM for the list, and its
 * observer refills the adapter and switches between the list and the empty view. In edit mode, the
 * confirm button deletes the row at adapter.selectPosition. A successful delete clears the
 * selection and reloads the list. setBtnType works out the confirm button's look from
 * adapter.isEdit and selectPosition, so every path that changes either of them calls it
 * afterwards.
 */
package com.torteren.secondmoveliveproject.activity.onekeyHi

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.adapter.onekeyHi.OneKeyGroupAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.onekeyHi.OneKeyHiGroupBean
import com.torteren.secondmoveliveproject.databinding.ActivityOneKeyHiGroupBinding
import com.torteren.secondmoveliveproject.presenter.OneKeyHiVM
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import org.greenrobot.eventbus.EventBus

/**
 * 一键搭讪管理
 */
class OneKeyHiGroupActivity : BaseActivityNew() {

    private lateinit var binding: ActivityOneKeyHiGroupBinding
    private lateinit var vm: OneKeyHiVM
    private lateinit var adapter: OneKeyGroupAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOneKeyHiGroupBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setTopPadding(binding.llRoot)

        // The observers registered in initVM use adapter, which initView assigns later in
        // onCreate. LiveData only delivers results while the activity is started, so adapter
        // exists by the time they run.
        initVM()
        initListener()
        initView()
        initData()
    }

    private fun initVM() {
        vm = OneKeyHiVM()
        vm.oneKeyHiGroupListResult.observe(this) {
            // A code of 0 means success, and the adapter's list is then replaced completely. An
            // empty list hides the RecyclerView and shows the state layout's empty view.
            if (it!!.code == 0) {
                adapter.list.clear()
                adapter.list.addAll(it.data)
                adapter.notifyDataSetChanged()
                if (it.data.isEmpty()) {
                    binding.rvGroup.visibility = View.GONE
                    binding.stateLayout.visibility = View.VISIBLE
                    binding.stateLayout.showEmptyView()
                } else {
                    binding.rvGroup.visibility = View.VISIBLE
                    binding.stateLayout.visibility = View.GONE
                }
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
        vm.delOneKeyHiGroupResult.observe(this) {
            if (it.code == 0) {
                // The selection is reset before reloading, so an old index is not applied to the
                // new list. setBtnType then turns the delete button back to disabled. The toast
                // appears whether the delete succeeded or failed.
                adapter.selectPosition = -1
                vm.oneKeyGroupList()
                setBtnType()
            }
            ToastshowUtils.showToastSafe(it.msg)
        }
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvConfirm.setOnClickListener {
            if (adapter.isEdit) {
                // The button is only enabled in edit mode when selectPosition is not -1, so this
                // index refers to the row the user chose.
                vm.oneKeyGroupDel(adapter.list[adapter.selectPosition].id)
            } else {
                startActivity(Intent(this, OneKeyHiGroupSetActivity::class.java))
            }
        }
        binding.tvSet.setOnClickListener {
            // Every row is redrawn to show or hide its edit state. Leaving edit mode clears the
            // selection, and setBtnType then switches the button back to opening the configuration
            // screen.
            adapter.isEdit = !adapter.isEdit
            adapter.notifyDataSetChanged()
            if (!adapter.isEdit) {
                adapter.selectPosition = -1
                binding.tvSet.text = "编辑"
            } else {
                binding.tvSet.text = "完成"
            }
            setBtnType()
        }
    }

    private fun initData() {

    }

    private fun initView() {
        adapter = OneKeyGroupAdapter()
        binding.rvGroup.adapter = adapter
        binding.rvGroup.layoutManager = LinearLayoutManager(this)
        // itemClick refreshes the button after the adapter changes the selection. itemSelect posts
        // the chosen bean on the default EventBus for subscribers and closes this screen.
        adapter.iClickListener = object : OneKeyGroupAdapter.IClickListener {
            override fun itemClick() {
                setBtnType()
            }

            override fun itemSelect(bean: OneKeyHiGroupBean) {
                EventBus.getDefault().post(bean)
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The list is reloaded on every resume, so groups created in OneKeyHiGroupSetActivity
        // appear on return.
        vm.oneKeyGroupList()
    }

    /**
     * There are three states: edit mode with nothing selected gives a disabled grey delete button,
     * edit mode with a selection gives an enabled pink delete button, and any other case gives an
     * enabled configuration button.
     */
    private fun setBtnType() {
        if (adapter.isEdit) {
            if (adapter.selectPosition == -1) {
                binding.tvConfirm.text = "删除搭讪组合"
                binding.tvConfirm.isEnabled = false
                binding.tvConfirm.setBackgroundResource(R.drawable.shape_round_white8)
                binding.tvConfirm.setTextColor(resources.getColor(R.color.white45))
            } else {
                binding.tvConfirm.text = "删除搭讪组合"
                binding.tvConfirm.isEnabled = true
                binding.tvConfirm.setBackgroundResource(R.drawable.shape_round_pink)
                binding.tvConfirm.setTextColor(resources.getColor(R.color.white))
            }
        } else {
            binding.tvConfirm.text = "搭讪组合配置"
            binding.tvConfirm.isEnabled = true
            binding.tvConfirm.setBackgroundResource(R.drawable.shape_one_key_send)
            binding.tvConfirm.setTextColor(resources.getColor(R.color.white))
        }

    }
}
