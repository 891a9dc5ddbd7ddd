/*
 * The submit button trims the typed text and shows a toast instead of sending when the result is
 * empty. Otherwise addWord posts the text as the content parameter and parses the reply body as
 * JSON. A code of 0 toasts success and finishes the activity. Any other code toasts the server's
 * msg, and a request error toasts the exception message; in both cases the screen stays open.
 * Nothing is retried.
 */
package com.by.im.ui

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import org.json.JSONObject

/**
 * 添加一条聊天常用语（CommonWordsDialog 的“添加”），提交成功后关闭；常用语列表下次打开时重新获取
 */
class AddCommonWordsActivity : BaseActivityNew() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_common_words)
        findViewById<android.view.View>(R.id.iv_back)!!.setOnClickListener { finish() }
        val etContent = findViewById<EditText>(R.id.et_content)!!
        findViewById<TextView>(R.id.tv_submit)!!.setOnClickListener {
            // Trimming first means text made only of spaces counts as empty and is never sent.
            val content = etContent.text.toString().trim()
            if (content.isEmpty()) {
                ToastshowUtils.showToastSafe("请输入常用语")
                return@setOnClickListener
            }
            addWord(content)
        }
    }

    private fun addWord(content: String) {
        EasyHttp.post(BaseNetWorkAllApi.APP_EXPRESSIONSADD)
            .params("content", content)
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    ToastshowUtils.showToastSafe(e.message)
                }

                override fun onSuccess(t: String) {
                    val json = JSONObject(t)
                    if (json.optInt("code") == 0) {
                        ToastshowUtils.showToastSafe("添加成功")
                        finish()
                    } else {
                        ToastshowUtils.showToastSafe(json.optString("msg"))
                    }
                }
            })
    }
}
