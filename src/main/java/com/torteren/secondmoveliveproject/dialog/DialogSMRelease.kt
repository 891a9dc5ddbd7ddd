/*
 * Builds a bottom-sheet dialog for publishing a short text post with at most one image or one
 * voice recording, an optional circle and a sync flag. A text-only post goes straight to
 * sendDynamic. With media attached, the dialog shows a loading state, initialises OSS, compresses
 * images with Luban, uploads the file and then calls sendDynamic with the returned URL. imgPath
 * and voicePath are shared state: picking a picture clears the voice path and finishing a
 * recording clears the image path, so normally only one is set. Circles are requested once at
 * construction, and the circle row appears only when some come back.
 */
package com.torteren.secondmoveliveproject.dialog

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.czt.mp3recorder.Mp3RecorderUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.adapter.circle.CircleListDialogAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.databinding.DialogSmReleaseBinding
import com.torteren.secondmoveliveproject.dialog.circle.DialogCircleList
import com.torteren.secondmoveliveproject.fragment.RecordAudioDialogFragment
import com.torteren.secondmoveliveproject.presenter.CircleVM
import com.torteren.secondmoveliveproject.presenter.DestinyPoolVM
import com.torteren.secondmoveliveproject.utils.ActivityUiUtil
import com.torteren.secondmoveliveproject.utils.GlideEngine
import com.torteren.secondmoveliveproject.utils.GlideUtils
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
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

/**
 * act must also be an AppCompatActivity, because the gallery picker and the circle dialog cast it
 * to one. The constructor wires every listener and starts the circle request at once.
 */
class DialogSMRelease(act: BaseActivityNew) {

    var binding: DialogSmReleaseBinding = DialogSmReleaseBinding.inflate(act.layoutInflater)
    /**
     * The dialog wraps binding.root, so binding must be initialised first, which the declaration
     * order guarantees.
     */
    private var dialog = DialogUtils.showBottomDialog(binding.root)

    fun getDialog() = dialog
    var act = act

    /**
     * Sent as state "1" when true and "0" when false; it starts true.
     */
    var isSync = true
    /**
     * imgPath and voicePath hold local file paths of the chosen media, and an empty string means
     * none.
     */
    var imgPath = ""
    var voicePath = ""
    lateinit var vm: DestinyPoolVM
    private val circleList = ArrayList<CircleBean>()
    lateinit var circleVM: CircleVM
    /**
     * Null means no circle is chosen, and sendDynamic then leaves out the "lon" parameter.
     */
    private var circleBean: CircleBean? = null

