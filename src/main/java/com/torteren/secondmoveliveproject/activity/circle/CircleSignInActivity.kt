/*
 * Lets the user complete a circle sign-in task by posting text plus either photos, one video or
 * one voice clip, then submits it and shows a success dialog. initData reads the task
 * (CircleSignInInfoBean) and the circle from the intent, shows the section matching taskType and
 * loads the user's circles. On release, local media goes through a chain: photos are compressed
 * with Luban, then uploaded one by one to OSS; a video or voice file is uploaded directly. Each
 * chain ends in uploadDynamic, which builds the request map from fields filled along the way and
 * calls circleSignIn, whose observer closes the screen.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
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
import com.torteren.secondmoveliveproject.adapter.circle.CircleImageAdapter
import com.torteren.secondmoveliveproject.adapter.circle.CircleListDialogAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicRequest
import com.torteren.secondmoveliveproject.bean.circle.CircleSignInInfoBean
import com.torteren.secondmoveliveproject.databinding.ActivityCircleSignInBinding
import com.torteren.secondmoveliveproject.dialog.DialogNormal
import com.torteren.secondmoveliveproject.dialog.circle.DialogCircleDynamicPayModel
import com.torteren.secondmoveliveproject.dialog.circle.DialogCircleList
import com.torteren.secondmoveliveproject.dialog.circle.DialogCircleSignInSuccess
import com.torteren.secondmoveliveproject.dialog.circle.DialogCircleTopicType
import com.torteren.secondmoveliveproject.fragment.RecordAudioDialogCircleFragment
import com.torteren.secondmoveliveproject.presenter.Circle2VM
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

class CircleSignInActivity : BaseActivityNew() {

    lateinit var binding: ActivityCircleSignInBinding

    private lateinit var circleVM: CircleVM
    private lateinit var vm: Circle2VM

    /**
     * Task being signed in for; it comes from the intent or from the signInInfoResult observer.
     * While it is null, release does nothing and uploadDynamic returns at once.
     */
    var signInData: CircleSignInInfoBean? = null
    private var data: CircleBean? = null

    private lateinit var photoAdapter: CircleImageAdapter
    /**
     * Local photo paths for the adapter, with a trailing "" entry that stands for the add tile;
     * every count of real photos filters out blank entries.
     */
    private val photoLists = ArrayList<String>()
    /**
     * Filled by photoCompress with one path per real photo, in the order Luban reports results,
     * then read by the sequential upload chain.
     */
    var photoCompressLists = ArrayList<String>()
    /**
     * Remote URLs collected by the upload chain; uploadDynamic joins them for taskType 1 and any
     * other type except 2 and 3.
     */
    var photoUploadLists = ArrayList<String>()
    private val tabList = ArrayList<String>() //分区列表标签
    /**
     * Holds a local recording path until uploadAudio replaces it with the remote URL; a value
     * starting with "http" is not uploaded again.
     */
    var myVoice = "" //我的语音
    var myVoiceTime = 0 //语音时长
    /**
     * Replaced by the selection returned from the pay-setting dialog; the dialog is opened with
     * the current value.
     */
    var requestBean = CircleDynamicRequest()
    private val circleList = ArrayList<CircleBean>() //我加入的圈子
    /**
     * Set from the circle list dialog; when present, its id is sent under the "lon" key in
     * uploadDynamic.
     */
    private var circleBean: CircleBean? = null //选中的圈子

    private var voicePlayer: VoicePlayer? = null
    private val PLAY = 4
    private var STOP = 0
    private var voicePlayStatus = STOP

    /**
     * videoPath is the remote URL after upload; videoLocPath is the picked file and is what
     * decides whether the video branch runs on release.
     */
    var videoPath = ""          //上传视频路径
    var videoLocPath = ""       //本地视频
    /**
     * Whole seconds rounded up from the picked video's millisecond duration; sent as sourceTime
     * for taskType 2.
     */
    var videoLocDuration = 0

    /**
     * Call order matters: initVM must create the view models before initData calls myAllCircle,
     * and initView must create photoAdapter before initListener attaches its listener.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircleSignInBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)
        initVM()
        initView()
        initListener()
        initData()
    }


    private fun initVM(){
        circleVM = CircleVM()
        // Appends the user's circles and reveals the circle picker only when the list is
        // non-empty; a non-zero code only shows the message.
        circleVM.myAllCircleListResult.observe(
            this
        ) {
            if (it.code == 0) {
                if (it.data != null && !it.data.isEmpty()) {
                    circleList.addAll(it.data)
                    binding.llCircleLayout.visibility = View.VISIBLE
                }
            } else {
                ToastshowUtils.showToastSafe(it.msg?: "")
            }
        }


        vm = Circle2VM()
        vm.signInInfoResult.observe(
            this
        ) {
            // Replaces signInData only on success, so a failed query keeps the value read from the
            // intent.
            if (it.code == 0) {
                signInData = it.data
            }
        }

        vm.signInResult.observe(
            this
        ) {
            // Ends the loading started by release whichever way the request ends. On success the
            // dialog shows it.data as text and its confirm button closes this screen.
            hideLoading()
            if (it.code == 0) {
                val dialog = DialogCircleSignInSuccess(this, it.data.toString())
                dialog.dialog.show()
                dialog.binding.tvConfirm.setOnClickListener {
                    dialog.dialog.dismiss()
                    finish()
                }
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
    }

    private fun initView(){

        //图片上传相关
        photoLists.add("")
        // The adapter holds the same list object, so later edits to photoLists are what it
        // displays.
        photoAdapter = CircleImageAdapter(photoLists)
        binding.rvImg.adapter = photoAdapter
        binding.rvImg.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

    }

    private fun initListener() {

        photoAdapter.setIClickListener(object : CircleImageAdapter.IClickListener {
            // Removes the tapped photo and puts back the "" add entry if none is left. When only
            // that entry remains, the video upload rows are shown again, since photos and video
            // are exclusive.
            override fun del(index: Int) {
                photoLists.removeAt(index)
                val filterIndex = photoLists.filter { it.isBlank() }
                if (filterIndex.isEmpty()){
                    photoLists.add("")
                }

                if (photoLists.size == 1){
                    binding.rlUploadVideo.visibility = View.VISIBLE
                    binding.llUploadVideo.visibility = View.VISIBLE
                }

            }

            override fun add() {
                selectPhoto()
            }

        })

        binding.ivBack.setOnClickListener {
            finish()
        }

        //视频相关
        binding.ivVideo.setOnClickListener {
            // Picks one video. The preview replaces the photo area, and ivDel undoes both the
            // choice and the layout change.
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofVideo())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        videoLocPath = result[0].realPath
                        // Example: a duration of 1500 ms gives 1.5f, which ceil turns into 2.
                        videoLocDuration = ceil((result[0].duration/1000f)).toInt()

                        println("-----> ${result[0].duration}   -> ${videoLocDuration}")

                        val url = videoLocPath
                        GlideUtils.loadNormal(url, binding.ivVideo)

                        binding.ivDel.visibility = View.VISIBLE
                        binding.llUploadImg.visibility = View.GONE
                        binding.rvImg.visibility = View.GONE
                    }

                    override fun onCancel() {
                    }
                })
        }

        binding.ivDel.setOnClickListener {
            videoLocPath = ""
            videoPath = ""
            videoLocDuration = 0

            binding.ivVideo.setImageDrawable(null)
            it.visibility = View.GONE
            binding.llUploadImg.visibility = View.VISIBLE
            binding.rvImg.visibility = View.VISIBLE
        }

        //标签分区
        binding.llTab.setOnClickListener {
            if (tabList.isNotEmpty()){
                showTabDialog()
            }

        }

        //设置权限
        binding.llPaySet.setOnClickListener {
            // The dialog works on the current requestBean and hands back a bean that replaces it
            // when an item is clicked.
            val model = DialogCircleDynamicPayModel(this, requestBean)
            model.setIClickItemListener(object : DialogCircleDynamicPayModel.IClickItemListener {
                override fun clickItem(bean: CircleDynamicRequest) {
                    requestBean = bean
                }
            })
            model.d.show()
        }

        //添加语音
        binding.llAddVoice.setOnClickListener {
            // Recording starts only if requestAudioPermission returns true at once; otherwise this
            // click does nothing more.
            if (requestAudioPermission()){
                startRecode()
            }
        }

        //播放
        binding.ivPlay.setOnClickListener {
            playVoice()
        }

        //删除
        binding.rlVoice.setOnClickListener {
            // Asks for confirmation before clearing the voice; only myVoice is reset, and
            // myVoiceTime keeps its old value.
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

        //话题删除
        binding.tvTopic.setOnClickListener {
            binding.tvTab.text = ""
            binding.tvTopic.text = ""
            binding.tvTopic.visibility = View.GONE
            myVoiceTime = 0
            myVoice = ""

        }

        //发布
        binding.tvRelease.setOnClickListener {

            // Checked first: without signInData the elvis branch returns and nothing is uploaded.
            signInData?.let {

                val selectedPhotos = photoLists.filter { it.isNotBlank() }
                // Text alone is enough to continue, but only when no photo, video or voice is
                // present; with media attached, empty content is allowed.
                if (selectedPhotos.isEmpty() && videoLocPath.isBlank() && myVoice.isBlank()){
                    if (binding.etContent.text.toString().trim().isBlank()){
                        ToastshowUtils.showToastSafe("请输入提交内容")
                        return@setOnClickListener
                    }
                }


                // Branches are exclusive and checked in order: photos win over a video, and a
                // video wins over voice. The last branch also runs when only text was entered,
                // because uploadAudioInit skips the upload for a blank myVoice.
                if (selectedPhotos.isNotEmpty()){
                    showLoading()
                    photoCompress(object : ICompressCallback {
                        override fun complete() {
                            runOnUiThread {
                                photoUploadLists.clear()
                                //依次上传压缩后的图片
                                var uploadImagePosition = 0
                                uploadImageInit(photoCompressLists[uploadImagePosition], object : IUploadCallback {
                                    override fun complete(url: String) {
                                        photoUploadLists.add(url)
                                        // Example with two compressed files: the first URL is
                                        // stored and index 1 is uploaded, then the second URL
                                        // makes the index equal size - 1 and the chain ends.
                                        if (uploadImagePosition < photoCompressLists.size - 1){
                                            uploadImagePosition ++
                                            uploadImageInit(photoCompressLists[uploadImagePosition], this)
                                        }else{
                                            val url2 = photoUploadLists.filter { it.isNotBlank() }
                                            // Submits only if at least one non-blank URL came
                                            // back; otherwise it just ends the loading state.
                                            if (url2.isNotEmpty()){
                                                //发动态
                                                uploadDynamic()
                                            }else{
                                                hideLoading()
                                            }
                                        }
                                    }
                                })
                            }
                        }
                    })
                }else if(videoLocPath.isNotBlank()){
                    //上传视频
                    showLoading()
                    // The video goes through the same OSS path and "image/" folder as photos; its
                    // URL is stored before uploadDynamic reads it.
                    uploadImageInit(videoLocPath, object : IUploadCallback {
                        override fun complete(url: String) {
                            println("--------${url}")
                            videoPath = url
                            uploadDynamic()
                        }
                    })
                }else{
                    //录音上传
                    showLoading()
                    uploadAudioInit(myVoice)
                }

            } ?: return@setOnClickListener
        }

        //定位
        binding.ivLoc.setOnClickListener {
            // Acts as a toggle based on whether a city is shown: empty means fill it from the
            // user's address and switch the icon on; otherwise clear it and switch it off.
            val cityContent = binding.tvCity.text.toString()
            if (cityContent.isBlank()){
                val city = userinfo.address
                if (city.isNullOrBlank()){
                    ToastshowUtils.showToastSafe("获取城市信息失败")
                }else{
                    binding.tvCity.text = city
                    binding.ivLoc.setImageResource(R.drawable.mine_switch_open)
                }
            }else{
                binding.ivLoc.setImageResource(R.drawable.mine_switch_close)
                binding.tvCity.text = ""
            }
        }

        binding.llCircle.setOnClickListener {
            // The dialog shows the circles gathered by the myAllCircleListResult observer; picking
            // one stores it and updates the cover and name.
            val dialog = DialogCircleList(this, circleList)
            dialog.dialog.show()
            dialog.setClickListener(object : CircleListDialogAdapter.IClickCircleListener{
                override fun onClickCircle(circle: CircleBean) {
                    circleBean = circle
                    binding.ivCircleCover.visibility = View.VISIBLE
                    binding.tvCircleName.text = circle.minGroupName
                    GlideUtils.loadNormal(circle.groupHeads, binding.ivCircleCover)
                    dialog.dialog.dismiss()
                }
            })
        }

    }

    private fun initData(){

        // Sets up the MP3 recorder with the application context before any recording can start.
        Mp3RecorderUtil.init(BaseAppLication.getInstance(), false)

        val data = intent.getSerializableExtra("data")
        if (data != null) {
            this.data = data as CircleBean
            // The circle's owner always sees the pay settings. Other users see them when
            // trendsPayLimits is 1, when role is 3 and the limit is 4, or when role is 4 and the
            // limit is anything but 2.
            if (this.data!!.userId == UserBeanHelper.getUserBean(this).data.id){
                binding.llPayLayout.visibility = View.VISIBLE
            }else{
                if (this.data!!.trendsPayLimits == 1){
                    binding.llPayLayout.visibility = View.VISIBLE
                }else if (this.data!!.role == 3 && this.data!!.trendsPayLimits == 4){
                    binding.llPayLayout.visibility = View.VISIBLE
                }else if (this.data!!.role == 4 && this.data!!.trendsPayLimits != 2){
                    binding.llPayLayout.visibility = View.VISIBLE
                }
            }
        }

        val signInData = intent.getSerializableExtra("signInData")
        signInData?.let {
            this.signInData = it as CircleSignInInfoBean

            //1.圖片動態，2.圖片視頻動態，3.語音動態,
            when (this.signInData!!.taskType) {
                1 -> {
                    //圖片
                    binding.llImage.visibility = View.VISIBLE
                }
                3 -> {
                    //語音
                    binding.llVoiceLayout.visibility = View.VISIBLE
                }
                else -> {
                    //視頻
                    binding.llVideo.visibility = View.VISIBLE
                }
            }

            //奖池
            if (userinfo.sex == 2){
                //女
                binding.tvPrizePool.text = this.signInData!!.woManDia.toString()
            }else{
                binding.tvPrizePool.text = this.signInData!!.manDia.toString()
            }
        }


        //查询圈子信息
        circleVM.myAllCircle()

    }

    /**
     * Builds the submission from the current fields and calls circleSignIn; the signInResult
     * observer handles the reply. Each validation failure shows a toast and ends loading itself,
     * because the caller has already shown it.
     */
    private fun uploadDynamic() {

        if (signInData == null){
            return
        }

        val map = HashMap<String, Any>()
        map["userId"] = userinfo.id
        map["groupId"] = signInData!!.groupId.toString()
        map["taskType"] = signInData!!.taskType
        map["title"] = binding.etTitle.text.toString().trim()
        map["content"] = binding.etContent.text.toString().trim()
        map["position"] = binding.tvCity.text.toString().trim()
        circleBean?.let {
            map["lon"] = it.id.toString()
        }
        //1.圖片動態，2.圖片視頻動態，3.語音動態
        if (signInData!!.taskType == 3){
            if (myVoice.isBlank()){
                ToastshowUtils.showToastSafe("请录制语音")
                hideLoading()
                return
            }
            //语音时长
            map["sourceTime"] = myVoiceTime
            //语音
            map["sourceAddr"] = myVoice
        }else if(signInData!!.taskType == 2){
            if (videoPath.isBlank()){
                ToastshowUtils.showToastSafe("请选择视频")
                hideLoading()
                return
            }
            //视频时长
            map["sourceTime"] = videoLocDuration
            //视频
            map["sourceAddr"] = videoPath
        }else{
            if (photoUploadLists.isEmpty()){
                ToastshowUtils.showToastSafe("请选择图片")
                hideLoading()
                return
            }
            // Joins URLs with commas by putting one before every entry and cutting the first
            // character. Example: ["a", "b"] becomes ",a,b" and then "a,b".
            var photoUrl = ""
            photoUploadLists.forEach {
                photoUrl+=",${it}"
            }
            photoUrl = photoUrl.substring(1)
            //图片
            map["sourceAddr"] = photoUrl
        }
        vm.circleSignIn(map)
    }

    private fun selectPhoto(){
        // The selection cap is max_image minus the photos already chosen, so with max_image at 1
        // and one photo present the cap is 0.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setMaxSelectNum(max_image - photoLists.filter { it.isNotBlank() }.size)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Each result is inserted just before the last entry, the "" add entry, so new
                    // photos keep their order ahead of it.
                    result.forEach {
                        photoLists.add(photoLists.size-1, it.realPath)
                    }
                    // Then the last entry is dropped whenever the list has more than one item.
                    // Example: [""] plus one pick gives ["p", ""] and then ["p"], which removes
                    // the add tile.
                    if (photoLists.size > 1){
                        photoLists.removeLast()
                    }
                    photoAdapter.notifyDataSetChanged()

                    // Hides the video upload rows once photos are chosen; the del callback shows
                    // them again when no photo remains.
                    binding.rlUploadVideo.visibility = View.GONE
                    binding.llUploadVideo.visibility = View.GONE
                }

                override fun onCancel() {
                }
            })
    }

    //显示分区列表
    private fun showTabDialog() {
        val type = DialogCircleTopicType(this)
        type.setData(tabList)
        type.setIClickItemListener(object : DialogCircleTopicType.IClickItemListener{
            override fun clickItem(bean: String) {
                binding.tvTab.text = "#$bean#"
                binding.tvTopic.text = "#$bean#"
                binding.tvTopic.visibility = View.VISIBLE
            }

        })
        type.d.show()
    }

    //录音
    private fun startRecode() {
        // The values 3 and 30 are passed as the recording's minimum and maximum time; the
        // completed time is shown with an "s" suffix.
        val instance = RecordAudioDialogCircleFragment.newInstance()
        instance.setMinTime(3)
        instance.setMaxTime(30)
        instance.show(this.supportFragmentManager, "RecordAudioDialogCircleFragment")
        instance.setOnCancelListener {
            instance.dismiss()
        }

        // Stores the recording path and its time, and swaps the add button for the voice row that
        // plays or removes it.
        instance.setOnCompleListener { time, filePath ->
            println("-----> ${filePath}  ${time}")

            binding.rlVoice.visibility = View.VISIBLE
            binding.llAddVoice.visibility = View.GONE
            binding.tvVoiceTime.text = time.toString() + "s"
            myVoice = filePath!!
            myVoiceTime = time
        }
    }

    //播放语音
    private fun playVoice() {
        // Stops and drops any earlier player so that repeated taps restart playback instead of
        // overlapping it.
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
     * The check reads myVoice while the upload uses path; the release handler passes myVoice, so
     * both are the same there. A blank value or an http URL skips OSS and submits directly.
     */
    internal fun uploadAudioInit(path: String){
        if (myVoice.isNullOrBlank() || myVoice.startsWith("http")){
            //无需上传的音频
            uploadDynamic()
            return
        }
        //本地音频，需要上传oss
        OssUtils.getInstance().init(object : OnOssInitSuccessListener(){
            // OSS is initialised before every upload. On failure only the loading state ends, so
            // no submission follows.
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

    private fun uploadAudio(path: String){
        OssUtils.getInstance().uploadByPath("image/", path, object : OssUtils.IOssCallBack{
            override fun progress(progress: Int) {
                println("-----> ${progress}")
            }

            override fun success(url: String) {
                // Swapping myVoice for the remote URL on the main thread means a later retry sees
                // an http value and does not upload again.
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
     * Compresses every entry of photoLists and calls back once the number of results matches the
     * count of non-blank photos. Callbacks may come in any order, so photoCompressLists follows
     * completion order.
     */
    private fun photoCompress(compressCallback: ICompressCallback){
        photoCompressLists.clear()
        Luban.with(this)
            .load(photoLists)
            .ignoreBy(200)
            .setCompressListener(object : OnCompressListener{
                override fun onStart() {
                    Log.e("zq", "开始压缩")
                }

                override fun onSuccess(file: File) {
                    Log.e("zq", "压缩成功，压缩后图片位置:${file.getPath()}" + "压缩后图片大小:${file.length() / 1024}KB")
                    photoCompressLists.add(file.path)
                    if (photoCompressLists.size == photoLists.filter { it.isNotBlank() }.size){
                        compressCallback.complete()
                    }
                }
                override fun onError(e: Throwable) {
                    Log.e("zq", "压缩失败,原图上传")
                    //压缩失败
                    photoCompressLists.add(photoLists[photoCompressLists.size])
                    if (photoCompressLists.size == photoLists.filter { it.isNotBlank() }.size){
                        compressCallback.complete()
                    }
                }
            }).launch()
    }

    /**
     * Same OSS setup as for audio. A failed init ends loading and never calls uploadCallback,
     * which stops the photo or video chain.
     */
    internal fun uploadImageInit(path: String, uploadCallback: IUploadCallback){
        OssUtils.getInstance().init(object : OnOssInitSuccessListener(){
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

    private fun uploadImage(path: String, uploadCallback: IUploadCallback){
        OssUtils.getInstance().uploadByPath("image/", path, object : OssUtils.IOssCallBack{
            override fun progress(progress: Int) {
                println("-----> ${progress}")
            }

            // The completion is posted to the main thread because the callbacks it starts change
            // lists, views and the loading state.
            override fun success(url: String) {
                println("-----> ${url}    ${Thread.currentThread().name}")
                runOnUiThread {
                    uploadCallback.complete(url)
                }
            }

            // Failure ends loading without calling uploadCallback, so the chain stops and the user
            // can press release again.
            override fun failure() {
                ToastshowUtils.showToastSafe("获取图片失败,请重试")
                hideLoading()
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stops any voice still playing when the screen closes.
        voicePlayer?.stop()
    }


    companion object{
        /**
         * Upper bound on photos per post; selectPhoto takes the already chosen count away from it.
         */
        const val max_image = 1

    }

    /**
     * Signalled once photoCompressLists holds one path for each chosen photo.
     */
    interface ICompressCallback{

        fun complete()
    }

    /**
     * Carries only the remote URL; upload failures never reach it and are handled by ending the
     * loading state.
     */
    interface IUploadCallback{

        fun complete(url: String)
    }
}
