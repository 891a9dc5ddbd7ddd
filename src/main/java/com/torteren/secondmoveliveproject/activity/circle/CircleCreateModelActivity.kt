/*
 * Lets the user pick a free or paid mode for a new circle and sends the create request through
 * CircleVM. initVM runs before initListener, so vm exists before the next button can be pressed.
 * Its observer opens CircleCreateProfileActivity with the created CircleBean on code 0 and
 * otherwise shows the returned message. The screen starts in free mode through initData. Two
 * values are shared between the clicks: currentModel, set by setModel, and pay_model, set from the
 * pay-cycle dialog. The next button reads both to build the request map.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View

import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.databinding.ActivityCreateCircleModelBinding
import com.torteren.secondmoveliveproject.dialog.circle.DialogCirclePayModel
import com.torteren.secondmoveliveproject.presenter.CircleVM
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper

class CircleCreateModelActivity : BaseActivityNew() {
    internal lateinit var binding: ActivityCreateCircleModelBinding
    /**
     * Holds MODEL_FREE or MODEL_PAY; setModel is its only writer.
     */
    private var currentModel = 0
    private lateinit var vm: CircleVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateCircleModelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)
        initVM()
        initListener()
        initView()
        initData()
    }

    private fun initVM() {
        vm = CircleVM()


        // Finishing after the start takes this step off the back stack, so going back from the
        // profile screen does not return here.
        vm.createCircleResult.observe(this) { bean: WrapperBean<CircleBean> ->
            if (bean.code == 0) {
                startActivity(
                    Intent(this, CircleCreateProfileActivity::class.java)
                        .putExtra("data", bean.data)
                )
                finish()
            } else {
                ToastshowUtils.showToastSafe(bean.msg)
            }
        }
    }


    private fun initListener() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvFree.setOnClickListener {
            setModel(
                MODEL_FREE
            )
        }
        binding.tvPay.setOnClickListener {
            setModel(
                MODEL_PAY
            )
        }
        binding.llPayModel.setOnClickListener {
            val model = DialogCirclePayModel(this)
            model.d.show()
            model.iClickItemListener = object : DialogCirclePayModel.IClickItemListener {
                override fun clickItem(model: Int) {
                    // Any choice other than MODEL_MONTH is treated as yearly.
                    if (model == DialogCirclePayModel.MODEL_MONTH) {
                        //按月收费
                        binding.tvPayModel.text = "按月收费"
                        pay_model = 1
                    } else {
                        binding.tvPayModel.text = "按年收费"
                        pay_model = 12
                    }
                }
            }
        }

        binding.tvNext.setOnClickListener {
            val map = HashMap<String, Any>()
            // The caller must supply both extras; if one is missing, !! throws and no request is
            // sent.
            map["groupHeads"] = intent.getStringExtra("cover_url")!!
            map["minGroupName"] = intent.getStringExtra("circle_title")!!
            map["userId"] = UserBeanHelper.getUserBean(this).data.id

            //1免费,2付费
            map["isMoney"] = if (currentModel == 0) 1 else 2

            // Example: paid mode with price 30 and the yearly choice sends moneyNum "30" and
            // cycleNum 12, while free mode sends "0" and 0.
            if (currentModel == MODEL_PAY) {
                //满足金额
                map["moneyNum"] = binding.etPrice.text.toString().trim()
                //周期数量
                map["cycleNum"] = pay_model //月
            } else {
                map["moneyNum"] = "0"
                //周期数量
                map["cycleNum"] = 0
            }
            vm.createCircle(map)

        }
    }

    /**
     * Cycle count for the paid mode: 1 for monthly, 12 for yearly. It stays 1 if the dialog is
     * never used.
     */
    var pay_model = 1

    private fun initData() {
        setModel(MODEL_FREE)
    }

    /**
     * Shows the chosen panel and hides the other. It also clears the unselected tab's label and
     * makes the selected one bold.
     */
    private fun setModel(model: Int) {
        currentModel = model
        if (model == MODEL_FREE) {
            binding.llFree.visibility = View.VISIBLE
            binding.llPay.visibility = View.GONE
            binding.tvFree.text = "免费圈子"
            binding.tvPay.text = ""
            binding.tvFree.setTypeface(null, Typeface.BOLD)
            binding.tvPay.setTypeface(null, Typeface.NORMAL)
        } else {
            binding.llFree.visibility = View.GONE
            binding.llPay.visibility = View.VISIBLE
            binding.tvFree.text = ""
            binding.tvPay.text = "付费圈子"
            binding.tvFree.setTypeface(null, Typeface.NORMAL)
            binding.tvPay.setTypeface(null, Typeface.BOLD)
        }
    }

    private fun initView() {

    }

    companion object {
        const val MODEL_FREE = 0
        const val MODEL_PAY = 1

    }
}
