/*
 * Builds a screen for composing and publishing a post made of text plus pictures, one video clip
 * or a recorded voice note, optionally tagged with a circle and the user's city. A tap on release
 * checks the input and asks DynamicVM whether a reminder is needed. Its observed answer leads to
 * releaseSubmit, which branches on selectType. Each media branch initialises OssUtils, uploads the
 * local files, stores the returned URLs in fields and then calls sendDongtai, which posts
 * everything in one request and closes the screen when the response code is 0. selectType, the
 * adapter's path list and the voice and video fields are shared state read only at submit time, so
 * the menus, picker and recorder must set them before release.
 */
package com.torteren.secondmoveliveproject.activity.dongtai

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.czt.mp3recorder.Mp3RecorderUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.adapter.DynamicReleaseImageAdapter
import com.torteren.secondmoveliveproject.adapter.circle.CircleListDialogAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.databinding.ActivityReleaseDynamicNewBinding
import com.torteren.secondmoveliveproject.dialog.DialogNormal
import com.torteren.secondmoveliveproject.dialog.DialogRemindNew
import com.torteren.secondmoveliveproject.dialog.circle.DialogCircleList
import com.torteren.secondmoveliveproject.fragment.RecordAudioDialogCircleFragment
import com.torteren.secondmoveliveproject.presenter.CircleVM
import com.torteren.secondmoveliveproject.presenter.DynamicVM
import com.torteren.secondmoveliveproject.utils.GlideEngine
import com.torteren.secondmoveliveproject.utils.GlideUtils
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.VoicePlayer
import com.torteren.secondmoveliveproject.utils.oss.OnOssInitSuccessListener
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import com.xinyue.a30seconds.utils.oss.OssUtils
import org.json.JSONException
import org.json.JSONObject
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File
import kotlin.math.ceil

/**
 * Holds the whole compose-and-upload flow; upload progress lives in fields rather than in separate
 * objects.
 */
class ReleaseDynamicNewActivity : BaseActivityNew() {
    internal lateinit var binding: ActivityReleaseDynamicNewBinding
    private lateinit var adapter: DynamicReleaseImageAdapter
    private lateinit var vm: CircleVM
    private lateinit var dynamicVM: DynamicVM

    /**
     * Filled once from the circle request fired in initData and handed as-is to DialogCircleList.
     */
    private val circleList = arrayListOf<CircleBean>()
    /**
     * Stays null until a circle is tapped in the dialog; while null, sendDongtai sends no circle
     * id.
     */
    internal var circleBean: CircleBean? = null

    //对应 0 文字,对应1 图片,2 视频 3 语音
    private var selectType = TYPE_IMAGE_TEXT

