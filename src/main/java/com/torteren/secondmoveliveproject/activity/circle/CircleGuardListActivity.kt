/*
 * Shows a circle's guard ranking: a header card for the circle's userinfo, a podium for the top
 * three entries and a list for the rest. The circle comes either from a serialized "data" extra
 * or, given only CIRCLE_ID, from CircleVM's detail request. Either way, loadData fills the header
 * card and requests the ranking, and the ranking observer fills the podium and the adapter.
 * onCreate's order matters: the view model and the adapter must exist before initData triggers
 * requests whose results use them.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torteren.secondmoveliveproject.adapter.circle.CircleGuardAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.databinding.ActivityCircleGuradListBinding
import com.torteren.secondmoveliveproject.presenter.CircleVM
import com.torteren.secondmoveliveproject.utils.GlideUtils
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper

class CircleGuardListActivity : BaseActivityNew() {
    companion object {
        const val CIRCLE_ID = "circle_id"
    }
    /**
     * Stays null until an extra or a detail response supplies it. The buy button forwards whatever
     * is here, so it may still be null.
     */
    private var data: CircleBean? = null
    private lateinit var binding: ActivityCircleGuradListBinding
    private lateinit var vm: CircleVM
    private lateinit var adapter: CircleGuardAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircleGuradListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)
        initVM()
        initListener()
        initView()
        initData()
    }

    private fun initVM() {
        vm = CircleVM()
        // Opened with only CIRCLE_ID, the circle comes from its detail request.
        vm.circleDetailResult.observe(this) {
            if (it.code == 0) {
                data = it.data
                loadData()
            } else
                ToastshowUtils.showToastSafe(it.msg)
        }
        vm.circleGuardRankingResult.observe(this) {
            if (it.code == 0) {
                // The first three entries fill the podium; the rest go into the list
                if (it.data.size > 0) {
                    GlideUtils.loadReduceAvatar(it.data[0].pic, binding.ivAvatarFirst)
                    binding.tvNickFirst.text = it.data[0].nick
                    binding.tvIFirst.text = it.data[0].intimacy.toString()
                }
                if (it.data.size > 1) {
                    GlideUtils.loadReduceAvatar(it.data[1].pic, binding.ivAvatarSecond)
                    binding.tvNickSecond.text = it.data[1].nick
                    binding.tvISecond.text = it.data[1].intimacy.toString()
                }
                if (it.data.size > 2) {
                    GlideUtils.loadReduceAvatar(it.data[2].pic, binding.ivAvatarThird)
                    binding.tvNickThird.text = it.data[2].nick
                    binding.tvIThird.text = it.data[2].intimacy.toString()
                    // Adds everything past index 2 to the existing list without clearing it. With
                    // five entries, indices 3 and 4 are added; with exactly three, nothing is
                    // added.
                    adapter.list.addAll(it.data.subList(3, it.data.size))
                    adapter.notifyDataSetChanged()
                }
            }else{
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener { finish() }
        binding.rlBuyVip.setOnClickListener {
            startActivity(
                Intent(this, CircleGuardVipBuyActivity::class.java).putExtra("data", data)
            )
        }

    }

    private fun initView() {
        adapter = CircleGuardAdapter(this)
        binding.rv.adapter = adapter
        binding.rv.layoutManager = LinearLayoutManager(this)
    }

    private fun initData() {
        // The two extras are checked independently, so an intent carrying both shows the passed
        // circle first and then reloads it when the detail response arrives.
        intent.getSerializableExtra("data")?.let {
            data = it as CircleBean
            loadData()
        }
        intent.getStringExtra(CIRCLE_ID)?.let {
            // The detail request is keyed by the logged-in user's id and the circle id. Its result
            // reaches loadData through the observer set up in initVM.
            vm.getCircleDetail(UserBeanHelper.getUserBean(this).data.id.toString(), it)
        }
    }

    private fun loadData() {
        data?.run {
            GlideUtils.loadReduceAvatar(userinfo.pic, binding.ivAvatar)
            binding.tvNick.text = userinfo.nick.toString()
            binding.tvScore.text = intimacy.toString()
            // An isBuyGuard of 0 picks the not-ranked label; any other value picks the ranked one.
            binding.tvRanking.text = if (isBuyGuard == 0) "未上榜" else "已上榜"
            // The ranking is requested only once a circle is known, because it needs the circle id
            // and its userinfo id.
            vm.circleGuardRanking(id.toString(), userinfo.id.toString())
            // A role of 2 hides the llSelf section.
            if (role==2){
                binding.llSelf.visibility=View.GONE
            }
        }
    }


}
