/*
 * Lets the user switch whether a circle's WeChat number can be viewed and set the price for it,
 * starting from the CircleBean passed in the "data" extra. Saving takes two network steps in a
 * fixed order. updateGift first posts the user id and price to the unlock endpoint. Only when that
 * reply has code 0 does it hand the edited bean to CircleVM.updateCircleProfile. The observer set
 * up in initVM then broadcasts the change and closes the screen.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.IMGifsListDataBean
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleInfoChangeEvent
import com.torteren.secondmoveliveproject.databinding.ActivityCircleWchatSetBinding
import com.torteren.secondmoveliveproject.presenter.CircleVM
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

class CircleWChatSetActivity : BaseActivityNew() {
    private lateinit var binding: ActivityCircleWchatSetBinding
    private var selectGift: IMGifsListDataBean.DataBean.PublicGiftBean? = null
    private lateinit var vm: CircleVM
    /**
     * Circle being edited. The switch changes this same object in place, and it is the object sent
     * to updateCircleProfile and wrapped in CircleInfoChangeEvent.
     */
    private var data: CircleBean? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircleWchatSetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)
        initVM()
        initListener()
        initView()
        initData()
    }

    private fun initVM() {
        vm = CircleVM()
        // Second stage of saving. On code 0 it posts the edited circle on the EventBus and
        // finishes; any other code shows msg as a toast and the screen stays open.
        vm.updateCircleResult.observe(this) {
            hideLoading()
            if (it.code == 0) {
                EventBus.getDefault().post(CircleInfoChangeEvent(data))
                finish()
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
    }

    private fun initData() {
        val serializableExtra = intent.getSerializableExtra("data")
        if (serializableExtra != null) {
            data = serializableExtra as CircleBean
            // Only the value 1 shows the open switch; 2, or any other value, shows it closed.
            if (data!!.isLookWechat == 1) {
                binding.ivWx.setImageResource(R.drawable.mine_switch_open)
            } else {
                binding.ivWx.setImageResource(R.drawable.mine_switch_close)
            }
            // Fills the price field from the bean's number, so an unedited save sends back the
            // same text.
            binding.etPrice.setText(data!!.wechatNumMoney.toString())
        }

    }

    private fun initListener() {
        binding.ivBack.setOnClickListener { finish() }
        // Saving does not read the switch directly, because the switch state is already held in
        // data.isLookWechat.
        binding.tvSave.setOnClickListener {
            showLoading()
            updateGift(binding.etPrice.text.toString())
        }
        binding.ivWx.setOnClickListener {
            // Flips between 1 and 2: 1 becomes 2, 2 becomes 1, and any other value, such as 0,
            // becomes 1.
            data!!.isLookWechat = if (data!!.isLookWechat == 1) 2 else 1
            if (data!!.isLookWechat == 1) {
                binding.ivWx.setImageResource(R.drawable.mine_switch_open)
            } else {
                binding.ivWx.setImageResource(R.drawable.mine_switch_close)
            }
        }

    }

    /**
     * The price is sent exactly as typed, without local checks. The profile update runs only after
     * this request reports success.
     */
    private fun updateGift(price: String) {
        showLoading()
        EasyHttp.post(BaseNetWorkAllApi.APP_UNLOCK_WCHAT)
            .params("userId", "" + UserBeanHelper.getUserBean(this).data.id)
            .params("money", price)
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    hideLoading()
                    ToastshowUtils.showToastSafe(e.message ?: e.toString())
                }

                // Loading is hidden before parsing, so every path leaves the spinner off. A reply
                // with "code" other than 0 shows its "msg".
                override fun onSuccess(s: String) {
                    hideLoading()
                    try {
                        val obj = JSONObject(s)
                        val code = obj.getInt("code")
                        val msg = obj.optString("msg")
                        if (code == 0) {
                            vm.updateCircleProfile(data!!)
                        } else {
                            ToastshowUtils.showToastSafe(msg)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })

    }


    private fun initView() {

    }

    override fun isTranslucentBar(): Boolean {
        return false
    }

}
