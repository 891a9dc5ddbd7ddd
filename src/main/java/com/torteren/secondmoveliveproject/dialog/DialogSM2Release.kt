/*
 * Builds a bottom-sheet dialog for writing a text post with an optional picture or voice clip, an
 * optional circle and a sync flag, and submits it to the server. Picture and voice are mutually
 * exclusive: choosing one clears the other, so `imgPath` and `voicePath` are never both set by the
 * UI. Pressing save with media goes through `initOss`, which either uploads the voice file or
 * compresses the picture first; the upload callback then calls `sendDynamic` with the file URL.
 * Without media, `sendDynamic` is called directly. Loading is shown before media uploads and
 * hidden on every failure path and on any server response.
 */
package com.torteren.secondmoveliveproject.dialog

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.czt.mp3recorder.Mp3RecorderUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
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
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils
import com.xinyue.a30seconds.utils.oss.OssUtils
import java.io.File
import org.json.JSONException
import org.json.JSONObject
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * 发布动态弹窗
 */
class DialogSM2Release(var act: BaseActivityNew) {
    var binding: DialogSmReleaseBinding = DialogSmReleaseBinding.inflate(act.layoutInflater)
    /**
     * The dialog is made non-cancelable in `init`, and within this class it is dismissed only
     * after a server response with code 0.
     */
    private var dialog = DialogUtils.showBottomDialog(binding.root)

    fun getDialog() = dialog
    var imgPath = ""
    var voicePath = ""
    /**
     * Sent as `state` "1" when true and "0" when false; toggled by `llSync`.
     */
    var isSync = true
    private var iSendListener: ISendListener? = null

    fun setISendListener(listener: ISendListener) {
        iSendListener = listener
    }
    lateinit var circleVM: CircleVM
    lateinit var vm: DestinyPoolVM
    private val circleList = ArrayList<CircleBean>()
    /**
     * Null until the user picks a circle; when set, its id is sent as the `lon` parameter.
     */
    private var circleBean: CircleBean? = null

    init {
        dialog.setCancelable(false)
        // `isSync` is always true at this point, so the sync icon always starts in the on state.
        if (isSync) {
            binding.ivSync.setImageResource(R.drawable.ic_sm_release_sync)
        }

        //录音初始化
        Mp3RecorderUtil.init(BaseAppLication.getInstance(), false)

        initVM()

        binding.ivImage.setOnClickListener { pictureSelectorCheckPermission() }
        binding.ivVoice.setOnClickListener {
            if (act.requestAudioPermission()) {
                startRecode()
            }
        }
        binding.tvSave.setOnClickListener {
            // Work proceeds only when `isFastClick()` returns true; otherwise the tap is ignored.
            if (ActivityUiUtil.isFastClick()) {
                if (TextUtils.isEmpty(binding.etContent.text.toString().trim())) {
                    ToastshowUtils.showToastSafe("请填写发布内容")
                } else {
                    // Both media branches call the same `initOss`, which checks voice before
                    // image. Because the two paths exclude each other, only one branch applies in
                    // practice.
                    if (!TextUtils.isEmpty(imgPath)) {
                        act.showLoading("正在发布...")
                        initOss()
                        return@setOnClickListener
                    }
                    if (!TextUtils.isEmpty(voicePath)) {
                        act.showLoading("正在发布...")
                        initOss()
                        return@setOnClickListener
                    }

                    // The text-only path shows no loading indicator, yet `sendDynamic` still calls
                    // `hideLoading` on its response.
                    sendDynamic()
                }
            }
        }

        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence, start: Int, count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int, before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                // The counter uses the trimmed length, so "  hi  " shows "2/100". The toast fires
                // only when the length is exactly 100; this watcher does not cut longer text.
                val text = s.toString().trim { it <= ' ' }
                if (text.isNotEmpty()) {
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
            // A new list dialog is built on each tap. It receives the same `circleList` instance
            // that the circle request fills.
            val circleDialog = DialogCircleList(act as AppCompatActivity, circleList)
            circleDialog.dialog.show()
            circleDialog.setClickListener(object : CircleListDialogAdapter.IClickCircleListener {
                override fun onClickCircle(circleBean: CircleBean) {
                    this@DialogSM2Release.circleBean = circleBean
                    binding.ivCircleCover.visibility = View.VISIBLE
                    binding.tvCircleName.text = circleBean.minGroupName
                    GlideUtils.loadNormal(circleBean.groupHeads, (binding.ivCircleCover))
                    circleDialog.dialog.dismiss()
                }
            })
        }
    }


