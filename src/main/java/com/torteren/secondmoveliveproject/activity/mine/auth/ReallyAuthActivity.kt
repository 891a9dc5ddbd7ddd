/*
 * Collects a real name and an ID number, checks that neither field is empty, and posts both to the
 * real-name endpoint. When the reply's code is 0 it sets RESULT_OK and closes, which makes
 * MyAuthenticationActivity reload its list. Any other code shows the server's msg and the screen
 * stays open for another try.
 */
package com.torteren.secondmoveliveproject.activity.mine.auth

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.databinding.ActivityReallyAuthBinding
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil
import org.json.JSONException
import org.json.JSONObject

class ReallyAuthActivity : BaseActivityNew() {
    private lateinit var binding: ActivityReallyAuthBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReallyAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    fun initView() {
        binding.inTitle.rlBack.setOnClickListener { finish() }
        binding.inTitle.tvTitle.text="实名认证"


        // The name is checked before the ID number, so only the first missing field is reported.
        // The only check is emptiness, with no format check.
        binding.llVerify.setOnClickListener {
            if (TextUtils.isEmpty(binding.etName.text.toString())){
                ToastUtil.toastShortMessage("请输入姓名")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.etNumber.text.toString())){
                ToastUtil.toastShortMessage("请输入身份证号")
                return@setOnClickListener
            }
            request()
        }
    }

     /**
      * A transport failure goes to onError, which only logs it, so the screen stays open without
      * any message.
      */
     private fun request() {
        EasyHttp.post(BaseNetWorkAllApi.APP_realNameAuth)
                .params("realName",binding. etName!!.text.toString())
                .params("idNum",binding.etNumber!!.text.toString())
                .params("image","")
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    Log.i("tag","33333333333333"+e.message)
                }

                override fun onSuccess(s: String?) {
                    Log.i("tag","33333333333333"+s)
                    try {
                        val json = JSONObject(s)
                        // optInt yields 0 when code is missing or not numeric, so such a reply
                        // also takes the success branch.
                        if (json.optInt("code") == 0) {
                            setResult(RESULT_OK)
                            finish()
                        } else {
                            ToastUtil.toastShortMessage(
                                json.optString("msg")
                            )
                        }
                    } catch (e: JSONException) {
                        // A body that is not valid JSON only has its stack trace printed; the
                        // screen neither closes nor shows a message.
                        e.printStackTrace()
                    }
                }
            })
    }


}
