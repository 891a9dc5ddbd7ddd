/*
 * Lets the user write a text post with one picture and publish it, shown as a dialog as soon as
 * the class is constructed. Submitting sends the text to DestinyPoolVM.checkText, and the observer
 * set up in initVM moves on only on status 200. The steps then run as callbacks in a fixed order:
 * initOss, then photoCompress, then uploadImage, then sendDynamic. imgPath is the shared state
 * that links the picker to that chain. Loading is shown before OSS setup, and each end of the
 * chain hides it: OSS init failure, upload failure, or either post callback.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.AlertDialog
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.torteren.secondmoveliveproject.base.BaseActivity
import com.torteren.secondmoveliveproject.bean.BaseObjectBean
import com.torteren.secondmoveliveproject.databinding.DialogDestinyPoolReleaseBinding
import com.torteren.secondmoveliveproject.presenter.DestinyPoolVM
import com.torteren.secondmoveliveproject.utils.ActivityUiUtil
import com.torteren.secondmoveliveproject.utils.GlideEngine
import com.torteren.secondmoveliveproject.utils.GlideUtils
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper
import com.torteren.secondmoveliveproject.utils.oss.OnOssInitSuccessListener
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import com.xinyue.a30seconds.utils.oss.OssUtils
import java.io.File
import org.json.JSONException
import org.json.JSONObject
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 *
 * Description:图文缘 发布弹框
 */
