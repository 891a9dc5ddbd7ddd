/*
 * Builds a dialog that posts a text-and-photo entry for targetId: the user types text with a live
 * counter against 200, supplies a photo and taps OK. OK runs a fixed chain, each step started from
 * the previous step's success callback: OSS init, Luban compression, OSS upload under the image/
 * prefix, then a POST of message, image URL, otherId and userId. The loading indicator shown at OK
 * is hidden by whichever step ends the chain, whether by failure or by the server reply. imgPath
 * is the state shared across the chain and must be non-empty before OK proceeds.
 */
package com.by.im

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.databinding.DialogZoneSignBinding
import com.torteren.secondmoveliveproject.dialog.DialogUtils
import com.torteren.secondmoveliveproject.utils.ActivityUiUtil
import com.torteren.secondmoveliveproject.utils.GlideUtils
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper
import com.torteren.secondmoveliveproject.utils.oss.OnOssInitSuccessListener
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import com.tencent.qcloud.tuikit.tuichat.component.camera.CameraActivity
import com.xinyue.a30seconds.utils.oss.OssUtils
import com.yanzhenjie.permission.AndPermission

import java.io.File

import org.json.JSONException
import org.json.JSONObject

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * act hosts the dialog, supplies the loading and permission helpers, and receives camera results;
 * targetId is sent unchanged as otherId.
 */
class DialogZoneSign(var act: BaseActivityNew, var targetId: String) {
    var binding: DialogZoneSignBinding = DialogZoneSignBinding.inflate(act.layoutInflater)
    /**
     * Constructing this class shows the dialog at once, because this field initializer calls
     * showNormalDialog; every dismiss in the class goes through this instance.
     */
    var dialog = DialogUtils.showNormalDialog(this.act, binding.root, false)
    /**
     * Empty means no photo yet, and OK refuses to publish while it is empty.
     */
    private var imgPath = ""
    /**
     * The camera screen started from ivImage reports back to act through startActivityForResult,
     * not to this class, so that photo's path reaches the dialog only through this setter.
     */
    fun setImgPath(path: String) { imgPath = path }
    init {
        binding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }

        binding.ivImage.setOnClickListener {
            // The camera opens only when requestCameraPermission returns true; otherwise the tap
            // does nothing here. The value 257 is used both as the camera_type extra and as the
            // request code act receives with the result.
            if (act.requestCameraPermission()) {
                val intent = Intent(act, CameraActivity::class.java)
                intent.putExtra("camera_type", 257)
                intent.putExtra("tag", "exchange")
                act.startActivityForResult(intent, 257)
            }
        }

        binding.tvOk.setOnClickListener {
            // Taps proceed only when isFastClick returns true. The checks run in order, trimmed
            // text first and then the photo, so a tap with neither shows only the text prompt.
            if (ActivityUiUtil.isFastClick()) {
                if (TextUtils.isEmpty(binding.etContent.text.toString().trim())) {
                    ToastshowUtils.showToastSafe("请填写发布内容")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(imgPath)) {
                    ToastshowUtils.showToastSafe("请拍摄照片")
                    return@setOnClickListener
                }
                // From here the loading indicator stays up until initOss, uploadImage or
                // sendDynamic hides it in a terminal callback.
                act.showLoading("正在发布...")
                initOss()
            }
        }

        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                // The counter and the 200 warning use the trimmed length. If the trimmed text is
                // empty, the counter shows zero.
                val content = editable.toString().trim { it <= ' ' }