    /**
     * The order matters: binding must exist before the listeners are attached, and initView
     * creates the adapter that initData then reads and seeds with the blank placeholder.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReleaseDynamicNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)
        initVM()
        initListener()
        initView()
        initData()
    }

    private fun initVM() {
        dynamicVM = DynamicVM()
        vm = CircleVM()
        // The circle row is made visible only when the request returns code 0 with at least one
        // circle; any other code just shows the server message.
        vm.myAllCircleListResult.observe(this) {
            if (it.code == 0) {
                if (it.data != null && it.data.isNotEmpty()) {
                    circleList.addAll(it.data)
                    binding.llCircle.visibility = View.VISIBLE
                }
            } else {
                ToastshowUtils.showToastSafe(it.msg ?: "")
            }
        }
        // true shows a reminder dialog whose confirm button proceeds to releaseSubmit, so closing
        // it any other way leaves the post unsent; false submits at once.
        dynamicVM.showDynamicRemind.observe(this) {
            if (it) {
                val drn = DialogRemindNew(this)
                drn.dialog.show()
                drn.binding.tvConfirm.setOnClickListener {
                    drn.dialog.dismiss()
                    releaseSubmit()
                }
            } else {
                releaseSubmit()
            }
        }
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener { finish() }
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // The counter shows the raw length, but blank text reports zero, so three spaces
            // display 0/500 rather than 3/500.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null || s.isBlank()) {
                    binding.tvCount.text = "0/500"
                } else {
                    binding.tvCount.text = "${s.length}/500"
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // Text is required in every mode; image mode also needs a picked picture and video mode a
        // picked clip. Audio mode is not checked here, and uploadAudioInit sends without a voice
        // when myVoice is blank.
        binding.tvRelease.setOnClickListener {
            val content = binding.etContent.text.toString()
            if (content.isBlank()) {
                ToastshowUtils.showToastSafe("请输入想发表的内容")
                return@setOnClickListener
            } else {
                if (selectType == TYPE_IMAGE_TEXT) {
                    // The adapter list always ends with a blank placeholder for the add tile, so a
                    // size of 1 means no picture has been picked yet. Video mode needs a picked
                    // clip.
                    if (adapter.list.size == 1) {
                        ToastshowUtils.showToastSafe("请选择图片")
                        return@setOnClickListener
                    }
                } else if (selectType == TYPE_VIDEO_TEXT && videoLocPath.isBlank()) {
                    ToastshowUtils.showToastSafe("请选择视频")
                    return@setOnClickListener
                }
            }
            dynamicVM.releaseDynamicRemind()

        }
        // Works as a toggle: an empty city is filled from userinfo.address, and a filled one is
        // cleared. sendDongtai sends whatever tvCity holds, so clearing it sends an empty city.
        binding.ivLoc.setOnClickListener {
            val position = binding.tvCity.text.toString()
            if (position.isBlank()) {
                if (userinfo.address.isNullOrBlank()) {
                    ToastshowUtils.showToastSafe("获取城市信息失败")
                } else {
                    binding.tvCity.text = userinfo.address.toString()
                    binding.ivLoc.setImageResource(R.drawable.mine_switch_open)
                }
            } else {
                binding.ivLoc.setImageResource(R.drawable.mine_switch_close)
                binding.tvCity.text = ""
            }
        }
        // Recording opens only when requestAudioPermission reports the permission as already
        // granted; otherwise this tap does nothing further.
        binding.llAddVoice.setOnClickListener {
            if (requestAudioPermission()) {
                startRecode()
            }
        }
        binding.ivPlay.setOnClickListener {
            playVoice()
        }
        // Confirming removal clears myVoice and swaps back to the add button; selectType is left
        // unchanged.
        binding.rlVoice.setOnClickListener {
            val dialog = DialogNormal(this)
            dialog.binding.tvContent.text = "请确认是否移除当前语音？"
            dialog.dialog.show()
            dialog.binding.tvConfirm.setOnClickListener {
                binding.rlVoice.visibility = View.GONE
                binding.llAddVoice.visibility = View.VISIBLE
                myVoice = ""
                dialog.dialog.dismiss()
            }
        }
        binding.llMenuImage.setOnClickListener { setSelectStatus(TYPE_IMAGE_TEXT) }
        binding.llMenuVoice.setOnClickListener {
            setSelectStatus(TYPE_AUDIO_TEXT)
        }
        binding.llMenuVideo.setOnClickListener {
            setSelectStatus(TYPE_VIDEO_TEXT)
        }
    }

    /**
     * Marks whether a voice is playing; the finish listener in playVoice puts it back to STOP.
     */
    private var STOP = 0
    private val PLAY = 4
    private var voicePlayStatus = STOP
    var myVoice = ""
    private var voicePlayer: VoicePlayer? = null

    private fun playVoice() {
        // Each tap stops the previous player and creates a fresh one. The latest instance is
        // stopped in onDestroy.
        voicePlayer?.stop()
        voicePlayer = null
        voicePlayer = VoicePlayer()

        // myVoice may be a local file path or, after a successful upload, the uploaded URL.
        voicePlayer!!.play(myVoice)
        voicePlayStatus = PLAY
        if (voicePlayer != null) {
            voicePlayer!!.setOnFinishPlayListener {
                voicePlayStatus = STOP
            }
        }
    }

