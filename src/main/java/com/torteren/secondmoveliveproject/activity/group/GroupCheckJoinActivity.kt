/*
 * Shows the pending requests to join one group and lets the viewer agree to or reject each
 * request. The group comes from the "data" intent extra, and its id is sent with every list
 * request. The `page` counter is shared by the refresh and load-more handlers and by the
 * list-result observer. The observer reads it to decide whether to replace or append rows.
 * Agreeing or rejecting does not edit the list locally; a successful result reloads the list from
 * page 1.
 */
package com.torteren.secondmoveliveproject.activity.group

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.torteren.secondmoveliveproject.adapter.group.GroupApplyAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.group.GroupInfoBean
import com.torteren.secondmoveliveproject.bean.group.JoinGroupCheckBean
import com.torteren.secondmoveliveproject.databinding.GroupActivityCheckJoinBinding
import com.torteren.secondmoveliveproject.presenter.GroupVM
import com.torteren.secondmoveliveproject.utils.ToastshowUtils

class GroupCheckJoinActivity:BaseActivityNew() {
    private lateinit var binding:GroupActivityCheckJoinBinding
    private lateinit var vm: GroupVM
    private lateinit var adapter:GroupApplyAdapter
    private var data: GroupInfoBean? = null
    /**
     * The page number starts at 1. It is always set before a request, because the result observer
     * reads it afterwards to choose between replacing and appending.
     */
    private var page=1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= GroupActivityCheckJoinBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)
        initVM()
        initView()
        initData()
    }

    private fun initVM(){
        vm= GroupVM()
        vm.joinGroupApplyListResult.observe(this){
            // Both spinners are stopped on every response, success or failure, because one
            // observer serves both refresh and load-more.
            binding.srView.finishLoadMore()
            binding.srView.finishRefresh()
            if (it.code==0){
                // Page 1 replaces the whole list; later pages are appended. For example, a
                // load-more from page 1 sets page to 2, and the returned rows are added after the
                // existing ones.
                if (page==1){
                    adapter.list=it.data
                }else{
                    adapter.list.addAll(it.data)
                }
                adapter.notifyDataSetChanged()
            }else if (page>1){
                page--
            }
        }
        vm.agreeJoinResult.observe(this){
            if (it.code==0){
                // After a successful agree, the list is requested again from the first page.
                page=1
                vm.applyJoinGroupList(data!!.id,page)
            }else{
                ToastshowUtils.showToastSafe(it.msg)
            }

        }
        vm.rejectJoinResult.observe(this){
            if (it.code==0){
                page=1
                vm.applyJoinGroupList(data!!.id,page)
            }else{
                ToastshowUtils.showToastSafe(it.msg)
            }

        }
    }

    private fun initView(){
        adapter= GroupApplyAdapter(this)
        // Row actions send only the request's id. The row stays on screen until the agree or
        // reject observer reloads page 1.
        adapter.iClickListener = object :GroupApplyAdapter.IClickListener{
            override fun onReject(bean: JoinGroupCheckBean, index: Int) {
                vm.rejectJoinGroup(bean.id)
            }

            override fun onAgree(bean: JoinGroupCheckBean, index: Int) {
                vm.agreeJoinGroup(bean.id)
            }

            override fun onAvatar(bean: JoinGroupCheckBean, index: Int) {
            }

        }
        binding.rvUser.adapter=adapter
        binding.rvUser.layoutManager= LinearLayoutManager(this)
        binding.srView.setOnLoadMoreListener {
            // Page is advanced before the request, so the observer sees page > 1 and appends the
            // results.
            page++
            data?.let {
                if (it.id != null) {
                    vm.applyJoinGroupList(it.id,page)
                }
            }
        }
        binding.srView.setOnRefreshListener {
            page=1
            data?.let {
                if (it.id != null) {
                    vm.applyJoinGroupList(it.id,page)
                }
            }
        }

    }

    private fun initData(){
        (intent.getSerializableExtra("data") as GroupInfoBean?)?.let {
            data=it
            vm.applyJoinGroupList(it.id,page)
        }
    }
}
