/*
 * Keeps the user's list of up to five voice greetings in sync with the server through OneKeyHiVM.
 * A clip is recorded for 3 to 30 seconds, uploaded to OSS, and its URL is then registered with the
 * server. Adding, deleting and selecting all work the same way: a view-model call is made, its
 * observer hides the loading indicator, and refreshList reloads the whole list. The adapter is
 * lateinit and created in initView, so initView must run before initListener sets its click
 * listener and before any list result arrives.
 */
package com.torteren.secondmoveliveproject.fragment.onkeyHi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.czt.mp3recorder.Mp3RecorderUtil
import com.torteren.secondmoveliveproject.adapter.onekeyHi.OneKeyVoiceAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.base.BaseNewFragment
import com.torteren.secondmoveliveproject.bean.onekeyHi.OneKeyHiBean
import com.torteren.secondmoveliveproject.databinding.FragmentOneKeyVoiceBinding
import com.torteren.secondmoveliveproject.fragment.RecordAudioDialogCircleFragment
import com.torteren.secondmoveliveproject.presenter.OneKeyHiVM
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.VoicePlayer
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper
import com.torteren.secondmoveliveproject.utils.oss.OnOssInitSuccessListener
import com.xinyue.a30seconds.utils.oss.OssUtils

class OneKeyVoiceFragment : BaseNewFragment() {

