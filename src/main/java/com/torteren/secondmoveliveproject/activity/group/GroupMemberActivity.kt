/*
 * Shows the members of one group, which arrives as the "data" intent extra, and lets the viewer
 * change a member's role, mute, unmute or remove them. getMemberList asks GroupVM for the members.
 * Its observer stores the result in memberList, and showMember then filters that list into two
 * adapters, narrowed by the search box. Tapping a row opens showActionDialog, whose menu depends
 * on the viewer's group role and on the member's role and state. Each menu choice calls CircleVM
 * or GroupVM, and every success observer reloads the list and toasts the server message.
 */
package com.torteren.secondmoveliveproject.activity.group

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import com.torteren.secondmoveliveproject.adapter.group.GroupMemberAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.group.GroupInfoBean
import com.torteren.secondmoveliveproject.bean.group.GroupMember
import com.torteren.secondmoveliveproject.databinding.ActivityGroupMemberBinding
import com.torteren.secondmoveliveproject.dialog.DialogStringItemType
import com.torteren.secondmoveliveproject.presenter.CircleVM
import com.torteren.secondmoveliveproject.presenter.GroupVM
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper

class GroupMemberActivity : BaseActivityNew() {
    private lateinit var binding: ActivityGroupMemberBinding

    /**
     * The group being managed, read once in initData; every request and the menu choice use its id
     * and role through data!!, so they throw if the extra was absent.
     */
    private var data: GroupInfoBean? = null
    private lateinit var specialAdapter: GroupMemberAdapter
    private lateinit var commonAdapter: GroupMemberAdapter
    private lateinit var vm: CircleVM
    private lateinit var groupVM: GroupVM
    /**
     * The last full server list; the search box filters this copy locally without a new request.
     */
    private var memberList = ArrayList<GroupMember>()

    override fun isTranslucentBar(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGroupMemberBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)