                if (content.isNotEmpty()) {
                    // Warns only at exactly 200 trimmed characters; for example, 199 shows no
                    // toast, while the counter still updates to 199/200.
                    if (content.length == 200) {
                        ToastshowUtils.showToastSafe("最多输入200字")
                    }
                    binding.tvTotal.text = content.length.toString() + "/200"
                } else {
                    binding.tvTotal.text = "0/200"
                }
            }
        })
    }


    /**
     * Opens a second photo source once write-storage permission is granted: the PictureSelector
     * camera, whose first returned item's realPath becomes imgPath and is previewed in ivImage. A
     * permanent denial opens the app's permission settings, while a one-time denial does nothing.
     */
    @SuppressLint("CheckResult")
    private fun pictureSelector() {
        AndPermission.with(act).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .onGranted { permissions ->
                PictureSelector.create(act as AppCompatActivity)
                    .openCamera(SelectMimeType.ofImage()) //选择的媒体类型
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            imgPath = result[0].realPath
                            GlideUtils.loadNormal(imgPath, binding.ivImage)
                        }

                        override fun onCancel() {}
                    })
            }.onDenied { permissions ->
                if (AndPermission.hasAlwaysDeniedPermission(
                        act,
                        permissions
                    )
                ) AndPermission.permissionSetting(act).execute()
            }.start()
    }

    /**
     * OSS is initialised before each upload; success hands the current imgPath to compression, and
     * failure only hides loading, with no toast.
     */
    private fun initOss() {
        OssUtils.getInstance().init(object : OnOssInitSuccessListener() {
            override fun initSucess() {
                super.initSucess()
                photoCompress(imgPath)
            }

            override fun initFail() {
                super.initFail()
                act.hideLoading()
            }
        })
    }

    /**
     * ignoreBy(200) leaves images below about 200 KB uncompressed. If compression fails, the
     * original path is uploaded instead, so the publish still continues.
     */
    private fun photoCompress(path: String) {
        Luban.with(act).load(File(path))
            .ignoreBy(200)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    Log.e("zq", "开始压缩")
                }

                override fun onSuccess(file: File) {
                    // The size is logged in whole kilobytes by integer division; for example,
                    // 153,600 bytes logs as 150KB.
                    Log.e(
                        "zq",
                        "压缩成功，压缩后图片位置:" + file.path + "压缩后图片大小:" + file.length() / 1024 + "KB"
                    )
                    uploadImage(file.absolutePath)
                }

                override fun onError(e: Throwable) {
                    Log.e("zq", "压缩失败,原图上传")
                    uploadImage(path)
                }
            }).launch()
    }

    /**
     * Only a success URL continues to sendDynamic; failure ends the chain with a toast after
     * hiding loading.
     */
    private fun uploadImage(newPath: String) {
        OssUtils.getInstance()
            .uploadByPath("image/", newPath, object : OssUtils.IOssCallBack {
                override fun progress(progress: Int) {
                    println("-----> $progress")
                }

                override fun success(url: String) {
                    println("-----> $url")
                    sendDynamic(url)
                }

                override fun failure() {
                    println("-----> failure")
                    act.hideLoading()
                    ToastshowUtils.showToastSafe("上传失败")
                }
            })
    }

    private fun sendDynamic(url: String) {
        val params = HttpParams()
        // The message is sent untrimmed, although the OK check tested the trimmed text.
        params.put("message", binding.etContent.text.toString())
        params.put("image", url)
        params.put("otherId", targetId)
        params.put("userId", UserBeanHelper.getUserBean(act).data.id.toString() + "")
        EasyHttp.post(BaseNetWorkAllApi.APP_ZONE_DYNAMIC_RELEASE)
            .params(params).accessToken(true).timeStamp(true).execute(object : SimpleCallBack<String?>() {
                override fun onError(e: ApiException) {
                    act.hideLoading()
                    Log.i("====发布动态onError==", "==" + e.message)
                    ToastshowUtils.showToastSafe("发布失败")
                }

                // Loading is hidden before parsing, so a reply that throws JSONException leaves
                // the dialog open with no toast.
                override fun onSuccess(s: String?) {
                    act.hideLoading()
                    Log.i("====发布动态onSuccess==", "==$s")
                    try {
                        val `object` = JSONObject(s)
                        val code = `object`.getInt("code")
                        // Code 0 dismisses the dialog, and any other code leaves it open. In both
                        // cases the server's msg is toasted next, so a success shows two toasts in
                        // a row.
                        if (code == 0) {
                            ToastshowUtils.showToastSafe("发布成功")
                            dialog.dismiss()
                        }
                        ToastshowUtils.showToastSafe(`object`.getString("msg"))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }
}
