/*
 * Shows the user's saved text greetings in a list capped at five, and lets the user add, delete or
 * select one. Each change is sent through OneKeyHiVM. The add, delete and select results hide the
 * loading indicator, and on code 0 they call refreshList. The list result then replaces the
 * adapter contents and updates the counter label. The observers use adapter only when a result
 * arrives, so initView must have created it by then.
 */
package com.torteren.secondmoveliveproject.fragment.onkeyHi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.torteren.secondmoveliveproject.activity.onekeyHi.OneKeyTextEditActivity
import com.torteren.secondmoveliveproject.adapter.onekeyHi.OneKeyTextAdapter
import com.torteren.secondmoveliveproject.base.BaseNewFragment
import com.torteren.secondmoveliveproject.bean.onekeyHi.OneKeyHiBean
import com.torteren.secondmoveliveproject.databinding.FragmentOneKeyTextBinding
import com.torteren.secondmoveliveproject.presenter.OneKeyHiVM
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper

class OneKeyTextFragment : BaseNewFragment() {
    private lateinit var binding: FragmentOneKeyTextBinding
    private lateinit var adapter: OneKeyTextAdapter
    private lateinit var vm: OneKeyHiVM

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOneKeyTextBinding.inflate(inflater, container, false)
        initVM()
        return binding.root
    }

    private fun initVM() {
        vm = OneKeyHiVM()
        // Replaces the whole list with the server data. For example, three entries make the label
        // read 3/5.
        vm.oneKeyListResult.observe(requireActivity()) { result ->
            if (result.code == 0) {
                adapter.list.clear()
                adapter.list.addAll(result.data)
                adapter.notifyDataSetChanged()
                binding.tvAdd.text = "添加文本搭讪语（${result.data.size}/5）"
            } else {
                ToastshowUtils.showToastSafe(result.msg)
            }
        }

        vm.addOneKeyHiResult.observe(requireActivity()) { result ->
            hideLoading()
            if (result.code == 0) {
                refreshList()
            } else {
                ToastshowUtils.showToastSafe(result.msg)
            }
        }

        vm.delOneKeyHiResult.observe(requireActivity()) { result ->
            hideLoading()
            if (result.code == 0) {
                refreshList()
            } else {
                ToastshowUtils.showToastSafe(result.msg)
            }
        }

        vm.oneKeyHiGroupSetNewResult.observe(requireActivity()) { result ->
            hideLoading()
            if (result.code == 0) {
                refreshList()
            } else {
                ToastshowUtils.showToastSafe(result.msg)
            }
        }
    }

    override fun initListener() {
        binding.tvAdd.setOnClickListener {
            // Five matches the cap shown in the label, so at five entries a tap opens no editor.
            if (adapter.list.size == 5) {
                return@setOnClickListener
            }
            val intent = Intent(requireActivity(), OneKeyTextEditActivity::class.java)
            launcher.launch(intent)
        }
        adapter.iClickListener = object : OneKeyTextAdapter.IClickListener {
            override fun clickSelect(bean: OneKeyHiBean, position: Int) {
                showLoading()
                val hashMap = HashMap<String, Any>()
                hashMap["chatId"] = bean.id
                // Only the id is passed. The observer of oneKeyGroupSetNewResult then reloads the
                // list.
                vm.oneKeyGroupSetNew(bean.id)
            }

            override fun clickDel(bean: OneKeyHiBean, position: Int) {
                showLoading()
                val hashMap = HashMap<String, Any>()
                // The delete request names both the current user and the greeting's id.
                hashMap["userId"] = UserBeanHelper.getUserBean(requireActivity()).data.id
                hashMap["id"] = bean.id
                vm.oneKeyDel(hashMap)
            }
        }
    }

    override fun initData() {
        refreshList()
    }


    private fun refreshList() {
        val hashMap = HashMap<String, Any>()
        hashMap["userId"] = UserBeanHelper.getUserBean(requireActivity()).data.id
        // This is the same oneChatType value the add request sends, so the list holds the entries
        // this fragment creates.
        hashMap["oneChatType"] = 1
        vm.getOneKeyListInfo(hashMap)
    }

    override fun initView() {
        adapter = OneKeyTextAdapter()
        binding.rvText.adapter = adapter
        binding.rvText.layoutManager = LinearLayoutManager(requireActivity())
    }

    /**
     * The adapter redraws every row with the new isEdit flag, and the add button is hidden while
     * editing.
     */
    fun changeEdit(isEdit: Boolean) {
        adapter.isEdit=isEdit
        adapter.notifyDataSetChanged()
        binding.tvAdd.visibility=if (isEdit) View.GONE else View.VISIBLE
    }

    /**
     * This is registered in a property initializer, so it exists before the fragment is created,
     * as registerForActivityResult requires.
     */
    var launcher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val stringExtra = result.data!!.getStringExtra("content")
            val hashMap = HashMap<String, Any>()
            hashMap["userId"] = UserBeanHelper.getUserBean(requireActivity()).data.id
            hashMap["oneChatType"] = 1
            hashMap["content"] = stringExtra?:""
            hashMap["voiceSize"] = 0
            vm.oneKeyAdd(hashMap)
        }
    }
    override fun onStop() {
        super.onStop()

        // Each time the fragment stops, it requests the group list. No observer of that result is
        // set here.
        vm.oneKeyGroupList()
    }
}