    private fun initVM() {
        circleVM = CircleVM()
        vm = DestinyPoolVM()

        // `observeForever` is not tied to the activity lifecycle. On status 200 it repeats the
        // save button's media branching. Any other status only hides loading, with no message.
        vm.checkTextResult.observeForever {
            if (it.status == 200) {
                if (!TextUtils.isEmpty(imgPath)) {
                    act.showLoading("正在发布...")
                    initOss()
                } else if (!TextUtils.isEmpty(voicePath)) {
                    act.showLoading("正在发布...")
                    initOss()
                } else {
                    sendDynamic()
                }
            } else {
                act.hideLoading()
            }
        }

        // Circles are appended, not replaced, so the row appears only once at least one circle has
        // arrived. A non-zero code shows the server message, or an empty toast if there is none.
        circleVM.myAllCircleListResult.observe(act) {
            if (it.code == 0) {
                it.data?.let {
                    if (it.isNotEmpty()) {
                        circleList.addAll(it)
                        binding.llCircle.visibility = View.VISIBLE
                    }
                }
            } else {
                ToastshowUtils.showToastSafe(it.msg ?: "")
            }
        }
        // The request starts after the observer is attached, so its result is not missed.
        circleVM.myAllCircle()
    }

    /**
     * 设置内容
     */
    fun setDefaultText(text: String) {
        binding.etContent.setText(text)
    }

    fun setDefaultHintText(text: String) {
        binding.etContent.hint = text
    }

    private fun startRecode() {
        val fragment = RecordAudioDialogFragment.newInstance()
        fragment.show(act.supportFragmentManager, "RecordAudioDialogFragment")
        fragment.setOnCancelListener {
            fragment.dismiss()
        }
        fragment.setOnCompleListener { duration: Int, path: String? ->
            println("-----> $path  $duration")
            //显示录音时长信息
            binding.tvDuration.text = "${duration}s"
            // A null path from the recorder would throw here. The recording replaces any chosen
            // picture: `imgPath` is cleared and the preview is hidden.
            voicePath = path!!
            binding.llVoice.visibility = View.VISIBLE
            //重置一下图片
            imgPath = ""
            binding.ivImageUpload.visibility = View.GONE
        }
    }

    private fun pictureSelectorCheckPermission() {
        if (act.checkPermissionSJ()) {
            pictureSelector()
        }
    }