        // The order matters: observers and adapters must exist before initData starts the first
        // request, whose result calls showMember on both adapters.
        initVM()
        initListener()
        initView()
        initData()
    }

    private fun initVM() {
        vm = CircleVM()
        groupVM = GroupVM()

        // The first network result fills the screen; later ones arrive after refresh or after any
        // successful member action.
        groupVM.groupMemberListResult.observe(this) { result: WrapperBean<ArrayList<GroupMember>> ->
            binding.srLayout.finishRefresh()
            // A code of 0 means success here; any other code leaves the old list on screen and
            // only shows the message.
            if (result.code == 0) {
                memberList = result.data
                showMember()
            } else {
                ToastshowUtils.showToastSafe(result.msg)
            }
        }
        // The mute, unmute, state, role and delete observers below all follow the same rule: on
        // success reload the whole list rather than patch one row, and toast msg either way.
        groupVM.forbidSpeakResult.observe(this) {
            if (it.code == 0) {
                getMemberList()
                ToastshowUtils.showToastSafe(it.msg)
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
        groupVM.liftForbidSpeakResult.observe(this) {
            if (it.code == 0) {
                getMemberList()
                ToastshowUtils.showToastSafe(it.msg)
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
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

        groupVM.memberDelResult.observe(this) {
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
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Filters on every keystroke against memberList in memory; an empty box restores the
            // full split.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                showMember(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // A pull-to-refresh clears the search box and refetches.
        binding.srLayout.setOnRefreshListener { getMemberList() }
    }

    private fun initView() {
        specialAdapter = GroupMemberAdapter(this)
        binding.rvSpecial.layoutManager = LinearLayoutManager(this)
        binding.rvSpecial.adapter = specialAdapter
        // Both lists open the same dialog, so the menu logic does not depend on which list was
        // tapped.
        specialAdapter.iClickListener = object : GroupMemberAdapter.IClickListener {
            override fun onClick(position: Int, bean: GroupMember) {
                showActionDialog(bean, position)
            }
        }

        commonAdapter = GroupMemberAdapter(this)
        binding.rvCommon.layoutManager = LinearLayoutManager(this)
        binding.rvCommon.adapter = commonAdapter
        commonAdapter.iClickListener = object : GroupMemberAdapter.IClickListener {
            override fun onClick(position: Int, bean: GroupMember) {
                showActionDialog(bean, position)
            }
        }
    }

    private fun initData() {
        val serializableExtra = intent.getSerializableExtra("data")
        if (serializableExtra != null) {
            // A missing extra leaves data null, and getMemberList on the next line then fails at
            // data!!.
            data = serializableExtra as GroupInfoBean
        }

        getMemberList()
    }

    /**
     * Special holds every role other than 1, and common holds role 1. For example, roles 1, 3 and
     * 4 with nicks "Ann", "Bob" and "Anna" and keyword "An" give special ["Anna"] and common
     * ["Ann"]. Matching uses contains, so it is case-sensitive and finds substrings anywhere.
     */
    private fun showMember(keyword: String = "") {
        //特殊人员
        specialAdapter.list = memberList.filter { it.role != 1 && it.nick.contains(keyword) } as ArrayList<GroupMember>
        specialAdapter.notifyDataSetChanged()

        //普通人员
        commonAdapter.list = memberList.filter { it.role == 1 && it.nick.contains(keyword) } as ArrayList<GroupMember>
        commonAdapter.notifyDataSetChanged()
    }

    private fun getMemberList() {
        // Clearing the box fires onTextChanged, which redraws the old list unfiltered before the
        // new result arrives.
        binding.etContent.setText("")
        // Sends the group id and the logged-in user's id, both as strings.
        groupVM.groupMemberList(data!!.id.toString(), UserBeanHelper.getUserBean(this).data.id.toString())
    }

    private fun showActionDialog(bean: GroupMember, position: Int) {
        val type = DialogStringItemType(this)
        type.binding.tvTitle.text = "设置"
        val list = ArrayList<String>()
        // The viewer's own role in the group decides which role entries appear. Role 2 may toggle
        // both 3 and 4, and role 4 may toggle only 3. For any other viewer role the menu has only
        // mute or unmute and remove.
        when (data!!.role) {
            2 -> {
                // A member with role 3 gets the cancel entry for that role, and one with role 4
                // gets the cancel entry for 4. Anyone else is offered both promotions.
                if (bean.role == 3) {//已经是管理员
                    list.add("设为合伙人")
                    list.add("取消管理员")
                } else if (bean.role == 4) {
                    list.add("取消合伙人")
                    list.add("设为管理员")
                } else {
                    list.add("设为合伙人")
                    list.add("设为管理员")
                }
            }
            4 -> {
                if (bean.role == 3) {
                    list.add("取消管理员")
                } else {
                    list.add("设为管理员")
                }
            }
        }
        // State 1 offers muting; any other state offers unmuting.
        if (bean.state == 1) {
            list.add("禁言")
        } else {
            list.add("取消禁言")
        }
        list.add("移除")
        type.setData(list)
        type.setIClickItemListener(object : DialogStringItemType.IClickItemListener {
            override fun clickItem(item: String) {
                // Dispatch compares the tapped label text, so each label here must match the
                // strings added to list above exactly.
                when (item) {
                    "拉黑" -> {
                        vm.memberStatusModify(
                            data!!.id.toString(),
                            UserBeanHelper.getUserBean(this@GroupMemberActivity).data.id.toString(), bean.userId.toString(),
                            1
                        )
                    }

                    "取消拉黑" -> {
                        vm.memberStatusModify(
                            data!!.id.toString(),
                            UserBeanHelper.getUserBean(this@GroupMemberActivity).data.id.toString(), bean.userId.toString(),
                            2
                        )
                    }

                    "禁言" -> {
                        // Mute passes a fixed "1" and the row position as well as the three ids.
                        groupVM.forbidSpeak(
                            data!!.id.toString(),
                            UserBeanHelper.getUserBean(this@GroupMemberActivity).data.id.toString(), bean.userId.toString(), "1",
                            position
                        )
                    }

                    "取消禁言" -> {
                        groupVM.liftForbidSpeak(
                            data!!.id.toString(),
                            UserBeanHelper.getUserBean(this@GroupMemberActivity).data.id.toString(), bean.userId.toString(),
                            position
                        )
                    }

                    "设为管理员" -> {
                        // Role codes sent here mirror the menu: 3 grants the role checked at
                        // bean.role == 3, and 4 the one checked at bean.role == 4. Both cancel
                        // entries send 1, which puts the member back in the common list after the
                        // reload.
                        vm.memberRoleModify(
                            data!!.id.toString(),
                            UserBeanHelper.getUserBean(this@GroupMemberActivity).data.id.toString(), bean.userId.toString(),
                            3
                        )
                    }

                    "取消管理员" -> {
                        vm.memberRoleModify(
                            data!!.id.toString(),
                            UserBeanHelper.getUserBean(this@GroupMemberActivity).data.id.toString(), bean.userId.toString(),
                            1
                        )
                    }

                    "设为合伙人" -> {
                        vm.memberRoleModify(
                            data!!.id.toString(),
                            UserBeanHelper.getUserBean(this@GroupMemberActivity).data.id.toString(), bean.userId.toString(),
                            4
                        )
                    }

                    "取消合伙人" -> {
                        vm.memberRoleModify(
                            data!!.id.toString(),
                            UserBeanHelper.getUserBean(this@GroupMemberActivity).data.id.toString(), bean.userId.toString(),
                            1
                        )
                    }

                    "移除" -> {
                        // Removal takes only the three ids; success reloads the list, so the
                        // removed member disappears from it.
                        groupVM.memberDel(
                            data!!.id.toString(),
                            UserBeanHelper.getUserBean(this@GroupMemberActivity).data.id.toString(), bean.userId.toString()
                        )
                    }
                }
            }
        })
        // The dialog is built fully before showing; the chosen item runs the request, and the
        // result comes back through the observers set up in initVM.
        type.d.show()
    }
}