    /**
     * Sets up a horizontal list of picked paths whose last entry is the blank add tile while more
     * media may be added.
     */
    private fun initView() {
        adapter = DynamicReleaseImageAdapter()
        binding.rv.adapter = adapter
        binding.rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        adapter.setIClickListener(object : DynamicReleaseImageAdapter.IClickListener {
            // The picker drops the blank tile once the limit is reached, so deleting must restore
            // it. Example: nine pictures with no blank, delete one, leaving eight plus a new
            // blank.
            override fun clickDel(position: Int) {
                adapter.list.removeAt(position)
                if (adapter.list.filter { it.isBlank() }.isEmpty()) {
                    adapter.list.add("")
                }
                adapter.notifyDataSetChanged()
            }

            // The picker opens only when storage permission is already granted.
            override fun clickAdd() {
                if (requestPermission()) {
                    selectPic()
                }
            }

        })
        // Picking a circle stores it for sendDongtai and restyles the row with its cover and a #
        // prefixed name.
        binding.llCircle.setOnClickListener {
            val dialog = DialogCircleList(this, circleList)
            dialog.dialog.show()
            dialog.setClickListener(object : CircleListDialogAdapter.IClickCircleListener {
                override fun onClickCircle(circle: CircleBean) {
                    this@ReleaseDynamicNewActivity.circleBean = circle
                    binding.ivCircleCover.visibility = View.VISIBLE
                    binding.tvCircleName.text = "#${circle.minGroupName}"
                    binding.tvCircleName.setTextColor(resources.getColor(R.color.white))
                    binding.llCircle.setBackgroundResource(R.drawable.shape_round_blue)
                    GlideUtils.loadNormal(circle.groupHeads, binding.ivCircleCover)
                    dialog.dialog.dismiss()
                }

            })
        }
    }

    /**
     * The recorder is initialised before any recording can start. The blank entry added here is
     * the add tile that the size-1 check in the release listener depends on. Image mode is the
     * starting mode.
     */
    private fun initData() {
        Mp3RecorderUtil.init(BaseAppLication.getInstance(), false)
        adapter.list.add("")
        adapter.notifyDataSetChanged()
        vm.myAllCircle()
        setSelectStatus(TYPE_IMAGE_TEXT)
    }

    /**
     * Every branch shows loading first. It is hidden by an upload failure callback or by either
     * outcome of the request in sendDongtai.
     */
    private fun releaseSubmit() {
        when (selectType) {
            TYPE_IMAGE_TEXT -> {
                //初始化Oss
                showLoading()
                initOss()
            }
            // The callback writes the uploaded URL into videoPath before sendDongtai reads it.
            TYPE_VIDEO_TEXT -> {
                showLoading()
                uploadInit(videoLocPath, object : IUploadCallback {
                    override fun complete(url: String) {
                        videoPath = url
                        sendDongtai()
                    }

                })

            }
            TYPE_AUDIO_TEXT -> {
                showLoading()
                uploadAudioInit(myVoice)
            }
            else -> {
                showLoading()
                sendDongtai()
            }
        }
    }

    /**
     * Receives the uploaded URL; uploadFile calls it inside runOnUiThread, so implementations run
     * on the UI thread.
     */
    interface IUploadCallback {
        fun complete(url: String)
    }

    /**
     * Text mode shows both the voice area and the media list, audio mode only the voice area, and
     * image and video modes only the list.
     */
    private fun showResourceLayout() {
        if (selectType == TYPE_TEXT) {
            binding.llVoiceLayout.visibility = View.VISIBLE
            binding.rv.visibility = View.VISIBLE
        } else if (selectType == TYPE_AUDIO_TEXT) {
            binding.llVoiceLayout.visibility = View.VISIBLE
            binding.rv.visibility = View.GONE
        } else {
            binding.llVoiceLayout.visibility = View.GONE
            binding.rv.visibility = View.VISIBLE
        }
    }

    private fun requestPermission(): Boolean {
        return requestStoragePermission()
    }

