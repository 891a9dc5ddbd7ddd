/*
 * Edits a circle's profile. The CircleBean passed in the "data" extra fills the form, and the user
 * can change the name, intro, tag, avatar or background before updateInfo sends everything through
 * CircleVM. A picked image is uploaded in three steps: OSS is initialized, the image is compressed
 * with Luban, and then it is uploaded to OSS. The returned URL replaces imgPath, and an update is
 * sent at once. imgPath and upLoadType carry state from picking to uploading to building the
 * request, and a successful update clears imgPath and closes the screen.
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
import com.torteren.secondmoveliveproject.databinding.ActivityCircleModifyProfileBinding
import com.torteren.secondmoveliveproject.dialog.DialogEditNormal
import com.torteren.secondmoveliveproject.dialog.DialogStringItemType
import com.torteren.secondmoveliveproject.presenter.CircleVM
import com.torteren.secondmoveliveproject.utils.GlideEngine
import com.torteren.secondmoveliveproject.utils.GlideUtils
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper
import com.torteren.secondmoveliveproject.utils.oss.OnOssInitSuccessListener
import com.xinyue.a30seconds.utils.oss.OssUtils
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File

// 圈子资料修改
class CircleModifyProfileActivity : BaseActivityNew() {
    lateinit var binding: ActivityCircleModifyProfileBinding // 页面
    /**
     * Null when the extra is missing; updateInfo then sends only name, userId and content.
     */
    private var data: CircleBean? = null // 数据

    private lateinit var vm: CircleVM // 网络请求

    /**
     * Holds the local file path right after picking and the OSS URL after a successful upload;
     * blank means the original image fields are resent.
     */
    var imgPath = ""// 需要上传的图片的地址 刚开始不需要上传
    /**
     * Stays -1 until the first pick; since imgPath holds one image, only the latest pick's type
     * matters.
     */
    var upLoadType = -1 // 1 头像 2 背景
    private val tabList = ArrayList<String>() // 标签数据

    companion object {
        const val UPLOAD_COVER = 1 // 上传头像
        const val UPLOAD_BG = 2 // 上传背景
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircleModifyProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)
        // vm is lateinit, so it must be assigned here before any click listener that calls it can
        // fire.
        initVM()
        initListener()
        initView()
        initData()

    }

    private fun initVM() {
        vm = CircleVM()
        // 更新圈子
        vm.updateCircleResult.observe(this) {
            // Hides the loading shown by the save button or by the image flow.
            hideLoading()
            // Cleared only when the update succeeds, so a retried save still sends the uploaded
            // image fields.
            if (it.code == 0) {
                imgPath = ""
                finish()
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
        // 获取标签
        vm.circleTabResult.observe(this) {
            if (it.code == 0) {
                // Appends rather than replaces; the tag click only fetches while the list is
                // empty, so a non-empty result is loaded once, while an empty result leads to a
                // new fetch on the next click.
                tabList.addAll(it.data)
                showTabDialog()
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        // 保存
        binding.tvSave.setOnClickListener {
            showLoading("上传中。。。")
            updateInfo()
        }
        // 选择背景
        binding.ivPhotoSelect.setOnClickListener {
            // The && short-circuits, so camera permission is checked only when the storage check
            // returns true, and the gallery opens only when both return true.
            if (requestStoragePermission() && requestCameraPermission()) {
                PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine()) // 设置自定义加载引擎
                    .setSelectionMode(1) // 单选
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            upLoadType = UPLOAD_BG // 背景
                            // Single selection, so the first item is the picked image; the preview
                            // shows the local file before any upload.
                            imgPath = result[0].realPath
                            GlideUtils.loadNormal(imgPath, binding.ivBg)
                            GlideUtils.loadNormal(imgPath, binding.ivBgBig)
                            showLoading("上传中。。。")
                            // This loading stays until OSS init fails or the upload succeeds or
                            // fails; a compression error does not hide it because the original
                            // file is uploaded instead.
                            initOss()
                        }

                        override fun onCancel() {
                        }
                    })
            }
        }
        //修改头像
        binding.ivCover.setOnClickListener {
            if (requestStoragePermission() && requestCameraPermission()) {
                PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine()) // 设置自定义加载引擎
                    .setSelectionMode(1) // 单选
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            // Same flow as the background picker, except that only the avatar view
                            // is previewed.
                            upLoadType = UPLOAD_COVER // 头像
                            imgPath = result[0].realPath
                            GlideUtils.loadNormal(imgPath, binding.ivCover)
                            showLoading("上传中。。。")
                            initOss()
                        }

                        override fun onCancel() {
                        }
                    })
            }
        }
        // 修改圈子名称
        binding.llCircleNick.setOnClickListener {
            val dialog = DialogEditNormal(this)
            dialog.binding.tvContent.text = "圈子名称"
            dialog.binding.etIntimacy.hint = "请输入圈子名称"
            dialog.binding.tvConfirm.setOnClickListener {
                // The trimmed name only updates the label; it reaches the server on the next
                // updateInfo. A blank name keeps the dialog open with a toast.
                val result = dialog.binding.etIntimacy.text.toString().trim()
                if (result.isBlank()) {
                    ToastshowUtils.showToastSafe("请输入圈子名称")
                } else {
                    binding.tvCircleName.text = result
                    dialog.dialog.dismiss()
                }

            }

        }
        // 选择标签
        binding.llTab.setOnClickListener {
            // Tags are fetched once and then reused from tabList.
            if (tabList.isEmpty()) {
                vm.getCircleTab()
            } else {
                showTabDialog()
            }

        }

    }

    // 显示标签
    private fun showTabDialog() {
        val dialog = DialogStringItemType(this)
        dialog.binding.tvTitle.text = "圈子标签"
        dialog.setData(tabList)
        dialog.setIClickItemListener(object : DialogStringItemType.IClickItemListener {
            override fun clickItem(bean: String) {
                // updateInfo reads this label back as groupClass, so the chosen text is what gets
                // saved.
                binding.tvCircleTab.text = bean
            }
        })
        dialog.d.show()
    }

    private fun initData() {
        // A missing extra yields null and leaves the form empty.
        data = intent.getSerializableExtra("data") as CircleBean?

        data?.let { bean ->
            GlideUtils.loadReduceAvatar(bean.groupHeads, binding.ivCover) // 头像
            // 是否有背景
            if (!bean.groupCoverImage.isNullOrBlank()) {
                GlideUtils.loadNormal(bean.groupCoverImage, binding.ivBgBig) // 背景
                GlideUtils.loadNormal(bean.groupCoverImage, binding.ivBg) // 背景
            }

            binding.tvCircleName.text = bean.minGroupName // 圈子名称
            binding.etContent.setText(bean.content ?: "") // 圈子简介
            binding.tvCircleTab.text = bean.groupClass.toString() // 圈子标签
        }
    }



    private fun initView() {
    }

    // 更新信息
    private fun updateInfo() {
        val map = hashMapOf<String, Any>()

        data?.let {
            map["groupId"] = it.id  // 圈子id
            // Taken from the label, so it is the bean's original groupClass unless a tag was
            // picked.
            map["groupClass"] = binding.tvCircleTab.text.toString().trim() // 圈子标签
            map["isMoney"] = it.isMoney
            map["moneyNum"] = it.moneyNum
            map["trendsLabel"] = it.trendsLabel
            map["trendsLimits"] = it.trendsLimits
            map["isOneDay"] = it.isOneDay
            // 判断是否需要重新上传图片
            if (imgPath.isBlank()) {
                // 不需要上传的图片所以使用原来的
                map["groupCoverImage"] = it.groupCoverImage ?: ""
                // Empty string when the bean has no image.
                map["groupHeads"] = it.groupHeads ?: ""
            } else {
                // 如果需要上传的话，则类型区分
                if (upLoadType == UPLOAD_BG) {
                    // 背景
                    map["groupCoverImage"] = imgPath
                } else {
                    // Any type other than UPLOAD_BG counts as avatar. Only the changed image's key
                    // is set; for example, after a background upload the map holds
                    // groupCoverImage=<url> and no groupHeads key.
                    map["groupHeads"] = imgPath
                }
            }

            map["isLookWechat"] = it.isLookWechat
        }
        // These three fields are sent even when data is null.
        map["minGroupName"] = binding.tvCircleName.text.toString().trim() // 圈子名称
        map["userId"] = UserBeanHelper.getUserBean(this).data.id
        map["content"] = binding.etContent.text.toString().trim() // 圈子简介

        // The response arrives in the updateCircleResult observer set up in initVM.
        vm.updateCircleProfile(map)

    }


    // <editor-fold defaultstate="collapsed" desc="文件上传模块...">
    // 初始化OSS
    fun initOss() {
        // OSS must be initialized before upload. If init fails, only the loading is hidden, and
        // imgPath keeps the local path.
        OssUtils.getInstance()
            .init(object : OnOssInitSuccessListener() {
                override fun initSucess() {
                    super.initSucess()
                    photoCompress(imgPath) // 压缩照片
                }

                override fun initFail() {
                    super.initFail()
                    hideLoading()
                }
            })
    }


    // 压缩图片
    private fun photoCompress(path: String) {
        // ignoreBy(200) makes Luban leave files smaller than 200 KB uncompressed.
        Luban.with(this)
            .load(File(path)) // 图片
            .ignoreBy(200)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    Log.e("zq", "开始压缩")
                    // 压缩开始前调用
                }

                override fun onSuccess(file: File) {
                    // 压缩成功后调用，返回压缩后的图片文件
                    Log.e("zq", "压缩成功，压缩后图片位置:${file.path}" + "压缩后图片大小:${file.length() / 1024}KB")
                    uploadImage(file.absolutePath) // 上传文件

                }

                override fun onError(e: Throwable) {
                    // 当压缩过程出现问题时调用
                    Log.e("zq", "压缩失败,原图上传")
                    // Falls back to the uncompressed file so the upload still happens.
                    uploadImage(path) // 原图上传

                }
            }).launch()
    }

    // 上传图片
    private fun uploadImage(newPath: String) {
        // Stores the file under the "image/" prefix.
        OssUtils.getInstance()
            .uploadByPath("image/", newPath, object : OssUtils.IOssCallBack {
                override fun progress(progress: Int) {
                    println("-----> $progress")
                }

                override fun success(url: String) {
                    println("-----> $url")

                    hideLoading()
                    // Replacing the local path with the URL makes updateInfo send it. Because a
                    // successful update finishes the activity, picking an image saves all current
                    // form fields and closes the screen.
                    imgPath = url
                    updateInfo() // 更新信息
                }

                override fun failure() {
                    println("-----> failure")
                    hideLoading()
                    // imgPath still holds the local path here, and upLoadType keeps the picked
                    // type.
                    ToastshowUtils.showToastSafe("上传失败")
                }
            })
    }
    // </editor-fold>


}
