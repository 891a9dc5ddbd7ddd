/*
 * Lets the user edit a circle's profile text and cover image, then submits the update through
 * CircleVM. onCreate binds the layout, then sets up the view model observer, click listeners and
 * the initial data. The circle passed as the "data" extra supplies the group fields copied into
 * each submit request. Picking a gallery image starts a chain that runs inside callbacks: OSS
 * init, then Luban compression, then upload. The uploaded URL lands in coverUrl, which the submit
 * click reads. The update result either closes the screen (code 0) or shows the server message.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import android.util.Log
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.databinding.ActivityCreateCircleProfileBinding
import com.torteren.secondmoveliveproject.presenter.CircleVM
import com.torteren.secondmoveliveproject.utils.GlideEngine
import com.torteren.secondmoveliveproject.utils.GlideUtils
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper
import com.torteren.secondmoveliveproject.utils.oss.OnOssInitSuccessListener
import com.galsabex.common.QyCommon
import com.xinyue.a30seconds.utils.oss.OssUtils
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File

class CircleCreateProfileActivity : BaseActivityNew() {

    private lateinit var vm: CircleVM
    /**
     * Circle read from the intent in initData; when the extra is absent this stays null and the
     * submit map carries no group fields.
     */
    private var data: CircleBean? = null
    var upLoadType = -1
    /**
     * Holds the local path of the picked image until an upload succeeds, after which it holds the
     * remote URL instead.
     */
    var imgPath = ""
    /**
     * Cleared on every new pick, so it only ever holds the URL of the latest image whose upload
     * finished.
     */
    private var coverUrl = ""
    lateinit var binding: ActivityCreateCircleProfileBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateCircleProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)
        initVM()
        initListener()
        initView()
        initData()
    }

    private fun initVM(){
        vm = CircleVM()
        // The observer is tied to this activity's lifecycle, so results arriving after it is
        // destroyed are not delivered.
        vm.updateCircleResult.observe(this){
            if(it.code == 0){
                finish()
            }else{
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
    }

    private fun initListener(){
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.tvNext.setOnClickListener {
            // Request parameters for updateCircleProfile; values are mixed types, hence Any.
            val map = HashMap<String, Any>()
            data?.let {
                map["groupId"] = it.id
                map["minGroupName"] = it.minGroupName
                map["groupHeads"] = it.groupHeads
                map["groupClass"] = it.groupClass
                map["isMoney"] = it.isMoney
                map["moneyNum"] = it.moneyNum
                map["trendsLabel"] = it.trendsLabel
                map["trendsLimits"] = it.trendsLimits
                map["isOneDay"] = it.isOneDay
            }
            // The user id comes from the stored user bean, not from the circle.
            map["userId"] = UserBeanHelper.getUserBean(this).data.id
            map["content"] = binding.etContent.text.toString().trim()
            map["groupCoverImage"] = ""
            map["isLookWechat"] = 2
            // This replaces the empty value set just above. coverUrl stays empty until the upload
            // succeeds and stores the returned URL.
            map["groupCoverImage"] = coverUrl
            this.vm.updateCircleProfile(map)
        }

        binding.ivBgBig.setOnClickListener {
            // The gallery opens only when checkPermissionSJ returns true; otherwise the click does
            // nothing.
            if (checkPermissionSJ()) {

                // 进入相册
                PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage(),)//全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .setImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                    .isDisplayCamera(!QyCommon.CS_SJ_MODE) // 是否显示拍照
                    .setSelectionMode(1)
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        // Only the first selected item is used.
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            upLoadType = 2
                            imgPath = result[0].realPath
                            coverUrl = ""
                            // The local file is shown right away, before the upload finishes.
                            GlideUtils.loadNormal(imgPath, binding.ivBgBig)
                            showLoading("上传中。。。")
                            // Starts the OSS init, compress and upload chain. The loading shown
                            // just above is hidden only by an OSS init failure or by an upload
                            // success or failure.
                            initOss()
                        }

                        // Cancelling leaves imgPath, coverUrl and the preview as they were.
                        override fun onCancel() {
                        }
                    })
            }
        }
    }

    private fun initData(){
        // The safe-typed cast yields null when the extra is missing instead of throwing.
        data = intent.getSerializableExtra("data") as CircleBean?
        data?.let {
            GlideUtils.loadReduceAvatar(it.groupHeads,binding.ivCover)
            binding.tvTitle.text = it.minGroupName
        }

        UserBeanHelper.getUserBean(this).data?.let {
            GlideUtils.loadReduceAvatar(it.pic,binding.ivAvatar)
            binding.tvName.text = it.nick
        }
    }

    private fun initView(){

    }

    /**
     * imgPath is read only when init succeeds, so it must already hold the picked path when this
     * is called.
     */
    fun initOss() {
        OssUtils.instance.init(object : OnOssInitSuccessListener() {
            override fun initSucess() {
                super.initSucess()
                photoCompress(imgPath)
            }

            override fun initFail() {
                super.initFail()
                // An init failure only hides the loading; no toast is shown and coverUrl stays
                // empty.
                hideLoading()
            }
        })
    }

    private fun photoCompress(path: String){
        Luban.with(this) //传入Activity或Fragment
            .load(File(path)) //传人要压缩的图片
            .ignoreBy(200) //设置不压缩阈值,单位为K
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    // 压缩开始前调用
                    Log.e("zq", "开始压缩")
                }

                override fun onSuccess(file: File) {
                    // 压缩成功后调用，返回压缩后的图片文件
                    Log.e(
                        "zq",
                        ("压缩成功，压缩后图片位置:" + file.path
                                + "压缩后图片大小:" + file.length() / 1024 + "KB")
                    )
                    // The compressed copy is uploaded rather than the original.
                    val newPath = file.absolutePath
                    uploadImage(newPath)
                }

                override fun onError(e: Throwable) {
                    // 当压缩过程出现问题时调用，改为上传原图
                    Log.e("zq", "压缩失败,原图上传")
                    // If compression fails, the upload still goes ahead using the original file.
                    uploadImage(path)
                }
            }).launch()
    }

    private fun uploadImage(newPath: String){
        OssUtils.instance.uploadByPath(
            "image/",
            newPath,
            object : OssUtils.IOssCallBack {
                // Progress is only logged; the UI shows the loading dialog instead.
                override fun progress(progress: Int) {
                    println("-----> $progress")
                }

                override fun success(url: String) {
                    println("-----> $url")
                    hideLoading()
                    // From here on, both fields hold the remote URL that the submit click sends as
                    // groupCoverImage.
                    imgPath = url
                    coverUrl = url
                }

                override fun failure() {
                    println("-----> failure")
                    hideLoading()
                    // coverUrl keeps its cleared value, so a later submit sends an empty cover.
                    ToastshowUtils.showToastSafe("上传失败")
                }
            }
        )
    }
}