    init {
        // isSync is always true here, so the sync icon starts in its on state.
        if (isSync) {
            binding.ivSync.setImageResource(R.drawable.ic_sm_release_sync)
        }
        // The recorder is initialised with the application context before any recording can start.
        Mp3RecorderUtil.init(BaseAppLication.getInstance() as Context?, false)
        initVM()
        binding.ivImage.setOnClickListener {
            pictureSelectorCheckPermission()
        }
        binding.ivVoice.setOnClickListener {
            // Recording starts only when requestAudioPermission returns true; otherwise the tap
            // does nothing here.
            if (this.act.requestAudioPermission()){
                startRecode()
            }
        }
        binding.tvSave.setOnClickListener {
            if (ActivityUiUtil.isFastClick()){
                // Whitespace-only content counts as empty, yet sendDynamic sends the untrimmed
                // text.
                if (TextUtils.isEmpty(binding.etContent.text.toString().trim())) {
                    ToastshowUtils.showToastSafe("请填写发布内容")
                    return@setOnClickListener
                }
                // The image and voice branches do the same thing; initOss decides which file to
                // upload.
                if (!TextUtils.isEmpty(imgPath)) {
                    //上传
                    this.act.showLoading("正在发布...")
                    initOss()
                }else if (!TextUtils.isEmpty(voicePath)) {
                    //上传
                    this.act.showLoading("正在发布...")
                    initOss()
                }else {
                    sendDynamic()
                }
            }
        }
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Length counts trimmed text, so "  ab " shows "2/100". When the trimmed text is
                // empty the counter shows zero.
                val text = s.toString().trim { it <= ' ' }
                if (text.isNotEmpty()) {
                    // The warning appears only when the trimmed length is exactly 100; this
                    // watcher does not cut longer text.
                    if (text.length == 100) {
                        ToastshowUtils.showToastSafe("最多输入100字")
                    }
                    binding.tvTotal.text = text.length.toString() + "/100"
                } else {
                    binding.tvTotal.text = "0/100"
                }
            }
        })
        binding.llSync.setOnClickListener {
            // Tapping the row flips isSync and swaps the icon, so an even number of taps leaves it
            // on.
            if (isSync) {
                binding.ivSync.setImageResource(R.drawable.ic_sm_release_out_sync)
                isSync = false
            } else {
                binding.ivSync.setImageResource(R.drawable.ic_sm_release_sync)
                isSync = true
            }
        }

        //选择圈子
        binding.llCircle.setOnClickListener {
            // The dialog gets the same circleList instance, so it shows only the circles loaded so
            // far.
            val circleDialog = DialogCircleList(this.act as AppCompatActivity, circleList)
            circleDialog.dialog.show()
            circleDialog.setClickListener(object : CircleListDialogAdapter.IClickCircleListener {
                override fun onClickCircle(circle: CircleBean) {
                    // A new pick replaces any earlier circle and shows its name and cover.
                    circleBean = circle
                    binding.ivCircleCover.visibility = View.VISIBLE
                    binding.tvCircleName.text = circle.minGroupName
                    GlideUtils.loadNormal(circle.groupHeads,binding.ivCircleCover)
                    circleDialog.dialog.dismiss()
                }
            })
        }
    }

    private fun initVM(){
        circleVM = CircleVM()
        vm = DestinyPoolVM()
        // This mirrors the save button's branching when status is 200. Any other status only hides
        // the loading indicator, with no toast here.
        vm.checkTextResult.observeForever {
            if (it.status == 200){
                if (!TextUtils.isEmpty(imgPath)) {
                    //上传
                    act.showLoading("正在发布...")
                    initOss()
                }else if (!TextUtils.isEmpty(voicePath)) {
                    //上传
                    act.showLoading("正在发布...")
                    initOss()
                }else {
                    sendDynamic()
                }
            }else{
                act.hideLoading()
            }
        }

        // Unlike the observer above, this one is bound to act's lifecycle.
        circleVM.myAllCircleListResult.observe(act){
            // A code of 0 with null or empty data keeps the circle row hidden.
            if (it.code == 0){
                if (it.data != null){
                    if (it.data.isNotEmpty()){
                        circleList.addAll(it.data)
                        binding.llCircle.visibility = View.VISIBLE
                    }
                }
            }else{
                ToastshowUtils.showToastSafe(it.msg ?: "")
            }
        }
        // The circle list is requested once for each dialog instance.
        circleVM.myAllCircle()
    }

    private fun startRecode() {
        val fragment = RecordAudioDialogFragment.newInstance()
        fragment.show(act.supportFragmentManager, "RecordAudioDialogFragment")
        fragment.setOnCancelListener { fragment.dismiss() }
        // A finished recording replaces any chosen image. The path!! throws if the fragment
        // reports a null path.
        fragment.setOnCompleListener { time: Int, path: String? ->
            println("-----> $path  $time")
            binding.tvDuration.text = time.toString() + "s"
            voicePath = path!!
            binding.llVoice.visibility = View.VISIBLE
            imgPath = ""
            binding.ivImageUpload.visibility = View.GONE
        }
    }

    private fun pictureSelectorCheckPermission() {
        // The gallery opens only when checkPermissionSJ returns true.
        if (act.checkPermissionSJ()) {
            pictureSelector()
        }
    }

    private fun pictureSelector() {
        PictureSelector.create(act as AppCompatActivity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Single selection mode means result[0] is the only item, and its realPath is
                    // used as the local file to upload.
                    imgPath = result[0].realPath
                    binding.ivImageUpload.visibility = View.VISIBLE
                    GlideUtils.loadNormal(imgPath, binding.ivImageUpload)
                    voicePath = ""
                    binding.llVoice.visibility = View.GONE
                }

                override fun onCancel() {}
            })
    }

    private fun initOss(){
        // OSS is initialised on every publish attempt. If that fails, the loading indicator hides
        // with no toast, and the draft stays.
        OssUtils.getInstance().init(object : OnOssInitSuccessListener() {
            override fun initSucess() {
                super.initSucess()
                // Voice is checked before image, so if both were set, the voice would be uploaded
                // uncompressed and the image ignored.
                if (!TextUtils.isEmpty(voicePath)){
                    uploadImage(voicePath, true)
                }else if (!TextUtils.isEmpty(imgPath)) {
                    photoCompress(imgPath)
                }
            }

            override fun initFail() {
                super.initFail()
                act.hideLoading()
            }
        })
    }

    private fun photoCompress(path: String) {
        // With ignoreBy(200), Luban leaves files under about 200 KB uncompressed.
        Luban.with(act as Context)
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
                    val newPath = file.absolutePath
                    uploadImage(newPath, false)
                }

                // If compression fails, the original file is uploaded, so the post still goes out.
                override fun onError(e: Throwable) {
                    Log.e("zq", "压缩失败,原图上传")
                    uploadImage(path, false)
                }
            }).launch()
    }

    /**
     * isImage is true only for the voice path, which maps to type "2". Compressed or original
     * images pass false, which maps to "1". Both kinds upload under the "image/" prefix.
     */
    private fun uploadImage(newPath: String,isImage: Boolean = false) {
        OssUtils.getInstance().uploadByPath(
            "image/",
            newPath,
            object : OssUtils.IOssCallBack {
                override fun progress(progress: Int) {
                    println("-----> $progress")
                }

                override fun success(url: String) {
                    println("-----> $url")
                    if (isImage){
                        sendDynamic("2", url)
                    }else{
                        sendDynamic("1", url)
                    }
                }

                // Upload failure hides the loading indicator and shows a toast without retrying.
                // The dialog and its draft stay open, so the user can press save again.
                override fun failure() {
                    println("-----> failure")
                    act.hideLoading()
                    ToastshowUtils.showToastSafe("上传失败")
                }
            })
    }

    /**
     * type is "0" for text only, "1" for an uploaded image and "2" for an uploaded voice file;
     * path is the uploaded URL, empty for text only. The dialog closes only when the reply's code
     * is 0; otherwise the server's msg is shown as a toast.
     */
    fun sendDynamic(type: String = "0", path: String = "") {
        val params = HttpParams()
        // "lon" carries the chosen circle's id as a string; with no circle, the parameter is
        // absent.
        circleBean?.let {
            params.put("lon", it.id.toString() + "")
        }
        // The message is sent untrimmed, even though validation and the counter use trimmed text.
        params.put("message", binding.etContent.text.toString())
        params.put("image", path)
        params.put("type", type)
        params.put("state", if (isSync) "1" else "0")
        // The request asks EasyHttp to attach the access token and a timestamp.
        EasyHttp.post(BaseNetWorkAllApi.APP_DESTINY_POOL_RELEASE)
            .params(params)
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String?>() {
                override fun onError(e: ApiException) {
                    act.hideLoading()
                    Log.i("====发布动态onError==", "==" + e.message)
                    ToastshowUtils.showToastSafe("发布失败")
                }
                override fun onSuccess(s: String?) {
                    act.hideLoading()
                    Log.i("====发布动态onSuccess==", "==$s")
                    try {
                        // If the reply cannot be parsed, the loading indicator is already hidden,
                        // but the dialog stays open and no toast appears.
                        val obj = JSONObject(s)
                        if (obj.getInt("code") == 0) {
                            ToastshowUtils.showToastSafe("分享成功")
                            dialog.dismiss()
                        } else {
                            ToastshowUtils.showToastSafe(obj.getString("msg"))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }
}