class DialogDestinyPoolRelease(var act: BaseActivity) {
    /**
     * Assigned in initVM, which the init block calls before any click listener is attached, so the
     * OK handler always finds it set.
     */
    lateinit var vm: DestinyPoolVM
    var binding: DialogDestinyPoolReleaseBinding
    var dialog: AlertDialog
    /**
     * An empty value means no picture has been picked yet. The OK handler and the check-result
     * observer both test it, and only the picker result changes it.
     */
    var imgPath=""
    init {
        binding = DialogDestinyPoolReleaseBinding.inflate(act.layoutInflater)
        // The dialog is created and shown here, so constructing this class is enough to display
        // it.
        dialog = DialogUtils.showNormalDialog(act, binding.root, 60, false)
        initVM()
        binding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        binding.ivImage.setOnClickListener {
            pictureSelectorCheckPermission()
        }
        binding.tvOk.setOnClickListener {
            // The submit branch runs only when ActivityUiUtil.isFastClick() returns true.
            if (ActivityUiUtil.isFastClick()){
                // Trimmed text is checked here, so whitespace-only content is rejected. With an image
                // chosen, the server text check runs and its result drives the upload; without
                // one, the picker opens.
                if (TextUtils.isEmpty(binding.etContent.text.toString().trim())){
                    ToastshowUtils.showToastSafe("请填写发布内容")
                }else if (!TextUtils.isEmpty(imgPath)){
                    // The untrimmed text goes to the check, together with the current user's id
                    // from UserBeanHelper.
                    vm.checkText(binding.etContent.text.toString(),UserBeanHelper.getUserBean(act).data.id)
                }else{
                    pictureSelectorCheckPermission()
                }
            }
        }
        binding.etContent.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int){

            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
            override fun afterTextChanged(s: Editable) {
                // The predicate also strips control characters below space, and the counter shows
                // this trimmed length, so "  ab " displays 2/200.
                val string = s.toString().trim { it <= ' ' }
                // Empty or whitespace-only text shows 0/200.
                if (string.isNotEmpty()) {
                    // The toast fires only when the trimmed length is exactly 200; any other
                    // length just updates the counter.
                    if (string.length == 200) ToastshowUtils.showToastSafe("最多输入200字")
                }
                binding.tvTotal.text = string.length.toString()+"/200"
            }

        })
    }

    private fun initVM(){
        vm = DestinyPoolVM()
        // observeForever has no lifecycle owner, so every checkTextResult emission runs this block
        // for as long as vm lives.
        vm.checkTextResult.observeForever { bean: BaseObjectBean<String> ->
            if (bean.status == 200){
                if (!TextUtils.isEmpty(imgPath)){
                    act.showLoading("正在发布...")
                    initOss()
                } else {
                    ToastshowUtils.showToastSafe("请拍摄照片")
                }
            }else{
                act.hideLoading()

            }
        }
    }

    private fun pictureSelectorCheckPermission() {
        // With && the storage request is made only when the camera request returns true; the
        // picker opens only if both return true.
        if (act.requestCameraPermission() && act.requestStoragePermission()) {
            pictureSelector()
        }
    }

    private fun pictureSelector() {
        PictureSelector.create(act)
            .openGallery(SelectMimeType.ofImage()) //。图片或视频或音频 SelectMimeType.*
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectionMode(1) // 单选模式
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onCancel() {
                }

                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Only the first selected item is used, and it replaces any earlier pick
                    // before the preview reloads.
                    imgPath = result[0].realPath
                    GlideUtils.loadNormal(imgPath,binding.ivImage)
                }
            })
    }

    /*
    初始化oss,上传图片
    */
    private fun initOss() {
        OssUtils.getInstance().init(object : OnOssInitSuccessListener() {
            override fun initSucess() {
                super.initSucess()
                // Compression starts only after OSS reports ready; on failure the chain stops and
                // just hides loading.
                photoCompress(imgPath)
            }

            override fun initFail() {
                super.initFail()
                act.hideLoading()
            }
        })
    }

    /*
        照片压缩上传
        */
    private fun photoCompress(path: String) {
        Luban.with(act)
            .load(File(path))
            .ignoreBy(200)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    //压缩开始前调用，可以在方法内启动 loading UI
                    Log.e("zq", "开始压缩")
                }

                override fun onSuccess(file: File) {
                    //压缩成功后调用，返回压缩后的图片文件
                    Log.e(
                        "zq",
                        "压缩成功，压缩后图片位置:" + file.path + "压缩后图片大小:" + file.length() / 1024 + "KB"
                    )
                    uploadImage(file.absolutePath)
                }

                override fun onError(e: Throwable) {
                    //当压缩过程出现问题时调用
                    Log.e("zq", "压缩失败,原图上传")
                    // A compression error still uploads, but with the original file, so this path
                    // does not stop the post.
                    uploadImage(path)
                }
            }).launch()
    }

    /**
     * 上传图片
     *
     * @param newPath
     */
    private fun uploadImage(newPath: String) {
        OssUtils.getInstance()
            .uploadByPath("image/", newPath, object : OssUtils.IOssCallBack {
                override fun failure() {
                    println("-----> failure")
                    act.hideLoading()
                    ToastshowUtils.showToastSafe("上传失败")
                }
                override fun progress(progress: Int) {
                    println("-----> $progress")
                }
                override fun success(url: String) {
                    println("-----> $url")
                    sendDynamic(url)
                }
            })
    }

    /**
     * 发动态
     */
    private fun sendDynamic(path: String) {
        val params = HttpParams()
        // The message is read from the field again at send time, untrimmed, so edits made during
        // the upload are included.
        params.put("message",binding.etContent.text.toString())
        params.put("image", path)
        params.put("type", "1")
        params.put("state", "0")
        EasyHttp.post(BaseNetWorkAllApi.APP_DESTINY_POOL_RELEASE).params(params).accessToken(true).timeStamp(true).execute(
            object : SimpleCallBack<String>() {
                // An error hides loading and tells the user the post failed.
                override fun onError(e: ApiException) {
                    act.hideLoading()
                    Log.i("====发布动态onError==", "==" + e.message)
                    ToastshowUtils.showToastSafe("发布失败")
                }

                override fun onSuccess(s: String?) {
                    act.hideLoading()
                    Log.i("====发布动态onSuccess==", "==$s")
                    try {
                        // If "code" or "msg" is missing or the body is not JSON, the JSONException
                        // is only printed; loading is already hidden and the dialog stays open.
                        val objectBean = JSONObject(s)
                        // The dialog closes only on code 0; otherwise the "msg" toast is shown.
                        if (objectBean.getInt("code") == 0) {
                            ToastshowUtils.showToastSafe("分享成功")
                            dialog.dismiss()
                        } else {
                            ToastshowUtils.showToastSafe(objectBean.getString("msg"))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }
}
