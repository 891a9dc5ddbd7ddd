/*
 * Builds and posts a circle dynamic from text, up to nine photos or one video, an optional voice
 * clip, a tab label, a location, pay settings and an optional target circle. The CircleBean passed
 * in the intent decides which settings rows are shown and which group the post goes to. CircleVM
 * LiveData results feed the tab dialog, the circle picker and the final close. Release runs a
 * callback chain: photos are compressed and then uploaded to OSS one at a time, or the video is
 * uploaded. Next the voice file is uploaded if it is still local, and only then does uploadDynamic
 * fill requestBean and send it. A loading indicator covers the whole chain and is hidden on any
 * OSS init or upload failure, or when the release result arrives.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.czt.mp3recorder.Mp3RecorderUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.adapter.circle.CircleImageAdapter
import com.torteren.secondmoveliveproject.adapter.circle.CircleListDialogAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicRequest
import com.torteren.secondmoveliveproject.databinding.ActivityCircleReleaseDynamicBinding
import com.torteren.secondmoveliveproject.dialog.DialogNormal
import com.torteren.secondmoveliveproject.dialog.circle.DialogCircleDynamicPayModel
import com.torteren.secondmoveliveproject.dialog.circle.DialogCircleList
import com.torteren.secondmoveliveproject.dialog.circle.DialogCircleTopicType
import com.torteren.secondmoveliveproject.fragment.RecordAudioDialogCircleFragment
import com.torteren.secondmoveliveproject.presenter.CircleVM
import com.torteren.secondmoveliveproject.utils.GlideEngine
import com.torteren.secondmoveliveproject.utils.GlideUtils
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.VoicePlayer
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper
import com.torteren.secondmoveliveproject.utils.oss.OnOssInitSuccessListener
import com.xinyue.a30seconds.utils.oss.OssUtils
import java.io.File
import kotlin.math.ceil
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Holds the draft post as mutable fields that the upload chain reads and overwrites. Local paths
 * are replaced by remote URLs in videoPath and myVoice as each upload finishes, so uploadDynamic
 * has to run last.
 */
class CircleReleaseDynamicActivity : BaseActivityNew() {
    lateinit var binding: ActivityCircleReleaseDynamicBinding
    private lateinit var photoAdapter: CircleImageAdapter
    /**
     * The circle this post is released into, read from the intent extra "data". While it is null
     * the release button does nothing, so the data!! in uploadDynamic is never reached.
     */
    private var data: CircleBean? = null
    private lateinit var vm: CircleVM

    /**
     * Local paths of the picked photos, followed by one blank entry that the adapter shows as the
     * add tile. The blank is dropped once nine real paths are held, so the list never has more
     * than nine entries.
     */
    private val photoLists = ArrayList<String>()
    /**
     * Paths handed to the uploader, filled in the order Luban reports each file. When compression
     * fails, an entry from photoLists is added instead.
     */
    val photoCompressLists = ArrayList<String>()
    /**
     * Remote URLs of the uploaded photos. Its size also serves as the index of the next compressed
     * file to upload.
     */
    val photoUploadLists = ArrayList<String>()
    /**
     * videoLocPath is the picked local file. videoPath is set only after its upload succeeds, and
     * it decides multimediaType 2.
     */
    var videoLocPath = ""
    var videoPath = ""
    private val tabList = ArrayList<String>()
    /**
     * Video length in whole seconds, rounded up from the picker's milliseconds.
     */
    var videoLocDuration = 0
    /**
     * The recorded voice is a local file path until uploadAudio swaps in the remote URL. A value
     * starting with http is treated as already uploaded.
     */
    var myVoice = ""
    var myVoiceTime = 0
    /**
     * The request being built. The pay dialog may replace the whole object, and uploadDynamic then
     * writes the remaining fields onto whichever instance is current.
     */
    var requestBean = CircleDynamicRequest()
    /**
     * Circles returned by myAllCircle, which the circle picker dialog lists.
     */
    private val circleList = ArrayList<CircleBean>()
    /**
     * The circle picked in that dialog. It is used for lon and lat only while normalDynamic is
     * true.
     */
    var circleBean: CircleBean? = null

    private var voicePlayer: VoicePlayer? = null
    private val STOP = 0
    private val PLAY = 4
    /**
     * Set to PLAY when playback starts, and back to STOP by the player's finish listener.
     */
    private var voicePlayStatus = STOP

