/*
 * Second step of a circle creation form: the user picks free or paid mode, enters a price and
 * chooses a circle tag, and the host reads the choices back through getSelectIndex, getPrice,
 * getCircleLabel and checkData. The tag list is fetched through CircleVM on the first tap and kept
 * in tabList. A CircleBean passed as the "data" argument pre-fills the form, and a paid bean locks
 * the free option.
 */
package com.torteren.secondmoveliveproject.fragment.circle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseNewFragment
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.databinding.FragmentCreateTwoBinding
import com.torteren.secondmoveliveproject.dialog.DialogStringItemType
import com.torteren.secondmoveliveproject.presenter.CircleVM
import com.torteren.secondmoveliveproject.utils.ToastshowUtils

class CreateTwoFragment : BaseNewFragment() {
    lateinit var binding: FragmentCreateTwoBinding
    private var data: CircleBean? = null

    // 0标识免费  1标识付费
    @JvmField var selectIndex: Int = 0
    fun getSelectIndex() = selectIndex
    private var tabList: ArrayList<String> = arrayListOf()
    private lateinit var vm: CircleVM
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCreateTwoBinding.inflate(inflater, container, false)
        initVM()
        return binding.root
    }

    override fun initView() {

    }

    override fun initListener() {
        // The two mode buttons mirror each other: each sets selectIndex, swaps the highlight
        // colours and backgrounds, and toggles the price row llPay, which is hidden for free and
        // shown for paid.
        binding.tvFree.setOnClickListener {
            selectIndex = 0
            binding.tvHint.text = "免费圈子可变为付费圈子"
            binding.tvFree.setTextColor(resources.getColor(R.color.white))
            binding.tvPay.setTextColor(resources.getColor(R.color.white75))

            binding.tvFree.setBackgroundResource(R.drawable.shape_btn_purple)
            binding.tvPay.setBackgroundResource(R.drawable.shape_round_white8)
            binding.llPay.visibility = View.GONE
        }
        binding.tvPay.setOnClickListener {
            selectIndex = 1
            binding.tvHint.text = "付费圈子不可变为免费圈子"
            binding.tvPay.setTextColor(resources.getColor(R.color.white))
            binding.tvFree.setTextColor(resources.getColor(R.color.white75))
            binding.tvPay.setBackgroundResource(R.drawable.shape_btn_purple)
            binding.tvFree.setBackgroundResource(R.drawable.shape_round_white8)
            binding.llPay.visibility = View.VISIBLE
        }

        // On the first tap the tags are requested and the dialog opens from the observer in
        // initVM; later taps show the kept list directly. A failed request leaves tabList empty,
        // so the next tap asks again.
        binding.llTab.setOnClickListener {
            if (tabList.isEmpty()) {
                showLoading()
                vm.getCircleTab()
            } else {
                showTabDialog()
            }
        }
    }

    override fun initData() {
        val bundle = arguments
        if (bundle != null) {
            val obj = bundle.getSerializable("data")
            if (obj != null) {
                data = obj as CircleBean
            }
        }
        data?.let {
            binding.tvCircleTab.text = it.groupClass
            // isMoney == 2 is treated as paid. performClick runs the paid listener, which sets
            // selectIndex to 1 and shows the price row, so initListener must already have run.
            // Disabling tvFree then stops the user from switching back.
            if (it.isMoney == 2) {
                binding.tvPay.performClick()
                binding.tvFree.isEnabled = false
                binding.etPrice.setText(it.moneyNum)
            }
        }
    }

    private fun initVM() {
        vm = CircleVM()
        // The observer is bound to this fragment's view lifecycle.
        vm.getCircleTabResult().observe(viewLifecycleOwner) {
            hideLoading()
            if (it.code == 0) {
                // Results are appended rather than replaced; the request is only sent while
                // tabList is empty, so one successful load fills it once.
                tabList.addAll(it.data)
                showTabDialog()
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
    }

    fun getPrice(): String {
        return binding.etPrice.text.toString().trim()
    }

    fun getCircleLabel(): String {
        return binding.tvCircleTab.text.toString().trim()
    }

    private fun showTabDialog() {
        val dialog = DialogStringItemType(requireActivity())
        dialog.binding.tvTitle.text = "圈子标签"
        dialog.setData(tabList)
        // Picking an item only changes the label text, and getCircleLabel later reads it back from
        // that view.
        dialog.setIClickItemListener(object : DialogStringItemType.IClickItemListener {
            override fun clickItem(bean: String) {
                binding.tvCircleTab.text = bean
            }
        })
        dialog.d.show()
    }

    /**
     * Only paid mode needs a non-blank price. Free mode always passes, and the price's format is
     * not checked.
     */
    fun checkData(): Boolean {
        if (selectIndex == 1) {
            if (binding.etPrice.text.toString().trim().isNullOrBlank()) {
                ToastshowUtils.showToastSafe("请填写圈子价格")
                return false
            }
        }

        return true
    }
}
