/*
 * Lets the user edit a group's notice title and content. initData reads a GroupInfoBean from the
 * "data" intent extra and fills both fields from it. Save sends the trimmed text with the group id
 * and the current user id through GroupVM.modifyNotice. The observer set up in initVM handles the
 * reply: on success it writes the text back into the bean, posts a GroupInfoChangeEvent and closes
 * the screen. Because save dereferences the bean, the caller must pass the extra.
 */
package com.torteren.secondmoveliveproject.activity.group

import android.os.Bundle
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.group.GroupInfoBean
import com.torteren.secondmoveliveproject.bean.group.GroupInfoChangeEvent
import com.torteren.secondmoveliveproject.databinding.ActivityGroupNoticeBinding
import com.torteren.secondmoveliveproject.presenter.GroupVM
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import org.greenrobot.eventbus.EventBus

class GroupNoticeActivity : BaseActivityNew() {

    private lateinit var binding: ActivityGroupNoticeBinding
    private lateinit var vm: GroupVM
    private var data: GroupInfoBean? = null

    override fun isTranslucentBar(): Boolean {
        return false
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGroupNoticeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)
        initVM()
        initListener()
        initView()
        initData()
    }

    private fun initVM() {
        vm = GroupVM()

        // Ends the loading state started by the save click, for both success and failure.
        vm.noticeUpdateResult.observe(this) {
            hideLoading()
            // Only code 0 counts as success; any other code shows the server's msg and keeps the
            // screen open.
            if (it.code == 0) {
                data!!.noticeTitle = binding.etTitle.text.toString().trim()
                data!!.noticeContent = binding.etContent.text.toString().trim()
                // Sends the updated bean over EventBus so other screens can refresh without
                // reloading it.
                EventBus.getDefault().post(GroupInfoChangeEvent(data))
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
            // data!! throws if the activity was started without the "data" extra.
            vm.modifyNotice(data!!.id.toString(),userinfo.id.toString(),title,content)
        }
    }

    private fun initData() {
        val groupInfo = intent.getSerializableExtra("data")
        if (groupInfo != null){
            data = groupInfo as GroupInfoBean
            // Null notice fields show as empty text.
            binding.etTitle.setText(data!!.noticeTitle ?: "")
            binding.etContent.setText(data!!.noticeContent ?: "")
        }

    }

    private fun initView() {

    }
}
