/*
 * Runs the first step of creating or editing a circle by collecting a cover image and a name. The
 * chosen image's local path, or the existing cover URL taken from a "data" CircleBean argument, is
 * kept in imgPath. The host is expected to call checkData and getMinGroupName, and then
 * uploadGroupImage with a listener. A remote URL is returned straight away, while a local file
 * goes through OSS init, Luban compression and an upload to "image/", and the resulting URL or the
 * failure is reported to the listener.
 */
package com.torteren.secondmoveliveproject.fragment.circle

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.base.BaseNewFragment
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.databinding.FragmentCreateOneBinding
import com.torteren.secondmoveliveproject.utils.GlideEngine
import com.torteren.secondmoveliveproject.utils.GlideUtils
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.oss.OnOssInitSuccessListener
import com.galsabex.common.QyCommon
import com.xinyue.a30seconds.utils.oss.OssUtils
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * 创建圈子第一步
 */
class CreateOneFragment : BaseNewFragment() {
    lateinit var binding: FragmentCreateOneBinding

    /**
     * Holds either a local file path from the picker or an http(s) URL from the prefilled circle;
     * empty means no cover yet, and checkData rejects that.
     */
    var imgPath: String = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCreateOneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
    }

    override fun initListener() {
        binding.ivCover.setOnClickListener {
            var activity = requireActivity() as BaseActivityNew
            // The gallery opens only when checkPermissionSJ on the host activity returns true, so
            // this cast requires the fragment to be hosted by a BaseActivityNew.
            if (activity.checkPermissionSJ()) {
                PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .isDisplayCamera(!QyCommon.CS_SJ_MODE)
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            // Single-selection mode is set, so the first entry is the only picked
                            // image; picking again overwrites the earlier path.
                            imgPath = result.get(0).realPath
                            GlideUtils.loadNormal(imgPath, binding.ivCover)


                        }

                        override fun onCancel() {

                        }
                    })
            }
        }
    }


    private var data: CircleBean? = null
    override fun initData() {
        arguments?.let {
            var data1 = it.getSerializable("data")
            if (data1 != null) {
                data = data1 as CircleBean
            }
        }
        data?.let {
            // Keeping the existing remote cover URL here lets uploadGroupImage skip the upload
            // when the user does not pick a new image.
            this.imgPath = it.groupHeads
            binding.etTitle.setText(it.minGroupName)
            GlideUtils.loadNormal(it.groupHeads, binding.ivCover)
        }
    }

    fun getMinGroupName(): String {
        return binding.etTitle.text.toString().trim()
    }

    var iUploadImageListener: IUploadImageListener? = null
    fun uploadGroupImage(iUploadImageListener: IUploadImageListener) {
        this.iUploadImageListener = iUploadImageListener
        if (imgPath.startsWith("http://") || imgPath.startsWith("https://")) {
            iUploadImageListener.uploadGroupImage(imgPath)
            return
        }


        // A local path starts the asynchronous chain initOss, then photoCompress, then
        // uploadImage, and the result reaches the listener set just above.
        initOss()
    }

    /**
     * Checks the cover before the name, so only one toast appears and it names the first missing
     * field; a name made only of spaces fails, because getMinGroupName trims it.
     */
    fun checkData(): Boolean {
        if (imgPath.isEmpty()) {
            ToastshowUtils.showToastSafe("请选择圈子头像");
            return false
        }
        if (getMinGroupName().isBlank()) {
            ToastshowUtils.showToastSafe("请设置圈子名称")
            return false
        }
        return true
    }

    private fun initOss() {
        OssUtils.getInstance().init(object : OnOssInitSuccessListener() {
            override fun initSucess() {
                super.initSucess()
                photoCompress(imgPath)
            }

            override fun initFail() {
                super.initFail()

                // The listener is stored before initOss is called, so a failure here is reported
                // back through uploadFail.
                if (iUploadImageListener == null)
                    hideLoading()
                else
                    iUploadImageListener?.uploadFail()
            }
        })
    }

    /**
     * 压缩图片
     */
    private fun photoCompress(path: String) {
        Luban.with(requireActivity())
            .load(File(path))
            .ignoreBy(200)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    Log.e("zq", "开始压缩")
                }

                override fun onSuccess(file: File) {
                    Log.e(
                        "zq",
                        "压缩成功，压缩后图片位置:" + file.path + "压缩后图片大小:" + file.length() / 1024 + "KB"
                    )
                    uploadImage(file.absolutePath)
                }

                override fun onError(e: Throwable) {
                    Log.e("zq", "压缩失败,原图上传")
                    // If compression fails, the uncompressed original is uploaded instead, so a
                    // compression error alone never fails the whole flow.
                    uploadImage(path)
                }
            }).launch()
    }

    private fun uploadImage(newPath: String) {
        OssUtils.getInstance().uploadByPath("image/", newPath, object : OssUtils.IOssCallBack {
            override fun progress(progress: Int) {
                println("-----> $progress")
            }

            override fun success(url: String) {
                println("-----> $url")
                // The uploaded URL is the value the host receives as groupHeads.
                iUploadImageListener?.uploadGroupImage(url)
            }

            override fun failure() {

                // A null listener hides the loading state and shows a toast here itself; otherwise
                // uploadFail leaves the failure handling to the host.
                if (iUploadImageListener == null) {
                    println("-----> failure")
                    hideLoading()
                    ToastshowUtils.showToastSafe("上传失败")
                } else {
                    iUploadImageListener?.uploadFail()
                }
            }
        })
    }

    /**
     * Implemented by the host: uploadGroupImage receives the final cover URL, and uploadFail is
     * called when OSS init or the upload fails.
     */
    interface IUploadImageListener {
        fun uploadGroupImage(groupHeads: String)
        fun uploadFail()
    }
}
