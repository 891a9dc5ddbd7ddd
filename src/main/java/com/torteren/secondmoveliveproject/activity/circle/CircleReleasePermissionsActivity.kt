/*
 * Shows and edits a circle's posting permissions. A CircleBean passed in the intent under "data"
 * fills two permission labels and a switch image. Tapping the switch or picking a dialog entry
 * changes that bean in place, saves an undo closure with the old values, shows loading and sends
 * the whole bean through CircleVM.updateCircleProfile. The updateCircleResult observer then keeps
 * the returned bean or runs the undo, clears it and redraws from data either way. initVM runs
 * before initListener because the handlers call vm.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.databinding.ActivityCircleDynamicPermissionBinding
import com.torteren.secondmoveliveproject.dialog.DialogStringItemType
import com.torteren.secondmoveliveproject.presenter.CircleVM
import com.torteren.secondmoveliveproject.utils.ToastshowUtils

/**
 * 发帖权限
 */
class CircleReleasePermissionsActivity : BaseActivityNew() {
    private lateinit var binding: ActivityCircleDynamicPermissionBinding
    lateinit var vm :CircleVM
    private var data:CircleBean?=null//全局存放发帖权限
    /**
     * Holds the restore step for the latest pending update; it is overwritten by each new change
     * and set to null once a result arrives.
     */
    private var undo:(() -> Unit)?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityCircleDynamicPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)
        initVM()
        initListener()
        initView()
        initData()
    }

    private fun initVM(){
        vm= CircleVM()
        vm.updateCircleResult.observe(this){
            hideLoading()
            if (it.code==0){
                // On success the response bean replaces the local one, so the redraw below shows
                // what the server returned.
                data=it.data
                ToastshowUtils.showToastSafe("修改成功")
            }else{
                // On failure the in-place edit is rolled back, e.g. isOneDay flipped from 1 to 2
                // goes back to 1 before loadData redraws the switch.
                undo?.invoke()
                ToastshowUtils.showToastSafe(it.msg)
            }
            undo=null
            //更新成功/失败都要重新获取数据
            loadData()
        }
    }

    private fun initListener(){
        binding.ivBack.setOnClickListener({
            finish()
        })
        //开关（1 打开，2 关闭）
        binding.ivOneDay.setOnClickListener({
            if (data==null) return@setOnClickListener
            // The bean is captured so undo restores this object even if data is later replaced by
            // a response.
            val bean=data!!
            val oldOneDay=bean.isOneDay
            undo={ bean.isOneDay=oldOneDay }
            // Toggles 1 (open) and 2 (closed); any other stored value becomes 1.
            data!!.isOneDay=if (data!!.isOneDay==1)2 else 1
            showLoading()
            vm.updateCircleProfile(data!!)
        })
        //群权限
        binding.llPayPer.setOnClickListener({
            // The paid row edits trendsPayLimits and the free row edits trendsFreeLimits through
            // the same dialog.
            selectModel(false)
        })
        binding.llFreePer.setOnClickListener({
            selectModel(true)
        })
    }
    private fun initView(){}
    private fun initData(){
        //获取全局的数据
        val obj = intent.getSerializableExtra("data")
        if (obj!=null){
            // Without the extra, data stays null, nothing is drawn and every edit handler returns
            // early.
            data= obj as CircleBean?
            loadData()
        }
    }
    private fun loadData(){
        data?.let {
            // Codes 1 to 3 have their own labels; 4 and any other value fall through to the last
            // label.
            binding.tvFreePer.setText(when(it.trendsFreeLimits){
                1-> "所有人"
                2-> "仅圈主"
                3-> "圈主，合伙人"
                else -> "圈主，合伙人，管理"
            })
            binding.tvPayPer.setText(when(it.trendsPayLimits){
                1-> "所有人"
                2-> "仅圈主"
                3-> "圈主，合伙人"
                else -> "圈主，合伙人，管理"
            })
            if (data!!.isOneDay==1){
                binding.ivOneDay.setImageResource(R.drawable.mine_switch_open)
            }else{
                binding.ivOneDay.setImageResource(R.drawable.mine_switch_close)
            }
        }
    }
    //isFree true 免费权限，false 收费权限
    private fun selectModel(isFree:Boolean){
        // The dialog items are in the same order as the labels in loadData, so position p stands
        // for code p + 1.
        var d= DialogStringItemType(this)
        var datas= arrayListOf<String>("所有人","仅圈主","圈主，合伙人","圈主，合伙人，管理")
        d.setData(datas)
        d.binding.tvTitle.setText("发帖权限")
        d.setIClickItemListener(object :DialogStringItemType.IClickItemListener{
            override fun iClickSure(content: String, p: Int) {
                d.d.dismiss()
                if (data==null){
                    return
                }
                val bean=data!!
                // Both limits are saved because one dialog serves both rows and undo must not need
                // to know which one changed.
                val oldFree=bean.trendsFreeLimits
                val oldPay=bean.trendsPayLimits
                undo={
                    bean.trendsFreeLimits=oldFree
                    bean.trendsPayLimits=oldPay
                }
                // Position 2, for example, sets code 3; a position outside 0 to 3 changes nothing
                // but still sends the update.
                when(p){
                    0-> {
                        if (isFree) data!!.trendsFreeLimits=1 else data!!.trendsPayLimits=1
                    }
                    1-> {
                        if (isFree) data!!.trendsFreeLimits=2 else data!!.trendsPayLimits=2
                    }
                    2-> {
                        if (isFree) data!!.trendsFreeLimits=3 else data!!.trendsPayLimits=3
                    }
                    3-> {
                        if (isFree) data!!.trendsFreeLimits=4 else data!!.trendsPayLimits=4
                    }
                }
                showLoading()
                vm.updateCircleProfile(data!!)
            }
        })
        d.d.show()
    }
}