    /**
     * The gallery filter follows the current mode. The cap is nine minus the paths already picked,
     * so three pictures allow six more.
     */
    private fun selectPic() {
        PictureSelector.create(this)
            .openGallery(
                if (selectType == TYPE_TEXT) SelectMimeType.ofAll()
                else if (selectType == TYPE_IMAGE_TEXT) SelectMimeType.ofImage()
                else SelectMimeType.ofVideo()
            )
            .setImageEngine(GlideEngine.createGlideEngine())
            .isDisplayCamera(false)
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setMaxSelectNum(9 - adapter.list.filter { it.isNotBlank() }.size)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    if (result.isEmpty()) return
                    val first = result[0]
                    val mimeType = first.mimeType
                    // The first item's MIME type decides the mode for the whole selection. For a
                    // video, the duration in milliseconds is rounded up to whole seconds: 12500
                    // gives 12.5, then 13.
                    if (mimeType.startsWith("image")) {
                        selectType = TYPE_IMAGE_TEXT
                    } else {
                        selectType = TYPE_VIDEO_TEXT
                        videoLocPath = first.realPath
                        videoLocDuration = ceil((first.duration / 1000f).toDouble()).toInt()
                    }
                    // Each path is inserted just before the last slot so the blank add tile stays
                    // at the end.
                    result.forEach {
                        adapter.list.add(adapter.list.size - 1, it.realPath)
                    }
                    // Removing the last entry drops the blank tile when the limit is hit. Nine
                    // pictures plus the blank is size 10, and one clip plus the blank is size 2.
                    // The list is left holding only media, which hides the add tile.
                    if (selectType == TYPE_IMAGE_TEXT) {
                        if (adapter.list.size >= 10) {
                            adapter.list.removeLast()
                        }
                    } else {
                        if (adapter.list.size >= 2) {
                            adapter.list.removeLast()
                        }
                    }
                    adapter.notifyDataSetChanged()
                }

