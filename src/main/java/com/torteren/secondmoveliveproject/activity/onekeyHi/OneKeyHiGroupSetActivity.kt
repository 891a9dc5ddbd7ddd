/*
 * Walks the user through three steps (text, then voice, then image), picking at most one saved
 * item per step from a list loaded for that step, and then saves the chosen items as a group.
 * selectIndex holds the current step. The Last, Next and Skip buttons move it. selectShow redraws
 * the step and loads its list only when its adapter is empty, and onResume reloads the current
 * step. Each step has its own view model in listVMs, indexed by the MENU constants, while vm
 * handles the final save, which closes the screen on success.
 */
package com.torteren.secondmoveliveproject.activity.onekeyHi

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.adapter.onekeyHi.OneKeyImageAdapter
import com.torteren.secondmoveliveproject.adapter.onekeyHi.OneKeyTextAdapter
import com.torteren.secondmoveliveproject.adapter.onekeyHi.OneKeyVoiceAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.databinding.ActivityOneKeyHiGroupSetBinding
import com.torteren.secondmoveliveproject.presenter.OneKeyHiVM
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper

class OneKeyHiGroupSetActivity : BaseActivityNew() {
    private lateinit var binding: ActivityOneKeyHiGroupSetBinding
    private lateinit var vm: OneKeyHiVM
    /**
     * One view model per step, indexed by MENU_TEXT, MENU_VOICE and MENU_IMAGE, so the array order
     * must match those constants (0, 1, 2).
     */
    private val listVMs = arrayOf(OneKeyHiVM(), OneKeyHiVM(), OneKeyHiVM())


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOneKeyHiGroupSetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)
        // Observers are registered here, before initView creates the adapters they write to. The
        // first list request is only sent from onResume, after onCreate has finished.
        initVM()
        initListener()
        initView()
        initData()
    }

    private fun initData() {
    }

    private fun initVM() {
        vm = OneKeyHiVM()
        // Each step asks for its list through its own view model, so a reply is known by its
        // step. A reply for a step that is no longer shown is dropped; that step loads again when
        // it is shown. An empty list hides that step's list and shows the empty view.
        for ((step, listVM) in listVMs.withIndex()) listVM.oneKeyListResult.observe(this) {
            if (step != selectIndex) return@observe
            if (it.code == 0) {
                if (selectIndex == MENU_TEXT) {
                    textAdapter.list.clear()
                    textAdapter.list.addAll(it.data)
                    textAdapter.notifyDataSetChanged()
                    binding.rvText.visibility = if (it.data.isEmpty()) View.GONE else View.VISIBLE
                } else if (selectIndex == MENU_VOICE) {
                    voiceAdapter.list.clear()
                    voiceAdapter.list.addAll(it.data)
                    voiceAdapter.notifyDataSetChanged()
                    binding.rvVoice.visibility = if (it.data.isEmpty()) View.GONE else View.VISIBLE
                } else if (selectIndex == MENU_IMAGE) {
                    imageAdapter.list.clear()
                    imageAdapter.list.addAll(it.data)
                    imageAdapter.notifyDataSetChanged()
                    binding.rvImage.visibility = if (it.data.isEmpty()) View.GONE else View.VISIBLE
                }
                if (it.data.isEmpty()) {
                    binding.llEmpty.visibility = View.VISIBLE
                } else {
                    binding.llEmpty.visibility = View.GONE
                }
            } else {
                // A failed list reply leaves the adapter and views as they were and only shows the
                // server message.
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
        // The save reply's message is shown whether or not the save succeeded; only code 0 closes
        // the screen.
        vm.oneKeyHiGroupSetResult.observe(this) {
            if (it.code == 0) {
                finish()
            }
            ToastshowUtils.showToastSafe(it.msg)
        }
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvLast.setOnClickListener {
            selectLast()
        }
        binding.tvNext.setOnClickListener {
            // Next passes true, which requires a selection in the current step; Skip passes false
            // and moves on without one.
            selectNext(true)
        }
        binding.tvJump.setOnClickListener {
            selectNext(false)
        }
        binding.tvAdd.setOnClickListener {
            val intent = Intent(this, OneKeyHiEditActivity::class.java)
            // Any selectIndex other than MENU_TEXT or MENU_VOICE is sent as MENU_IMAGE.
            intent.putExtra("select_menu", if (selectIndex == MENU_TEXT) MENU_TEXT else if (selectIndex == MENU_VOICE) MENU_VOICE else MENU_IMAGE)
            startActivity(intent)
        }
    }

    private lateinit var textAdapter: OneKeyTextAdapter
    private lateinit var voiceAdapter: OneKeyVoiceAdapter
    private lateinit var imageAdapter: OneKeyImageAdapter

    private fun initView() {
        textAdapter = OneKeyTextAdapter(true, isEdit = true)
        voiceAdapter = OneKeyVoiceAdapter(true, isEdit = true)
        imageAdapter = OneKeyImageAdapter(true, isEdit = true)
        binding.rvText.adapter = textAdapter
        binding.rvText.layoutManager = LinearLayoutManager(this)
        binding.rvVoice.adapter = voiceAdapter
        binding.rvVoice.layoutManager = LinearLayoutManager(this)
        binding.rvImage.adapter = imageAdapter
        // The image step lays items out three per row; text and voice use a single column.
        binding.rvImage.layoutManager = GridLayoutManager(this, 3)
    }

    override fun onResume() {
        super.onResume()
        // Reloads the current step each time the screen returns to the foreground, for example
        // after coming back from the add screen, so the list reflects changes made while away.
        refreshList()
    }

    /**
     * 上一步点击
     */
    private fun selectLast() {
        // From the first step, Last leaves the screen instead of moving back.
        if (selectIndex == MENU_TEXT) {
            finish()
            return
        } else if (selectIndex == MENU_VOICE) {
            selectIndex = MENU_TEXT
        } else if (selectIndex == MENU_IMAGE) {
            selectIndex = MENU_VOICE
        }
        selectShow()
    }

    /**
     * 下一步点击
     * 跳过为false
     */
    private fun selectNext(isJump: Boolean) {
        // Each check reads only the current step's adapter, where selectPosition -1 means nothing
        // is chosen. On the image step, moving forward saves instead of advancing, so selectShow
        // is not reached.
        if (selectIndex == MENU_TEXT) {
            if (isJump) {
                if (textAdapter.selectPosition == -1) {
                    ToastshowUtils.showToastSafe("请选择内容")
                    return
                }
            }
            selectIndex = MENU_VOICE
        } else if (selectIndex == MENU_VOICE) {
            if (isJump) {
                if (voiceAdapter.selectPosition == -1) {
                    ToastshowUtils.showToastSafe("请选择内容")
                    return
                }
            }
            selectIndex = MENU_IMAGE
        } else if (selectIndex == MENU_IMAGE) {
            if (isJump) {
                if (imageAdapter.selectPosition == -1) {
                    ToastshowUtils.showToastSafe("请选择内容")
                    return
                }
            }
            saveGroup()
            return
        }
        selectShow()
    }

    /**
     * 选中步骤
     */
    private fun selectShow() {
        // Resets every step's icon and list and the empty view first, then marks only the current
        // step, so switching steps never leaves two lists shown.
        binding.llEmpty.visibility = View.GONE
        binding.ivText.setImageResource(R.drawable.ic_one_key_group_set_text)
        binding.ivVoice.setImageResource(R.drawable.ic_one_key_group_set_voice)
        binding.ivImage.setImageResource(R.drawable.ic_one_key_group_set_image)

        binding.tvNext.text = "下一步"

        binding.rvText.visibility = View.GONE
        binding.rvVoice.visibility = View.GONE
        binding.rvImage.visibility = View.GONE

        if (selectIndex == MENU_TEXT) {
            binding.ivText.setImageResource(R.drawable.ic_one_key_group_set_text_select)
            binding.rvText.visibility = View.VISIBLE
            // A step whose adapter already holds items keeps them and skips the request, so
            // stepping back and forth does not reload a filled list.
            if (!textAdapter.list.isEmpty()) {
                return
            }
        } else if (selectIndex == MENU_VOICE) {
            binding.ivVoice.setImageResource(R.drawable.ic_one_key_group_set_voice_select)
            binding.rvVoice.visibility = View.VISIBLE
            if (!voiceAdapter.list.isEmpty()) {
                return
            }
        } else if (selectIndex == MENU_IMAGE) {
            binding.ivImage.setImageResource(R.drawable.ic_one_key_group_set_image_select)
            // The last step relabels the Next button, since Next there calls saveGroup.
            binding.tvNext.text = "完成"
            binding.rvImage.visibility = View.VISIBLE
            if (!imageAdapter.list.isEmpty()) {
                return
            }
        }
        // An empty step is loaded here. Its list stays visible until the reply, which hides it and
        // shows the empty view if it is still empty.
        refreshList()
    }

    private fun refreshList() {
        val map = HashMap<String, Any>()
        map["userId"] = UserBeanHelper.getUserBean(this).data.id
        // oneChatType is the step index plus one. For example, the voice step (1) sends 2 and asks
        // listVMs[1], and the observer accepts that reply only while selectIndex is still 1.
        map["oneChatType"] = if (selectIndex == MENU_TEXT) 1 else if (selectIndex == MENU_VOICE) 2 else 3
        listVMs[selectIndex].getOneKeyListInfo(map)
    }

    private fun saveGroup() {
        // Joins the chosen id of each step that has one, comma-separated, in text, voice, image
        // order; skipped steps add nothing. For example, text id 5 and image id 9 give "5,9," and
        // then "5,9" after the trailing comma is cut.
        var ids = ""
        if (textAdapter.selectPosition != -1) {
            ids += textAdapter.list[textAdapter.selectPosition].id.toString() + ","
        }
        if (voiceAdapter.selectPosition != -1) {
            ids += voiceAdapter.list[voiceAdapter.selectPosition].id.toString() + ","
        }
        if (imageAdapter.selectPosition != -1) {
            ids += imageAdapter.list[imageAdapter.selectPosition].id.toString() + ","
        }
        // If no step has a choice, no request is sent.
        if (ids.isEmpty()) {
            ToastshowUtils.showToastSafe("请选择搭讪组合")
            return
        }
        ids = ids.substring(0, ids.length - 1)
        val map = HashMap<String, Any>()
        map["userId"] = UserBeanHelper.getUserBean(this).data.id
        map["ids"] = ids
        vm.oneKeyGroupSet(map)
    }

    companion object {
        const val MENU_TEXT = 0
        const val MENU_VOICE = 1
        const val MENU_IMAGE = 2
    }

    /**
     * The current step, starting at text. selectLast and selectNext keep it within MENU_TEXT to
     * MENU_IMAGE, which listVMs and the observer rely on.
     */
    private var selectIndex = MENU_TEXT

}