    /**
     * True for the default post type, which sends trendstype 1. The switch sets it to false
     * (trendstype 2), which hides the circle picker and takes lon and lat from the user's society
     * instead.
     */
    private var normalDynamic = true
    /**
     * vm is lateinit and initData calls it, so initVM has to come first. initView creates
     * photoAdapter before initListener attaches its click listener to it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircleReleaseDynamicBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)
        initVM()
        initView()
        initListener()
        initData()
    }

    /**
     * Creates the view model and observes its three results with this activity as the lifecycle
     * owner. A non-zero code shows the server message as a toast.
     */
    private fun initVM() {
        vm = CircleVM()
        vm.circleDynamicTabResult.observe(this) {
            if (it.code == 0) {
                // Tab names are appended to tabList and cached there, so later taps on the tab row
                // open the dialog without another request.
                it.data.forEach { item ->
                    tabList.add(item.content)
                }
                showTabDialog()
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
        // End of the release chain. The loading shown at release is hidden here, and the screen
        // closes only when code is 0.
        vm.releaseDynamicResult.observe(this) {
            hideLoading()
            if (it.code == 0) {
                finish()
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
        vm.myAllCircleListResult.observe(this) {
            if (it.code == 0) {
                // A null or empty list keeps the circle row hidden, because there would be nothing
                // to pick.
                if (!it.data.isNullOrEmpty()) {
                    circleList.addAll(it.data)
                    binding.llCircleLayout.visibility = View.VISIBLE
                }
            } else {
                ToastshowUtils.showToastSafe(it.msg ?: "")
            }
        }
    }

    /**
     * Seeds the blank add-tile entry. photoLists ends with one blank whenever fewer than nine
     * photos are held.
     */
    private fun initView() {
        photoLists.add("")
        photoAdapter = CircleImageAdapter(photoLists)
        binding.rvImg.adapter = photoAdapter
        binding.rvImg.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
    }

    private fun initListener() {
        photoAdapter.setIClickListener(object : CircleImageAdapter.IClickListener {
            override fun add() {
                selectPhoto()
            }

            // Removes one entry. If that removed the only blank (the list was full at nine), a new
            // blank is appended so the add tile returns. When only the blank is left, the video
            // upload rows show again.
            override fun del(index: Int) {
                photoLists.removeAt(index)
                val temp = photoLists.filter { it.isBlank() }
                if (temp.isEmpty()) {
                    photoLists.add("")
                }
                if (photoLists.size == 1) {
                    binding.rlUploadVideo.visibility = View.VISIBLE
                    binding.llUploadVideo.visibility = View.VISIBLE
                }
            }
        })
        binding.ivBack.setOnClickListener {
            finish()
        }
        // Video and photos exclude each other. Picking a video hides the photo strip and the photo
        // upload row, and the delete icon restores them.
        binding.ivVideo.setOnClickListener {
            if (requestStoragePermission() && requestCameraPermission()) {
                PictureSelector.create(this).openGallery(SelectMimeType.ofVideo())//全部.ofAll() 、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setSelectionMode(SelectModeConfig.SINGLE)//多选 or 单选 MULTIPLE : SINGLE
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            //加载图片
                            videoLocPath = result[0].realPath
                            // The picker's duration is in milliseconds, so 12300 ms gives
                            // ceil(12.3) = 13 s.
                            videoLocDuration = ceil((result[0].duration / 1000f)).toInt()
                            println("-----> ${result[0].duration}   -> $videoLocDuration")
                            GlideUtils.loadNormal(videoLocPath, binding.ivVideo)
                            binding.ivDel.visibility = View.VISIBLE
                            binding.llUploadImg.visibility = View.GONE
                            binding.rvImg.visibility = View.GONE
                        }

                        override fun onCancel() {
                        }
                    })
            }
        }
        // Clears both the local and the uploaded video, so no video is sent and multimediaType
        // falls back to photos or 0.
        binding.ivDel.setOnClickListener {
            videoLocPath = ""
            videoPath = ""
            videoLocDuration = 0
            binding.ivVideo.setImageDrawable(null)
            it.visibility = View.GONE
            binding.llUploadImg.visibility = View.VISIBLE
            binding.rvImg.visibility = View.VISIBLE
        }
        // On the first tap, tabs are requested for the current circle id. Nothing happens while
        // data is null.
        binding.llTab.setOnClickListener {
            if (tabList.isEmpty()) {
                data?.let {
                    vm.getCircleDynamicTab(it.id.toString())
                }
            } else {
                showTabDialog()
            }
        }
        // The pay dialog receives the current requestBean, and both callbacks replace requestBean
        // with the object it returns. Fields set there stay in place until uploadDynamic fills in
        // the rest.
        binding.llPaySet.setOnClickListener {
            DialogCircleDynamicPayModel(this, requestBean).apply {
                setIClickItemListener(object : DialogCircleDynamicPayModel.IClickItemListener {
                    override fun clickItemByPayModel(type: Int, data: CircleDynamicRequest) {
                        this@CircleReleaseDynamicActivity.requestBean = data
                    }

                    override fun clickItemByShowType(showType: Int, data: CircleDynamicRequest) {
                        this@CircleReleaseDynamicActivity.requestBean = data
                        // For showType 3 a toast is shown, but the returned request is kept either
                        // way.
                        if (showType == 3) {
                            ToastshowUtils.showToastSafe("仅自己可见，未开发!")
                        }
                    }
                })
                d.show()
            }
        }
        // Recording starts only when the audio permission helper returns true.
        binding.llAddVoice.setOnClickListener {
            if (requestAudioPermission()) {
                startRecode()
            }
        }
        binding.ivPlay.setOnClickListener {
            playVoice()
        }
        binding.rlVoice.setOnClickListener {
            // Inside apply, binding resolves to the dialog's own binding rather than the
            // activity's, so this sets the dialog's message text.
            val dialog = DialogNormal(this).apply {
                binding.tvContent.text = "请确认是否移除当前语音？"
            }
            dialog.dialog.show()
            // Confirming clears the voice path and time, so the release chain skips the audio
            // upload.
            dialog.binding.tvConfirm.setOnClickListener {
                binding.rlVoice.visibility = View.GONE
                binding.llAddVoice.visibility = View.VISIBLE
                myVoice = ""
                myVoiceTime = 0
                dialog.dialog.dismiss()
            }
        }
        // Tapping the shown topic clears it and tvTab, so an empty trendsLabel is sent.
        binding.tvTopic.setOnClickListener {
            binding.tvTab.text = ""
            binding.tvTopic.text = ""
            binding.tvTopic.visibility = View.GONE
        }
        binding.tvRelease.setOnClickListener {
            // Without a circle from the intent there is nothing to post to.
            if (data == null) return@setOnClickListener
            val tempPhoto = photoLists.filter { it.isNotBlank() }
            // Content text is required only when there is no photo, video or voice. A post with
            // media may have empty content.
            if (tempPhoto.isEmpty() && videoLocPath.isBlank() && myVoice.isBlank()) {
                if (binding.etContent.getText().toString().trim().isBlank()) {
                    ToastshowUtils.showToastSafe("请输入提交内容")
                    return@setOnClickListener
                }
            }
            // Blank entries are the add-tile placeholder and are left out of the upload.
            val photoList = photoLists.filter { it.isNotBlank() }
            // Photos take priority over video. Every branch ends in uploadAudioInit, which uploads
            // a recorded voice and also posts when no voice is set.
            if (photoList.isNotEmpty()) {
                // Loading stays up across compression and every upload. It is hidden on a failure
                // or by the release result observer.
                showLoading()
                photoCompress(object : ICompressCallback {
                    override fun complete() {
                        // 压缩后的图片依次上传，全部传完再发帖
                        photoUploadLists.clear()
                        // Each upload starts the next through the same callback. With three files,
                        // the first URL makes the size 1, so index 1 is uploaded next, then index
                        // 2, and at size 3 the voice step runs.
                        uploadImageInit(photoCompressLists[0], object : IUploadCallback {
                            override fun complete(url: String) {
                                photoUploadLists.add(url)
                                if (photoUploadLists.size < photoCompressLists.size) {
                                    uploadImageInit(photoCompressLists[photoUploadLists.size], this)
                                } else {
                                    uploadAudioInit(myVoice)
                                }
                            }
                        })
                    }
                })
            } else if (videoLocPath.isNotBlank()) {
                showLoading()
                // The video goes through the same uploader as the photos. Its URL is stored in
                // videoPath before the voice step.
                uploadImageInit(videoLocPath, object : IUploadCallback {
                    override fun complete(url: String) {
                        videoPath = url
                        uploadAudioInit(myVoice)
                    }
                })
            } else {
                showLoading()
                uploadAudioInit(myVoice)
            }
        }
        // Toggles the location. An empty city is filled from the user's address and the switch
        // turned on; a filled city is cleared and the switch turned off. Only the text in tvCity
        // is sent as the position.
        binding.ivLoc.setOnClickListener {
            if (binding.tvCity.getText().toString().isBlank()) {
                if (getUserinfo().address.isNullOrBlank()) {
                    ToastshowUtils.showToastSafe("获取城市信息失败")
                } else {
                    binding.tvCity.setText(getUserinfo().address.toString())
                    binding.ivLoc.setImageResource(R.drawable.mine_switch_open)
                }
            } else {
                binding.ivLoc.setImageResource(R.drawable.mine_switch_close)
                binding.tvCity.setText("")
            }
        }
        // Picking a circle stores it and shows its name and cover. The choice is sent only while
        // normalDynamic is true.
        binding.llCircle.setOnClickListener {
            val dialog = DialogCircleList(this, circleList)
            dialog.dialog.show()
            dialog.setClickListener(object : CircleListDialogAdapter.IClickCircleListener {
                override fun onClickCircle(circle: CircleBean) {
                    circleBean = circle
                    binding.ivCircleCover.visibility = View.VISIBLE
                    binding.tvCircleName.text = circle.minGroupName
                    GlideUtils.loadNormal(circle.groupHeads, binding.ivCircleCover)
                    dialog.dialog.dismiss()
                }
            })
        }
        // Flips the post type and its switch icon. Leaving the default type hides the circle row.
        binding.ivDynamicType.setOnClickListener {
            if (normalDynamic) {
                normalDynamic = false
                binding.ivDynamicType.setImageResource(R.drawable.mine_switch_open)
                binding.llCircleLayout.visibility = View.GONE
            } else {
                normalDynamic = true
                binding.ivDynamicType.setImageResource(R.drawable.mine_switch_close)
                // Returning to the default type shows the circle row again only if circles were
                // loaded.
                binding.llCircleLayout.visibility = if (circleList.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Initializes the MP3 recorder, then reads the CircleBean extra. The pay row shows for the
     * circle's owner. For other users it shows when trendsPayLimits is 1, when role is 3 and
     * trendsPayLimits is 4, or when role is 4 and trendsPayLimits is not 2. The post-type switch
     * shows when societyByQuanzhu is 1, and the user's circles are fetched only when the extra is
     * present.
     */
    private fun initData() {
        Mp3RecorderUtil.init(BaseAppLication.getInstance(), false)
        intent.getSerializableExtra("data")?.let {
            (it as CircleBean).let { item ->
                data = item
                if (item.userId == UserBeanHelper.getUserBean(this).getData().getId()) {
                    binding.llPayLayout.visibility = View.VISIBLE
                } else {
                    if (item.trendsPayLimits == 1) {
                        binding.llPayLayout.visibility = View.VISIBLE
                    } else if (item.role == 3) {
                        if (item.trendsPayLimits == 4) {
                            binding.llPayLayout.visibility = View.VISIBLE
                        }
                    } else if (item.role == 4) {
                        if (item.trendsPayLimits != 2) {
                            binding.llPayLayout.visibility = View.VISIBLE
                        }
                    }
                }
                if (item.societyByQuanzhu == 1) {
                    binding.llDynamicType.visibility = View.VISIBLE
                }
                vm.myAllCircle()
            }
        }
    }

    /**
     * Final step of the chain, run after all uploads, so videoPath, photoUploadLists and myVoice
     * hold remote URLs wherever media was set. Copies the form fields onto requestBean and sends
     * it through the view model.
     */
    private fun uploadDynamic() {
        requestBean.userId = UserBeanHelper.getUserBean(this).getData().getId().toString()
        // data is non-null here because release returns early without it.
        requestBean.groupId = data!!.id.toString()
        requestBean.title = binding.etTitle.getText().toString().trim()
        requestBean.content = binding.etContent.getText().toString().trim()
        var photoArray = ""
        // Each URL is followed by a comma, so two photos give "u1,u2," and no photos give an empty
        // string.
        photoUploadLists.forEach { item ->
            photoArray += item + ","
        }
        requestBean.image = photoArray
        requestBean.video = videoPath
        requestBean.voice = myVoice
        // tvTab holds "#tag#", and removing the # signs sends just tag.
        requestBean.trendsLabel = binding.tvTab.getText().toString().trim().replace("#", "")
        // Video wins over photos: 2 with an uploaded video, 1 with uploaded photos, otherwise 0.
        requestBean.multimediaType = if (videoPath.isNotBlank()) 2 else if (photoUploadLists.isNotEmpty()) 1 else 0
        requestBean.videoTime = videoLocDuration
        requestBean.voiceTime = myVoiceTime
        requestBean.position = binding.tvCity.getText().toString().trim()
        requestBean.trendstype = if (normalDynamic) 1 else 2
        // For the default type the chosen circle's id goes in lon and its name in lat. For the
        // other type the user's society short id and name are used. For the default type with no
        // circle picked, lon and lat keep the values requestBean already had.
        if (circleBean != null && normalDynamic) {
            requestBean.lon = circleBean!!.id.toString()
            requestBean.lat = circleBean!!.minGroupName.toString()
        } else if (!normalDynamic) {
            requestBean.lon = getUserinfo().societyShortId.toString()
            requestBean.lat = getUserinfo().societyName.toString()
        }
        vm.releaseDynamic(requestBean)
    }

    /**
     * Lets the user pick as many images as remain of nine, so with 7 held the limit is 2.
     */
    private fun selectPhoto() {
        if (requestStoragePermission() && requestCameraPermission()) {
            PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(SelectModeConfig.MULTIPLE)//多选 or 单选 MULTIPLE : SINGLE
                .setMaxSelectNum(9 - photoLists.filter { it.isNotBlank() }.size)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        // New paths are inserted before the trailing blank. With 7 photos plus the
                        // blank (8 entries), adding 2 gives 10 entries, so the last one, the
                        // blank, is removed. That leaves 9 photos and no add tile.
                        result.forEach { item ->
                            photoLists.add(photoLists.size - 1, item.realPath)
                        }
                        if (photoLists.size > 9) {
                            photoLists.removeLast()
                        }
                        photoAdapter.notifyDataSetChanged()
                        // Photos exclude a video, so the video upload rows are hidden.
                        binding.rlUploadVideo.visibility = View.GONE
                        binding.llUploadVideo.visibility = View.GONE
                    }

                    override fun onCancel() {
                    }
                })
        }
    }

    /**
     * Shows the cached tabs. A choice is displayed wrapped in # in both tvTab, which is sent, and
     * tvTopic, which can be tapped to clear it.
     */
    private fun showTabDialog() {
        DialogCircleTopicType(this).apply {
            setData(tabList)
            setIClickItemListener(object : DialogCircleTopicType.IClickItemListener {
                override fun clickItem(bean: String) {
                    this@CircleReleaseDynamicActivity.binding.tvTab.text = "#$bean#"
                    this@CircleReleaseDynamicActivity.binding.tvTopic.text = "#$bean#"
                    this@CircleReleaseDynamicActivity.binding.tvTopic.visibility = View.VISIBLE
                }
            })
            d.show()
        }
    }

    /**
     * Opens the recording dialog with limits 3 and 30. On completion the voice row replaces the
     * add button, and the file path and time are stored, with the time also shown with an s
     * suffix.
     */
    private fun startRecode() {
        val fragment = RecordAudioDialogCircleFragment.newInstance()
        fragment.setMinTime(3)
        fragment.setMaxTime(30)
        fragment.show(supportFragmentManager, "RecordAudioDialogCircleFragment")
        fragment.setOnCancelListener {
            fragment.dismiss()
        }
        fragment.setOnCompleListener { time, file_path ->
            println("-----> $file_path  $time")
            binding.rlVoice.visibility = View.VISIBLE
            binding.llAddVoice.visibility = View.GONE
            binding.tvVoiceTime.text = "${time.toString()}s"
            myVoice = file_path!!
            myVoiceTime = time
        }
    }

    /**
     * Stops and drops any earlier player before starting a new one, so repeated taps restart
     * playback instead of overlapping. myVoice may be a local path or, after upload, a URL.
     */
    private fun playVoice() {
        voicePlayer?.stop()
        voicePlayer = null
        voicePlayer = VoicePlayer()
        voicePlayer!!.play(myVoice)
        voicePlayStatus = PLAY
        voicePlayer?.setOnFinishPlayListener {
            voicePlayStatus = STOP
        }
    }

    /**
     * Goes straight to uploadDynamic when there is no voice or myVoice is already a URL, so a
     * retry after a successful voice upload does not upload it again. Otherwise OSS is initialized
     * first and the given path uploaded. An init failure only hides the loading, and the post is
     * not sent.
     */
    fun uploadAudioInit(path: String) {
        if (myVoice.isBlank() || myVoice.startsWith("http")) {
            uploadDynamic()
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
     * Uploads the voice file under the image/ prefix.
     */
    private fun uploadAudio(path: String) {
        OssUtils.getInstance().uploadByPath(
            "image/",
            path,
            object : OssUtils.IOssCallBack {
                override fun progress(p: Int) {
                    println("-----> $p")
                }

                // The result is moved to the main thread, then myVoice becomes the remote URL and
                // the post is sent. On failure a toast is shown, the loading hidden and nothing
                // posted.
                override fun success(url: String) {
                    runOnUiThread {
                        myVoice = url
                        uploadDynamic()
                    }
                }

                override fun failure() {
                    ToastshowUtils.showToastSafe("获取音频失败,请重试")
                    hideLoading()
                }
            })
    }

    /**
     * Compresses every non-blank photo with Luban, leaving files under 200 KB as they are. Calls
     * complete once one entry per photo has been collected, from either a success or an error.
     */
    private fun photoCompress(compressCallback: ICompressCallback) {
        photoCompressLists.clear()
        Luban.with(this)
            .load(photoLists.filter { it.isNotBlank() })
            .ignoreBy(200)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    // 压缩开始前调用，可以在方法内启动 loading UI
                    Log.e("zq", "开始压缩")
                }

                override fun onSuccess(file: File) {
                    // 压缩成功后调用，返回压缩后的图片文件
                    Log.e("zq", "压缩成功，压缩后图片位置:" + file.path + "压缩后图片大小:" + file.length() / 1024 + "KB")
                    photoCompressLists.add(file.path)
                    // Completion is counted, not ordered: the callback fires when the count
                    // matches the number of photos, for example on the third result of three.
                    if (photoCompressLists.size == photoLists.filter { it.isNotBlank() }.size) {
                        compressCallback.complete()
                    }
                }

                override fun onError(e: Throwable) {
                    // 当压缩过程出现问题时调用
                    Log.e("zq", "压缩失败,原图上传")
                    // On an error, the photoLists entry at the current count stands in for the
                    // compressed file, so the count still reaches the total.
                    photoCompressLists.add(photoLists[photoCompressLists.size])
                    if (photoCompressLists.size == photoLists.filter { it.isNotBlank() }.size) {
                        compressCallback.complete()
                    }
                }
            }).launch()
    }

    /**
     * Initializes OSS before every single upload, photo or video. An init failure hides the
     * loading and the callback never runs, which stops the chain.
     */
    fun uploadImageInit(path: String, uploadCallback: IUploadCallback) {
        OssUtils.getInstance().init(object : OnOssInitSuccessListener() {
            override fun initSucess() {
                super.initSucess()
                uploadImage(path, uploadCallback)
            }

            override fun initFail() {
                super.initFail()
                hideLoading()
            }
        })
    }

    /**
     * Uploads under the image/ prefix. The success callback is moved onto the main thread with
     * runOnUiThread because the next step touches the lists and views. A failure shows a toast and
     * hides the loading without calling the callback.
     */
    private fun uploadImage(path: String, uploadCallback: IUploadCallback) {
        OssUtils.getInstance().uploadByPath(
            "image/",
            path,
            object : OssUtils.IOssCallBack {
                override fun progress(p: Int) {
                    println("-----> $p")
                }

                override fun success(url: String) {
                    println("-----> $url    ${Thread.currentThread().name}")
                    runOnUiThread {
                        uploadCallback.complete(url)
                    }
                }

                override fun failure() {
                    ToastshowUtils.showToastSafe("获取图片失败,请重试")
                    hideLoading()
                }
            })
    }

    /**
     * Signals that every photo has a compressed or substitute path in photoCompressLists.
     */
    fun interface ICompressCallback {
        fun complete()
    }

    /**
     * Receives the remote URL of one finished upload, on the main thread.
     */
    fun interface IUploadCallback {
        fun complete(url: String)
    }

    /**
     * Stops playback so a voice clip does not keep playing after the screen closes.
     */
    override fun onDestroy() {
        super.onDestroy()
        voicePlayer?.stop()
    }
}
