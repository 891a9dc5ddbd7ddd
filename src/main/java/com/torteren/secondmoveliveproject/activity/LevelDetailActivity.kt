/*
 * Shows a row of level tabs above a list of details for the selected level, loading each level's
 * data through UserInfoVM and caching it by level number. A tab click sets selectPosition, then
 * either fills the list from the cache or requests that level. The observer on
 * selectLevelDetailResult stores the reply and fills the list. The tip line shows the first
 * functionInfosTwo entry, and for the tab matching the user's own level it is prefixed with
 * currentScore. The rule dialog's data is fetched once and then reused.
 */
package com.torteren.secondmoveliveproject.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torteren.secondmoveliveproject.adapter.LevelDetailAdapter
import com.torteren.secondmoveliveproject.adapter.LevelDetailTitleAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.GoddessServiceRuleBean
import com.torteren.secondmoveliveproject.bean.LevelListDetailBean
import com.torteren.secondmoveliveproject.databinding.ActivityLevelDetailBinding
import com.torteren.secondmoveliveproject.dialog.DialogGoddessServiceRule
import com.torteren.secondmoveliveproject.presenter.UserInfoVM
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper

class LevelDetailActivity : BaseActivityNew()  {

    lateinit var adapter: LevelDetailAdapter
    lateinit var adapterTitle: LevelDetailTitleAdapter
    private lateinit var vm:UserInfoVM
    lateinit var binding: ActivityLevelDetailBinding

    /**
     * Holds the rule data, null until the first successful goddessServiceRuleResult. After that,
     * clicks on ivRule show the dialog without a new request.
     */
    private  var ruleLists:GoddessServiceRuleBean ?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityLevelDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.rlHead)
        binding.ivBack.setOnClickListener {
            finish()
        }
        initVM()
        initListener()
        initData()
    }

    private fun initVM() {
        vm= UserInfoVM()

        vm.selectLevelDetailResult.observe(this){
            // The list is cleared before the code check, so a reply with a nonzero code leaves it
            // empty.
            adapter.list.clear()
            if (it.code==0){
                // Caches the reply under the current selectPosition so later clicks on that tab
                // skip the request.
                hashMap.put(selectPosition,it.data)
                adapter.list.addAll(it.data.functionInfos)

                if (it.data.functionInfosTwo==null ||it.data.functionInfosTwo.isEmpty()){
                    binding.tvTip.visibility=View.GONE
                }else{
                    binding.tvTip.visibility=View.VISIBLE
                    // nowIndex is zero-based and selectPosition one-based. For example, a user at
                    // list index 2 gets the score prefix on the tab where selectPosition is 3.
                    if (nowIndex+1==selectPosition){
                        binding.tvTip.text="当前分数："+it.data.currentScore +"，"+it.data.functionInfosTwo[0].toString()
                    }else{
                        binding.tvTip.text=it.data.functionInfosTwo[0]
                    }
                }
            }

            adapter.notifyDataSetChanged()
        }

        vm.goddessServiceRuleResult.observe(this) {
            hideLoading()
            if (it.code == 0) {
                ruleLists=it.data
                DialogGoddessServiceRule(this, it.data).getDialog().show()
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
    }

    private fun initListener() {
        binding.ivRule.setOnClickListener {
            if (ruleLists==null){
                showLoading()
                vm.getGoddessServiceRule()
            }else{
                DialogGoddessServiceRule(this, ruleLists!!).getDialog().show()
            }
        }
    }

    /**
     * One-based level number passed to getSelectLevelDetail. It starts at 1, the first tab.
     */
    private var selectPosition=1
    private val hashMap=HashMap<Int,LevelListDetailBean>()
    /**
     * Zero-based index of the user's goddessLevel in the title list, or -1 if it is absent. In
     * that case nowIndex+1 is 0, so no tab gets the score prefix.
     */
    private var nowIndex =-1

    private fun initData() {
        adapter = LevelDetailAdapter()
        binding.rvDetail.adapter=adapter
        binding.rvDetail.layoutManager=LinearLayoutManager(this)

        vm.getSelectLevelDetail(selectPosition)
        val list=ArrayList<String>()
        list.add("绝世女神")
        list.add("稀世女神")
        list.add("耀世女神")
        list.add("见习女神")
        nowIndex = list.indexOf(UserBeanHelper.getUserBean(this@LevelDetailActivity).data.goddessLevel)

        adapterTitle=LevelDetailTitleAdapter(this,list)
        adapterTitle.nowLevel = nowIndex
        binding.rvTitle.layoutManager=LinearLayoutManager(this@LevelDetailActivity,LinearLayoutManager.HORIZONTAL,false)
        binding.rvTitle.adapter=adapterTitle
        adapterTitle.setISelectListener(object : LevelDetailTitleAdapter.ISelectListener {
            override fun clickPosition(position: Int) {
                // Converts the adapter's zero-based position to the one-based level number, so
                // position 0 becomes 1.
                selectPosition=position+1

                // Cached levels are redrawn here with the same tip logic as the observer. Uncached
                // levels are filled by the observer once the request returns.
                if (hashMap.containsKey(selectPosition)){
                    adapter.list.clear()
                    adapter.list.addAll(hashMap[selectPosition]!!.functionInfos!!)
                    adapter.notifyDataSetChanged()
                    if (hashMap[selectPosition]?.functionInfosTwo ==null ||hashMap[selectPosition]?.functionInfosTwo!!.isEmpty()){
                        binding.tvTip.visibility=View.GONE
                    }else{
                        binding.tvTip.visibility=View.VISIBLE
                        if (nowIndex+1==selectPosition){
                            binding.tvTip.text="当前分数："+hashMap[selectPosition]!!.currentScore +"，"+hashMap[selectPosition]!!.functionInfosTwo[0].toString()
                        }else{
                            binding.tvTip.text=hashMap[selectPosition]!!.functionInfosTwo[0]
                        }
                    }
                }else{
                    vm.getSelectLevelDetail(selectPosition)
                }
            }
        })
    }

}
