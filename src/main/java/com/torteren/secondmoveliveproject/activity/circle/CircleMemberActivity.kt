/*
 * Shows the members of one circle, taken from the "data" intent extra, in two lists and lets the
 * current user change a member's role, block state or membership. Members load through CircleVM
 * and are kept whole in memberList. showMember splits and filters that list on every search
 * keystroke. Each action chosen in the dialog calls a CircleVM method, and its observer reloads
 * the full list, so the split always follows the server's latest roles.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import androidx.recyclerview.widget.LinearLayoutManager

import com.torteren.secondmoveliveproject.adapter.circle.CircleMemberAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleMember
import com.torteren.secondmoveliveproject.databinding.ActivityCircleMemberBinding
import com.torteren.secondmoveliveproject.dialog.DialogStringItemType
import com.torteren.secondmoveliveproject.presenter.CircleVM
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper

class CircleMemberActivity : BaseActivityNew() {

    private lateinit var binding: ActivityCircleMemberBinding
    private lateinit var specialAdapter: CircleMemberAdapter
    private lateinit var commonAdapter: CircleMemberAdapter
    /**
     * The circle passed in as the "data" extra. Its id keys every request, and its role is handed
     * to both adapters and picks which options the action dialog offers.
     */
    private var data: CircleBean? = null
    private lateinit var vm: CircleVM
    /**
     * The last full member list from the server. Filtering reads from it and never changes it, so
     * clearing the search brings back every member without a new request.
     */
    private var memberList = arrayListOf<CircleMember>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircleMemberBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)
        // The order matters: observers must exist before initData fires the first request, and
        // initView must create the adapters before initData calls setSelfRole on them.
        initVM()
        initListener()
        initView()
        initData()
    }

    private fun initVM() {
        vm = CircleVM()
        // Only this observer replaces memberList. On a non-zero code the previous list stays on
        // screen and the server message is toasted.
        vm.circleMemberListResult.observe(this) {
            if (it.code == 0) {
                memberList = it.data as ArrayList<CircleMember>
                showMember()
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
        // The status, role and delete results follow one pattern: on success the whole list is
        // reloaded so the role-based split reflects the change, and the message is toasted either
        // way.
        vm.memberStateResult.observe(this) {
            if (it.code == 0) {
                getMemberList()
                ToastshowUtils.showToastSafe(it.msg)
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
        vm.memberRoleResult.observe(this) {
            if (it.code == 0) {
                getMemberList()
                ToastshowUtils.showToastSafe(it.msg)
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
        vm.memberDelResult.observe(this) {
            if (it.code == 0) {
                getMemberList()
                ToastshowUtils.showToastSafe(it.msg)
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener { finish() }

        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each keystroke refilters the cached memberList locally instead of sending a
                // request.
                showMember(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    private fun initView() {

        specialAdapter = CircleMemberAdapter(this)
        binding.rvSpecial.layoutManager = LinearLayoutManager(this)
        binding.rvSpecial.adapter = specialAdapter
        // Both adapters send taps to the same dialog, so which list a member sits in does not
        // change the options shown.
        specialAdapter.setIClickListener(object : CircleMemberAdapter.IClickListener {
            override fun onClick(position: Int, bean: CircleMember) {
                showActionDialog(bean)
            }
        })

        commonAdapter = CircleMemberAdapter(this)
        binding.rvCommon.layoutManager = LinearLayoutManager(this)
        binding.rvCommon.adapter = commonAdapter
        commonAdapter.setIClickListener(object : CircleMemberAdapter.IClickListener {
            override fun onClick(position: Int, bean: CircleMember) {
                showActionDialog(bean)
            }
        })
    }

    private fun initData() {
        // Without the extra, data stays null and neither adapter receives a self role.
        if (intent.getSerializableExtra("data") != null) {
            data = intent.getSerializableExtra("data") as CircleBean
            specialAdapter.setSelfRole(data!!.role)
            commonAdapter.setSelfRole(data!!.role)
        }

        getMemberList()
    }

    // Members with role 1 go to the common list, all others to the special list; both filtered by nick.
    private fun showMember(str: String = "") {
        // With str "" every nick matches, since contains("") is true. For members with roles 1, 3
        // and 4, the special list gets the 3 and the 4, and the common list gets the 1.
        val list = arrayListOf<CircleMember>()
        memberList.forEach {
            if (it.role != 1 && it.nick.contains(str)) {
                list.add(it)
            }
        }
        specialAdapter.setList(list)
        specialAdapter.notifyDataSetChanged()
        val commonList = arrayListOf<CircleMember>()
        memberList.forEach {
            if (it.role == 1 && it.nick.contains(str)) {
                commonList.add(it)
            }
        }
        commonAdapter.setList(commonList)
        commonAdapter.notifyDataSetChanged()
    }

    private fun getMemberList() {
        // Clearing the search box fires onTextChanged, which shows the old memberList unfiltered
        // until the new result arrives and the observer replaces it.
        binding.etContent.setText("")
        vm.circleMemberList(data!!.id.toString(), UserBeanHelper.getUserBean(this).data.id.toString())
    }

    private fun showActionDialog(member: CircleMember) {
        val type = DialogStringItemType(this as Activity)
        type.binding.tvTitle.text = "设置"
        val datalist = arrayListOf<String>()
        // A viewer with role 2 gets two role options for each member. A viewer with role 4 gets
        // only the admin toggle. Any other viewer role gets no role options, but still gets block
        // or unblock and remove.
        when (data!!.role) {
            2 -> {
                if (member.role == 3) {
                    datalist.add("设为合伙人")
                    datalist.add("取消管理员")
                } else if (member.role == 4) {
                    datalist.add("取消合伙人")
                    datalist.add("设为管理员")
                } else {
                    datalist.add("设为合伙人")
                    datalist.add("设为管理员")
                }
            }
            4 -> {
                if (member.role == 3) {
                    datalist.add("取消管理员")
                } else {
                    datalist.add("设为管理员")
                }
            }
        }
        // A member with state 1 is offered the block label. Any other state is offered the unblock
        // label.
        if (member.state == 1) {
            datalist.add("拉黑")
        } else {
            datalist.add("取消拉黑")
        }
        datalist.add("移除")
        type.setData(datalist)
        type.setIClickItemListener(object : DialogStringItemType.IClickItemListener {
            override fun clickItem(str: String) {
                // The tapped label is matched back by its text, so these strings must equal the
                // ones added above. Cancelling partner or admin both send role 1, which moves the
                // member into the common list after the reload. Setting partner sends 4 and
                // setting admin sends 3.
                when (str) {
                    "取消合伙人" -> {
                        vm.memberRoleModify(data!!.id.toString(), UserBeanHelper.getUserBean(this@CircleMemberActivity).data.id.toString(), member.userId.toString(), 1)
                    }
                    "取消管理员" -> {
                        vm.memberRoleModify(data!!.id.toString(), UserBeanHelper.getUserBean(this@CircleMemberActivity).data.id.toString(), member.userId.toString(), 1)
                    }
                    "设为合伙人" -> {
                        vm.memberRoleModify(data!!.id.toString(), UserBeanHelper.getUserBean(this@CircleMemberActivity).data.id.toString(), member.userId.toString(), 4)
                    }
                    "设为管理员" -> {
                        vm.memberRoleModify(data!!.id.toString(), UserBeanHelper.getUserBean(this@CircleMemberActivity).data.id.toString(), member.userId.toString(), 3)
                    }
                    "拉黑" -> {
                        // Blocking sends status 1, and unblocking below sends status 2, the
                        // reverse of the state value that chose the label.
                        vm.memberStatusModify(data!!.id.toString(), UserBeanHelper.getUserBean(this@CircleMemberActivity).data.id.toString(), member.userId.toString(), 1)
                    }
                    "移除" -> {
                        vm.memberDel(data!!.id.toString(), UserBeanHelper.getUserBean(this@CircleMemberActivity).data.id.toString(), member.userId.toString())
                    }
                    "取消拉黑" -> {
                        vm.memberStatusModify(data!!.id.toString(), UserBeanHelper.getUserBean(this@CircleMemberActivity).data.id.toString(), member.userId.toString(), 2)
                    }
                }
            }
        })
        // The dialog only sends requests. Their outcomes arrive through the observers in initVM,
        // which reload the list.
        type.d.show()
    }

}
