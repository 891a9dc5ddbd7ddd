/*
 * Lets the user edit a circle's notice title and content and save them through CircleVM. The
 * CircleBean comes in as the serializable "data" intent extra and fills the two text fields. Save
 * shows a loading state and sends the trimmed texts along with the circle id and the current user
 * id. On a result with code 0, the observer copies the texts into the bean, posts a
 * CircleInfoChangeEvent carrying it over EventBus, and closes the screen. Any other code shows the
 * returned message.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleInfoChangeEvent
import com.torteren.secondmoveliveproject.databinding.ActivityCircleNoticeBinding
import com.torteren.secondmoveliveproject.presenter.CircleVM
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import org.greenrobot.eventbus.EventBus

class CircleNoticeActivity : BaseActivityNew() {
    private lateinit var binding: ActivityCircleNoticeBinding
    private lateinit var vm: CircleVM
    private var data: CircleBean? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircleNoticeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)
        initVM()
        initListener()
        initView()
        initData()
    }

    private fun initVM() {
        vm = CircleVM()
        vm.noticeUpdateResult.observe(this) {
            hideLoading()
            if (it.code==0){
                // The bean is changed only after the server accepts the update, and the texts are
                // read again from the fields at this point.
                data!!.noticeTitle=binding.etTitle.text.toString().trim()
                data!!.noticeContent=binding.etContent.text.toString().trim()
                EventBus.getDefault().post(CircleInfoChangeEvent(data))
               ToastshowUtils.showToastSafe("公告更新成功")
                finish()
            }else{
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvSave.setOnClickListener {
            val title = binding.etTitle.text.toString().trim()
            val content = binding.etContent.text.toString().trim()
            showLoading()
            // Both ids are sent as strings; data!! requires that the screen was opened with the
            // "data" extra.
            vm.modifyNotice(data!!.id.toString(),userinfo.id.toString(),title,content)
        }
    }

    private fun initData() {
        val any = intent.getSerializableExtra("data")
        if (any!=null){
            data = any as CircleBean
            // A null title or content on the bean shows as an empty field.
            binding.etTitle.setText(data!!.noticeTitle?:"")
            binding.etContent.setText(data!!.noticeContent?:"")
        }

    }

    private fun initView() {

    }
}