    private lateinit var binding: FragmentOneKeyVoiceBinding
    private lateinit var adapter: OneKeyVoiceAdapter
    /**
     * Local path of the latest recording, which playVoice plays.
     */
    var myVoice = ""
    /**
     * Duration in seconds reported by the record dialog and sent as voiceSize after upload.
     */
    var myVoiceTime: Int = 0
    private val PLAY = 4
    private var STOP = 0
    private var voicePlayer: VoicePlayer? = null
    /**
     * Set to PLAY when playback starts and back to STOP by the player's finish listener.
     */
    private var voicePlayStatus = STOP
    private lateinit var vm: OneKeyHiVM
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        binding = FragmentOneKeyVoiceBinding.inflate(inflater, container, false)
        initVM()
        return binding.root
    }


    private fun initVM() {
        vm = OneKeyHiVM()
        // These observers are bound to the activity's lifecycle, not the fragment view's, so they
        // stay active as long as the activity does.
        vm.oneKeyListResult.observe(requireActivity()) {
            if (it.code == 0) {
                // The server list replaces the adapter contents entirely. For example, three items
                // give the label "(3/5)".
                adapter.list.clear()
                adapter.list.addAll(it.data)
                adapter.notifyDataSetChanged()
                binding.tvAdd.text = "添加语音搭讪语（${it.data.size}/5）"
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
        vm.addOneKeyHiResult.observe(requireActivity()) {
            // This closes the loading state opened in clickDel, clickSelect or the upload path. On
            // success, the list is reloaded rather than edited locally.
            hideLoading()
            if (it.code == 0) {
                refreshList()
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }

        vm.delOneKeyHiResult.observe(requireActivity()) {
            hideLoading()
            if (it.code == 0) {
                refreshList()
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
        vm.oneKeyHiGroupSetNewResult.observe(requireActivity()) {
            hideLoading()
            if (it.code == 0) {
                refreshList()
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
    }


    override fun initListener() {
        binding.tvAdd.setOnClickListener {
            // Five is the same limit shown in the label, so a tap with five items does nothing.
            if(adapter.list.size == 5){  //已达到上限
                return@setOnClickListener
            }
            // Recording starts only when the permission check returns true. Otherwise this tap has
            // no further effect.
            if ((requireActivity() as BaseActivityNew).requestAudioPermission()) {
                startRecode()
            }
        }

        adapter.iClickListener = object : OneKeyVoiceAdapter.IClickListener {
            override fun clickDel(bean: OneKeyHiBean, position: Int) {
                showLoading()
                val hashMap = HashMap<String, Any>()
                // The delete request is keyed by the current user id and the item id; the adapter
                // position is not sent.
                hashMap["userId"] = UserBeanHelper.getUserBean(requireActivity()).data.id
                hashMap["id"] = bean.id
                vm.oneKeyDel(hashMap)
            }

            override fun clickSelect(bean: OneKeyHiBean, position: Int) {
                showLoading()
                val map = HashMap<String, Any>()
                map["chatId"] = bean.id
                // Only the item id is passed to the view model for selection.
                vm.oneKeyGroupSetNew(bean.id)
            }
        }

    }

    override fun initData() {
        // The recorder is set up with the application context before any recording is made from
        // this screen.
        Mp3RecorderUtil.init(BaseAppLication.getInstance(), false)
        refreshList()
    }

    private fun refreshList(){
        val map = HashMap<String, Any>()
        map["userId"] = UserBeanHelper.getUserBean(requireActivity()).data.id
        // The type value 2 is also sent when adding at upload success, so new entries carry the
        // same type this query loads.
        map["oneChatType"] = 2
        vm.getOneKeyListInfo(map)
    }

    override fun initView() {
        adapter = OneKeyVoiceAdapter()
        binding.rvVoice.adapter = adapter
        binding.rvVoice.layoutManager = LinearLayoutManager(requireActivity())

    }

    /**
     *   录制个人语音
     */
    private fun startRecode() {
        val mRecordAudioDialogFragment = RecordAudioDialogCircleFragment.newInstance()
        // Both bounds are in seconds and are passed to the dialog, which enforces them.
        mRecordAudioDialogFragment.setMinTime(3) //最少 3 秒
        mRecordAudioDialogFragment.setMaxTime(30) //最多 30 秒
        mRecordAudioDialogFragment.show(childFragmentManager, "RecordAudioDialogCircleFragment")
        // Cancelling only closes the dialog; nothing is stored or uploaded.
        mRecordAudioDialogFragment.setOnCancelListener {
            mRecordAudioDialogFragment.dismiss()
        }
        mRecordAudioDialogFragment.setOnCompleListener { second, file ->
            println("-----> $file  $second")
            // Path and duration are stored before the upload starts, so the upload success
            // callback can read myVoiceTime.
            myVoice = file!!
            myVoiceTime = second
            uploadAudioInit(file)
        }
    }

    private fun playVoice() {
        // Any previous player is stopped first, so only one clip plays at a time.
        voicePlayer?.stop()
        voicePlayer = null
        voicePlayer = VoicePlayer()
        voicePlayer?.play(myVoice) //本地音频路径
        voicePlayStatus = PLAY
        voicePlayer?.setOnFinishPlayListener {
            voicePlayStatus = STOP
        }
    }

    /**
     *   上传语音文件
     */
    private fun uploadAudioInit(file: String) {
        // The OSS client is initialised before every upload. The upload runs only from initSucess,
        // and on failure the loading state is cleared without uploading.
        OssUtils.getInstance().init(object : OnOssInitSuccessListener() {
            override fun initSucess() {
                super.initSucess()
                uploadAudio(file)
            }

            override fun initFail() {
                super.initFail()
                hideLoading()
            }
        })
    }

    private fun uploadAudio(file: String) {
        OssUtils.getInstance()
            .uploadByPath("image/", file, object : OssUtils.IOssCallBack {
                override fun progress(progress: Int) {
                    println("-----> ${progress}")
                }

                // The uploaded file's URL becomes the entry content. The server reply is handled
                // by the addOneKeyHiResult observer, which refreshes the list.
                override fun success(url: String) {
                    val hashMap = HashMap<String, Any>()
                    hashMap["userId"] = UserBeanHelper.getUserBean(requireActivity()).data.id
                    hashMap["oneChatType"] = 2
                    hashMap["content"] = url
                    hashMap["voiceSize"] = myVoiceTime
                    vm.oneKeyAdd(hashMap)
                }

                // A failed upload shows a retry message and clears loading, leaving the list
                // unchanged.
                override fun failure() {
                    ToastshowUtils.showToastSafe("获取音频失败,请重试")
                    hideLoading()
                }

            })
    }

    /**
     * In edit mode, the adapter redraws every row and the add button is hidden; leaving edit mode
     * shows the button again.
     */
    fun changeEdit(isEdit: Boolean){
        adapter.isEdit = isEdit
        adapter.notifyDataSetChanged()
        binding.tvAdd.visibility = if (isEdit) View.GONE else View.VISIBLE
    }


}
