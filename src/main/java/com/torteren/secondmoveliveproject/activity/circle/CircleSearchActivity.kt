/*
 * Searches circles and users with one request: the search button sends the current user's id and
 * the trimmed text to CircleVM.searchAll, and two observers handle the answers. A circle answer
 * fills the adapter with that single circle, or shows the empty view when the circle's id is 0. A
 * user answer opens PersonalDetailsActivity for the first user found, as "self" when its id equals
 * userinfo.id, otherwise as "other" with that id. Blank text clears the list without any request.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.adapter.circle.CircleAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.databinding.ActivityCircleSearchBinding
import com.torteren.secondmoveliveproject.presenter.CircleVM
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper

class CircleSearchActivity : BaseActivityNew() {
    private lateinit var binding: ActivityCircleSearchBinding
    private lateinit var vm:CircleVM
    private lateinit var adapter:CircleAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityCircleSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)
        initVM()
        initListener()
        initView()
        initData()
    }

    private fun initVM(){
        vm= CircleVM()
        vm.searchCircleListResult.observe(this){
            if (it.code==0){
                adapter.list.clear()
                // An id of 0 in the returned circle is treated as no match, so the list stays
                // empty.
                if (it.data.id==0){
                    adapter.notifyDataSetChanged()
                    binding.inNull.stateLayout.visibility=View.VISIBLE
                }else{
                    adapter.list.add(it.data)
                    adapter.notifyDataSetChanged()
                    binding.inNull.stateLayout.visibility=View.GONE
                }

            }else{
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
        vm.searchUserResult.observe(this){
            if (it.code==0){
                // Only the first user is used; an empty user list leaves the circle results shown
                // as they are.
                if (it.data.user.isNotEmpty()){
                    if (it.data.user[0].id== userinfo.id){
                        startActivity(Intent(this, PersonalDetailsActivity::class.java).putExtra("isSelfOrOther", "self"))
                    } else {
                        startActivity(
                            Intent(this, PersonalDetailsActivity::class.java).putExtra("userid", it.data.user[0].id.toString())
                                .putExtra("isSelfOrOther", "other")
                        )
                    }
                    // After opening the profile, the list is emptied and the empty view shown, so
                    // no circle result remains on this screen.
                    adapter.list.clear()
                    adapter.notifyDataSetChanged()
                    binding.inNull.stateLayout.visibility=View.VISIBLE
                }

            }else{
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
    }
    private fun initListener(){
        binding.ivBack.setOnClickListener(){
            finish()
        }
        binding.tvSearch.setOnClickListener(){
            // Text that is only whitespace counts as blank, so nothing is sent for it.
            if (binding.etContent.text.toString().trim().isBlank()){
                adapter.list.clear()
                adapter.notifyDataSetChanged()
                binding.inNull.stateLayout.visibility=View.VISIBLE
            }else{
                var map=HashMap<String,Any>()
                // The stored user's id is forced with !!, so a missing id throws here.
                map.put("userId",UserBeanHelper.getUserBean(this).data.id!!)
                map.put("content",binding.etContent.text.toString().trim())
                vm.searchAll(map)
            }
        }
    }
    private fun initView(){
        adapter= CircleAdapter(this)
        binding.rv.adapter=adapter
        binding.rv.layoutManager= LinearLayoutManager(this)
        adapter.setIClickListener(object : CircleAdapter.IClickListener{
            override fun iClickItem(isJoin: Boolean) {
                // Closes the search screen when the adapter reports isJoin as false; true keeps it
                // open.
                if (!isJoin){
                    finish()
                }

            }

        })
        // The empty view is shown before any search has run.
        binding.inNull.stateLayout.showEmptyView()

    }
    private fun initData(){

    }

    override fun isTranslucentBar(): Boolean {
        return false
    }
}
