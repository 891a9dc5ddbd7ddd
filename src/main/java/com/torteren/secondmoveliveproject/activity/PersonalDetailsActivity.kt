/*
 * Shows a user's profile page. It resolves a user id, then asks OtherInfoVM for two things by that
 * id. The base-info reply builds a PersonalDynamicFragment and puts it in fl_container, and the
 * other-info reply fills the avatar, nickname, id, address and signature views. The two replies
 * are handled independently, in whatever order they arrive.
 */
package com.torteren.secondmoveliveproject.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseActivity
import com.torteren.secondmoveliveproject.fragment.PersonalDynamicFragment
import com.torteren.secondmoveliveproject.presenter.OtherInfoVM
import com.torteren.secondmoveliveproject.utils.GlideUtils
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper

/**
 * 个人主页：资料（OtherInfoVM 取）和个人动态（PersonalDynamicFragment，带对方基础资料）；userid 为空且 isSelfOrOther 为 self 时看自己
 */
class PersonalDetailsActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_personal_details

    override fun initView() {
        // If neither extra applies, the id falls back to an empty string, which is still sent to
        // both requests.
        val userId = intent.getStringExtra("userid")
            ?: if ("self" == intent.getStringExtra("isSelfOrOther")) UserBeanHelper.getUserBean(this).data.id.toString() else ""
        initTitle("个人主页", "", true)
        val otherInfoVM = OtherInfoVM()
        // 动态页的私信行读 "data"（对方基础资料），取到后再放进去
        otherInfoVM.userBaseInfoResult.observe(this) {
            // A new fragment is built on each base-info result and replaces whatever is in
            // fl_container, so the dynamic list appears only after that reply.
            val fragment = PersonalDynamicFragment()
            fragment.arguments = Bundle().apply {
                putString("userId", userId)
                if (it.code == 0) putSerializable("data", it.data)
            }
            supportFragmentManager.beginTransaction().replace(R.id.fl_container, fragment).commit()
        }
        otherInfoVM.getBaseInfo(userId)
        otherInfoVM.otherInfoResult.observe(this) {
            // This reply is checked by status, not code. Any non-zero value stops here, before the
            // views are touched.
            if (it.status != 0) {
                ToastshowUtils.showToastSafe(it.msg)
                return@observe
            }
            GlideUtils.loadReduceAvatar(it.data.pic, findViewById<ImageView>(R.id.iv_avatar)!!)
            findViewById<TextView>(R.id.tv_nick)!!.text = it.data.nick
            findViewById<TextView>(R.id.tv_id)!!.text = "ID：$userId"
            findViewById<TextView>(R.id.tv_address)!!.text = it.data.address
            findViewById<TextView>(R.id.tv_sign)!!.text = it.data.mysign
        }
        otherInfoVM.getOtherInfo(userId)
    }

    override fun initData() {
    }
}