    private fun pictureSelector() {
        // Opens the gallery for images only, in single-selection mode. Because of that,
        // `result[0]` is the only item read.
        PictureSelector.create(act)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectionMode(1)//单选
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // The selection overwrites any recorded voice, which is then cleared and
                    // hidden.
                    imgPath = result[0].realPath
                    binding.ivImageUpload.visibility = View.VISIBLE
                    GlideUtils.loadNormal(imgPath, binding.ivImageUpload)
                    voicePath = ""
                    binding.llVoice.visibility = View.GONE
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * 初始化上传
     */
    private fun initOss() {
        OssUtils.getInstance().init(object : OnOssInitSuccessListener() {
            override fun initSucess() {
                super.initSucess()
                if (!TextUtils.isEmpty(voicePath)) {
                    // Voice files are uploaded unchanged. Pictures go through `photoCompress`
                    // first.
                    uploadImage(voicePath, true)
                } else if (!TextUtils.isEmpty(imgPath)) {
                    photoCompress(imgPath)
                }
            }

            override fun initFail() {
                super.initFail()
                // An OSS init failure only hides loading and shows no toast, so the user stays in
                // the dialog with their content.
                act.hideLoading()
            }
        })
    }

    private fun photoCompress(path: String) {
        Luban.with(act)
            .load(File(path)) //传入要压缩的图片
            .ignoreBy(200) //忽略不压缩图片的大小
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    //开始压缩
                    Log.e("zq", "开始压缩")
                }

                override fun onSuccess(file: File) {
                    Log.e(
                        "zq", "压缩成功，压缩后图片位置:" + file.path + "压缩后图片大小:"
                                + file.length() / 1024 + "KB"
                    )
                    uploadImage(file.absolutePath)
                }

                override fun onError(e: Throwable) {
                    Log.e("zq", "压缩失败,原图上传")
                    // A compression failure does not stop the post; the original file is uploaded
                    // instead.
                    uploadImage(path)
                }
            }).launch()
    }

    private fun uploadImage(newPath: String, isVoice: Boolean = false) {
        // Voice and picture uploads both use the same "image/" prefix. Only `isVoice` tells them
        // apart afterwards.
        OssUtils.getInstance().uploadByPath("image/", newPath, object : OssUtils.IOssCallBack {
            override fun progress(progress: Int) {
                println("-----> $progress")
            }

            override fun success(url: String) {
                println("-----> $url")
                if (isVoice) {
                    // The returned URL becomes the `image` parameter. A voice upload sends type
                    // "2" and a picture upload sends type "1".
                    sendDynamic("2", url)
                } else {
                    sendDynamic("1", url)
                }
            }

            // The post is not sent. Loading is hidden and the dialog stays open for a retry.
            override fun failure() {
                println("-----> failure")
                act.hideLoading()
                ToastshowUtils.showToastSafe("上传失败")
            }
        })
    }


    /**
     * Public, so callers may post text directly; the defaults mean no file (type "0", empty
     * `image`). The message is sent untrimmed, even though the save button only checked that its
     * trimmed form is non-empty.
     */
    fun sendDynamic(type: String = "0", path: String = "") {//0无文件  1图片  2录音
        val params = HttpParams()
        if (circleBean != null) {
            params.put("lon", circleBean!!.id.toString())
        }
        params.put("message", binding.etContent.text.toString())
        params.put("image", path)
        params.put("type", type)
        params.put("state", if (isSync) "1" else "0")//是否同步 0否 1是
        val request =
            EasyHttp.post(BaseNetWorkAllApi.APP_DESTINY_POOL_RELEASE).params(params).accessToken(true).timeStamp(true)
        request.execute(object : SimpleCallBack<String>() {
            // A network or API error hides the loading indicator and shows a toast. The dialog
            // stays open and the content is kept.
            override fun onError(e: ApiException) {
                act.hideLoading()
                Log.i("====发布动态onError==", "==" + e.message)
                ToastshowUtils.showToastSafe("发布失败")
            }

            override fun onSuccess(s: String) {
                // Loading is hidden before parsing, so a malformed body leaves no indicator
                // running. It only prints the stack trace and shows no toast.
                act.hideLoading()
                Log.i("====发布动态onSuccess==", "==$s")
                try {
                    val response = JSONObject(s)
                    if (response.getInt("code") == 0) {
                        // On code 0, the preference is stored before the listener runs, so a
                        // listener that reads "register_enter" sees 3. The dialog is dismissed
                        // last.
                        SharedPreferencesUtils.saveInt(act, "register_enter", 3)
                        iSendListener?.sendSuccess()
                        ToastshowUtils.showToastSafe("发布成功")
                        dialog.dismiss()
                    } else {
                        // This runs only for a non-zero code, so a successful post shows one toast.
                        ToastshowUtils.showToastSafe(response.getString("msg"))
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }


    /**
     * Notified once per post that the server accepts with code 0, before the dialog closes.
     */
    interface ISendListener {
        fun sendSuccess()
    }
}
