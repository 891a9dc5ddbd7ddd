/*
 * Collects an application with a platform account, a contact, a tag chosen from
 * BaseAppLication.definitionList and one gallery video, then sends it in three chained steps. On
 * confirm, the form is checked, the video is uploaded through OssUtils, then its cover image, and
 * the map is submitted through CircleVM only once both remote URLs are stored. Each step passes
 * control to the next through IUploadCallback, and the completion runs on the UI thread. The
 * result observer set up in initVM hides the loading state and either closes the screen on code 0
 * or shows the server message.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.torteren.secondmoveliveproject.adapter.circle.CircleApplyMasterAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.bean.InviteIncomeBean
import com.torteren.secondmoveliveproject.databinding.ActivityCircleMasterAuthenticationBinding
import com.torteren.secondmoveliveproject.presenter.CircleVM
import com.torteren.secondmoveliveproject.utils.GlideEngine
import com.torteren.secondmoveliveproject.utils.GlideUtils
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.VideoCoverUtils
import com.torteren.secondmoveliveproject.utils.oss.OnOssInitSuccessListener
import com.xinyue.a30seconds.utils.oss.OssUtils

class CircleMasterAuthenticationActivity : BaseActivityNew() {

    private lateinit var binding: ActivityCircleMasterAuthenticationBinding
    private lateinit var vm: CircleVM
    private lateinit var tagAdapter: CircleApplyMasterAdapter

    /**
     * Local paths are set by the gallery pick; a later pick overwrites both.
     */
    private var videoPath: String? = null
    private var videoCoverPath: String? = null

    var dataBeanList = ArrayList<InviteIncomeBean.DataBean>()

    /**
     * Remote URLs are filled in order, video first and cover second, before submitInfo reads them.
     */
    var remoteVideoPath = ""
    private var remoteVideoCoverPath = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.clearFlags(8192)
        binding = ActivityCircleMasterAuthenticationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)
        initVM()
        initView()
        initListener()
        initData()

    }
    private fun initVM(){
        vm = CircleVM()
        // This is the only place a successful submission hides the loading state, so it must stay
        // paired with the showLoading in the confirm handler.
        vm.circleAuthenticationResult.observe(this){
            hideLoading()
            if (it.code == 0){
                ToastshowUtils.showToastSafe("提交成功，等待审核")
                finish()
            }else{
                ToastshowUtils.showToastSafe("${it.msg}")
            }
        }

    }
    private fun initListener(){
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.ivVideo.setOnClickListener {
             selectPhoto()
        }
        binding.tvConfirm.setOnClickListener {

            //判断数据
            if (BaseAppLication.definitionList.isEmpty()){
                ToastshowUtils.showToastSafe("获取类型失败,请联系客服")
                return@setOnClickListener
            }
            if (binding.etPlatform.text.toString().trim().isBlank()){
                ToastshowUtils.showToastSafe("请填写其他平台账号")
                return@setOnClickListener
            }
            if (binding.etMobile.text.toString().trim().isBlank()){
                ToastshowUtils.showToastSafe("请填写联系方式")
                return@setOnClickListener
            }
            // Only the video is required, since the cover is derived from it at pick time.
            if (videoPath.isNullOrEmpty()){
                ToastshowUtils.showToastSafe("请选择视频")
                return@setOnClickListener
            }

            // Loading stays visible across both uploads and is hidden on OSS init failure, on
            // upload failure, or when the server result arrives.
            showLoading()
            uploadImageInit(videoPath!!,false, object : IUploadCallback{

                override fun complete(url: String) {
                    remoteVideoPath = url
                    submitCover()
                }
            })
        }
    }

    private fun initView(){
        // The adapter shares definitionList, so getSelectIndex maps directly to an element of that
        // list in submitInfo.
        tagAdapter = CircleApplyMasterAdapter(this,BaseAppLication.definitionList)
        binding.rvTag.adapter = tagAdapter
        binding.rvTag.layoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
    }
    private fun initData(){
         binding.tvTip.text = "添加客服${getUserinfo().groupAuthByQuan}可快速通过审核"
    }






    private fun selectPhoto(){
        // The gallery opens only when both permission checks return true in the same call.
        if (requestCameraPermission() && requestStoragePermission()) {
            // A single video is picked, and the 10 to 45 second limit applies both to recording
            // and to filtering the gallery.
            PictureSelector.create(this@CircleMasterAuthenticationActivity)
                .openGallery(SelectMimeType.ofVideo())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(1)// 单选或多选
                .isWithSelectVideoImage(true)
                .setMaxSelectNum(1)
                .setRecordVideoMaxSecond(45)
                .setRecordVideoMinSecond(10)
                .setFilterVideoMaxSecond(45)
                .setFilterVideoMinSecond(10)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {

                        // With max select 1, result[0] is the only item.
                        videoPath = result[0].realPath
                        //获取视频封面
                        videoCoverPath = VideoCoverUtils.extractVideoCover(videoPath!!)
                        GlideUtils.loadNormal(videoCoverPath,binding.ivVideo,"")

                    }

                    override fun onCancel() {
                        // onCancel 取消
                    }
                })

        }
    }
    interface IUploadCallback{
        fun complete(url:String)
    }

    /**
     * This is the second upload step, reached only from the video upload's completion, with
     * remoteVideoPath already set.
     */
    fun submitCover(){
        uploadImageInit(videoCoverPath!!,true, object : IUploadCallback{
            override fun complete(url: String) {
                remoteVideoCoverPath = url
                submitInfo()
            }
        })
    }



    /**
     * 上传图片
     */
    private fun uploadImageInit(path:String,isCover:Boolean,iUploadCallback: IUploadCallback) {
        //初始化
        OssUtils.getInstance().init(object : OnOssInitSuccessListener() {
            // OSS is initialised again before every upload, and the upload starts only after init
            // succeeds. An init failure just hides the loading state with no message.
            override fun initSucess() {
                super.initSucess()

                uploadImage(path,isCover,iUploadCallback)
            }

            override fun initFail() {
                super.initFail()
                hideLoading()
            }

        })
    }

    private fun uploadImage(path:String,isCover: Boolean,iUploadCallback: IUploadCallback){
        // Both the video and the cover go under the same "image/" prefix.
        OssUtils.getInstance().uploadByPath("image/",path, object : OssUtils.IOssCallBack {
            override fun progress(progress: Int) {
                println("-----> $progress")
            }

            override fun success(url: String) {
                println("-----> $url    ${Thread.currentThread().name}")
                // The callback is posted to the UI thread because the next steps read views and
                // fields and start the next request.
                runOnUiThread {
                    iUploadCallback.complete(url)
                }
            }

            override fun failure() {
                // isCover only chooses which failure toast is shown.
                if (isCover){
                    ToastshowUtils.showToastSafe("上传封面失败,请重试")
                }else{
                    ToastshowUtils.showToastSafe("上传视频失败,请重试")
                }

                hideLoading()
            }
        })
    }

    private fun submitInfo(){

        val map = hashMapOf<String,Any>()
        // phone is always sent empty, and the etMobile contact text goes under wechatNum.
        map["userId"] = getUserinfo().id.toString()
        map["nick"] = getUserinfo().nick
        map["phone"] = ""
        map["platform"] = binding.etPlatform.text.toString().trim()
        map["wechatNum"] = binding.etMobile.text.toString().trim()
        // The tag is the definitionList element at the adapter's selected index.
        map["definition"] = BaseAppLication.definitionList[tagAdapter.getSelectIndex()]
        map["video"] = remoteVideoPath
        map["videoCover"] = remoteVideoCoverPath

        // The response reaches the circleAuthenticationResult observer registered in initVM.
        vm.circleMasterAuthentication(map)
    }



}