                override fun onCancel() {

                }

            })

    }

    /**
     * On success the picture pipeline starts; on failure loading is hidden with no message.
     */
    private fun initOss() {
        OssUtils.getInstance().init(object : OnOssInitSuccessListener() {
            override fun initSucess() {
                super.initSucess()
                photoAssemble()
            }

            override fun initFail() {
                super.initFail()
                hideLoading()
            }

        })
    }

    /**
     * The number of pictures that must finish both compression and upload before the post is sent;
     * tempList gathers the paths ready for upload.
     */
    private var selectImageSize = 0
    private val tempList = arrayListOf<String>()
    /**
     * Counters and results are reset here, so a second attempt after a failed one starts from zero
     * instead of adding to old URLs.
     */
    private fun photoAssemble() {
        tempList.clear()
        tempSize = 0
        uploadFail = false
        uploadSuccessPath.clear()
        //上传总数
        selectImageSize = adapter.list.filter { it.isNotBlank() }.size
        for (i in 0 until selectImageSize) {
            photoCompress(adapter.list.filter { it.isNotBlank() }[i])
        }
    }

    /**
     * Luban's ignoreBy sets a size in KB below which a file is passed through without compression.
     */
    private fun photoCompress(path: String) {
        Luban.with(this)
            .load(File(path))
            .ignoreBy(100)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    Log.e("zq", "开始压缩")
                }

                override fun onSuccess(file: File) {
                    Log.e(
                        "zq",
                        "压缩成功，压缩后图片位置:${file.path}" +
                                "压缩后图片大小:${file.length() / 1024}KB"
                    )
                    // Paths are collected in completion order, not pick order, and the last one to
                    // finish triggers the single batch upload.
                    tempList.add(file.absolutePath)
                    if (tempList.size == selectImageSize) {
                        //全部处理完成后统一上传
                        uploadImage()
                    }
                }

                // If compression fails, the original file is queued instead, so the count still
                // reaches selectImageSize and the upload is not stalled.
                override fun onError(e: Throwable) {
                    Log.e("zq", "压缩失败,原图上传")
                    tempList.add(path)
                    if (tempList.size == selectImageSize) {
                        //全部处理完成后统一上传
                        uploadImage()
                    }
                }
            }).launch()
    }

    /**
     * Every counter update runs on the UI thread, so callbacks from parallel uploads update
     * tempSize and the flags one at a time. The post is sent only after all uploads have settled
     * and none failed. URLs are kept in the order their uploads finish.
     */
    private fun uploadImage() {
        tempList.forEach { path ->
            OssUtils.getInstance().uploadByPath("image/", path, object : OssUtils.IOssCallBack {
                override fun progress(progress: Int) {
                    println("-----> $progress")
                }

                override fun success(url: String) {
                    println("-----> $url")
                    this@ReleaseDynamicNewActivity.runOnUiThread {
                        uploadSuccessPath.add(url)
                        tempSize++
                        if (tempSize == selectImageSize) {
                            if (this@ReleaseDynamicNewActivity.uploadFail) {
                                hideLoading()
                                ToastshowUtils.showToastSafe("上传失败")
                            } else {
                                sendDongtai()
                            }
                        }
                    }
                }

                // A failure also counts as settled, so whichever callback comes last makes the
                // final decision; uploadFail makes a later success report the failure instead of
                // posting.
                override fun failure() {
                    println("-----> failure")
                    this@ReleaseDynamicNewActivity.runOnUiThread {
                        tempSize++
                        uploadFail = true
                        if (tempSize == selectImageSize) {
                            hideLoading()
                            ToastshowUtils.showToastSafe("上传失败")
                        }
                    }
                }
            })
        }
    }

    /**
     * tempSize counts settled uploads, uploadFail stays true once any upload fails, and
     * uploadSuccessPath holds the URLs that sendDongtai joins.
     */
    private var tempSize = 0
    private var uploadFail = false
    private val uploadSuccessPath = mutableListOf<String>()

    /**
     * When recording completes, the voice row replaces the add button, and the local path and
     * length in seconds are saved for the later upload. The mode is switched to audio directly,
     * without going through setSelectStatus.
     */
    private fun startRecode() {
        val fragment = RecordAudioDialogCircleFragment.newInstance()
        // 最小语音做时间3秒
        fragment.setMinTime(3)
        // 最长语音时间30秒
        fragment.setMaxTime(30)
        fragment.show(supportFragmentManager, "RecordAudioDialogCircleFragment")
        fragment.setOnCancelListener { fragment.dismiss() }
        fragment.setOnCompleListener { second, path ->
            println("-----> $path  $second")
            binding.rlVoice.visibility = View.VISIBLE
            binding.llAddVoice.visibility = View.GONE
            binding.tvVoiceTime.text = "${second}s"
            myVoice = path!!
            myVoiceTime = second
            selectType = TYPE_AUDIO_TEXT
        }
    }

    var myVoiceTime = 0
    private var videoLocPath = ""
    private var videoLocDuration = 0
    private var videoPath = ""

    /**
     * A voice that is blank or already an http URL is not uploaded again. Because uploadAudio
     * replaces myVoice with its URL, a resubmit after a server error reuses that URL.
     */
    private fun uploadAudioInit(path: String) {
        if (myVoice.isBlank() || myVoice.startsWith("http")) {
            sendDongtai()
            return
        }
        OssUtils.getInstance().init(object : OnOssInitSuccessListener() {
            override fun initSucess() {
                super.initSucess()
                uploadAudio(path)
            }

            override fun initFail() {
                super.initFail()
                hideLoading()
            }

        })
    }

    /**
     * On success myVoice becomes the remote URL and the post is sent from the UI thread.
     */
    private fun uploadAudio(path: String) {
        OssUtils.getInstance().uploadByPath("image/", path, object : OssUtils.IOssCallBack {
            override fun progress(progress: Int) {
                println("-----> $progress")
            }

            override fun success(url: String) {
                this@ReleaseDynamicNewActivity.runOnUiThread {
                    myVoice = url
                    sendDongtai()
                }
            }

            override fun failure() {
                ToastshowUtils.showToastSafe("获取音频失败,请重试")
                hideLoading()
            }
        })
    }

    /**
     * Used for the video. The callback fires only after both init and upload succeed; init failure
     * just hides loading.
     */
    private fun uploadInit(path: String, callback: IUploadCallback) {
        OssUtils.getInstance().init(object : OnOssInitSuccessListener() {
            override fun initSucess() {
                super.initSucess()
                uploadFile(path, callback)
            }

            override fun initFail() {
                super.initFail()
                hideLoading()
            }

        })
    }

    private fun uploadFile(path: String, callback: IUploadCallback) {
        OssUtils.getInstance().uploadByPath("image/", path, object : OssUtils.IOssCallBack {
            override fun progress(progress: Int) {
                println("-----> $progress")
            }

            override fun success(url: String) {
                println("-----> $url    ${Thread.currentThread().name}")
                this@ReleaseDynamicNewActivity.runOnUiThread {
                    callback.complete(url)
                }
            }

            override fun failure() {
                ToastshowUtils.showToastSafe("获取图片失败,请重试")
                hideLoading()
            }
        })
    }

    /**
     * Builds one form request from the current state. Image mode joins the URLs with commas, so
     * [a, b] becomes "a,b,", and the trailing comma is then cut to give "a,b". With no URLs, image
     * is left out. Audio and video send their URL in image together with a length in seconds.
     * Plain text, or audio with no voice, sends no imageType.
     */
    private fun sendDongtai() {
        val httpParams = HttpParams()
        httpParams.put("type", "1")
        httpParams.put("state", "1")

        //圈子 lon 字段传圈子id
        httpParams.put("city", "")
        if (circleBean != null) {
            httpParams.put("lon", "${circleBean!!.id}")
        }

        httpParams.put("lat", "")
        httpParams.put("city", binding.tvCity.text.toString().trim())
        httpParams.put("message", binding.etContent.text.toString())
        if (selectType == TYPE_IMAGE_TEXT) {//图片
            httpParams.put("imageType", "1")
            var imagePath = ""
            uploadSuccessPath.forEach { imagePath += "$it," }
            if (!TextUtils.isEmpty(imagePath)) {
                imagePath = imagePath.substring(0, imagePath.length - 1)
                httpParams.put("image", imagePath)
            }
        } else if (selectType == TYPE_AUDIO_TEXT && myVoice.isNotBlank()) {//语音
            httpParams.put("imageType", "3")
            httpParams.put("seconds", "$myVoiceTime")
            httpParams.put("image", myVoice)
        } else if (selectType == TYPE_VIDEO_TEXT) {//视频
            httpParams.put("imageType", "2")
            httpParams.put("seconds", "$videoLocDuration")
            httpParams.put("image", videoPath)
        }
        EasyHttp.post(BaseNetWorkAllApi.APP_DYNAMIC_NEW)
            .params(httpParams)
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String?>() {
                override fun onError(e: ApiException) {
                    hideLoading()
                    ToastshowUtils.showToastSafe(e.message ?: "")
                }

                // Code 0 closes the screen, and the server message is shown for any parsed
                // response. A body that is not valid JSON is only logged, since loading was
                // already hidden.
                override fun onSuccess(t: String?) {
                    hideLoading()
                    try {
                        val jsonObject = JSONObject(t)
                        if (jsonObject.getInt("code") == 0) {
                            finish()
                        }
                        ToastshowUtils.showToastSafe(jsonObject.getString("msg"))

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

            })
    }

    /**
     * Resets all three menu items to the unselected look, then highlights the chosen one;
     * TYPE_TEXT highlights none. Switching mode does not clear picked media or a recorded voice.
     */
    private fun setSelectStatus(type: Int) {
        binding.tvMenuImage.setTextColor(resources.getColor(R.color.white))
        binding.tvMenuVoice.setTextColor(resources.getColor(R.color.white))
        binding.tvMenuVideo.setTextColor(resources.getColor(R.color.white))
        //图标

        binding.ivMenuImage.setImageResource(R.drawable.ic_release_image)
        binding.ivMenuVoice.setImageResource(R.drawable.ic_release_voice)
        binding.ivMenuVideo.setImageResource(R.drawable.ic_release_video)

        when (type) {
            TYPE_IMAGE_TEXT -> {
                binding.tvMenuImage.setTextColor(resources.getColor(R.color.release_dynamic_menu))
                binding.ivMenuImage.setImageResource(R.drawable.ic_release_image_select)
            }
            TYPE_VIDEO_TEXT -> {
                binding.tvMenuVideo.setTextColor(resources.getColor(R.color.release_dynamic_menu))
                binding.ivMenuVideo.setImageResource(R.drawable.ic_release_video_select)
            }
            TYPE_AUDIO_TEXT -> {
                binding.tvMenuVoice.setTextColor(resources.getColor(R.color.release_dynamic_menu))
                binding.ivMenuVoice.setImageResource(R.drawable.ic_release_voice_select)
            }
            else -> {

            }
        }
        selectType = type
        showResourceLayout()
    }

    /**
     * Stops the most recent player so a voice does not keep playing after the screen is closed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (null != voicePlayer) {
            voicePlayer!!.stop()
        }
    }

    /**
     * sendDongtai's imageType values match these codes for image, video and audio; text has no
     * imageType.
     */
    companion object {
        const val TYPE_IMAGE_TEXT = 1
        const val TYPE_VIDEO_TEXT = 2
        const val TYPE_AUDIO_TEXT = 3
        const val TYPE_TEXT = 0
    }
}
