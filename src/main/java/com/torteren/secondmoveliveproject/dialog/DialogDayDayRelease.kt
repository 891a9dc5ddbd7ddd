/*
 * A bottom-sheet form for posting a text entry, with at most one image or one voice clip, an
 * optional circle and a sync flag. Picking an image clears any recording, and finishing a
 * recording clears any image. On save, an empty trimmed text is rejected, and text alone is posted
 * straight away. With media set, OSS is initialised first: a voice file is uploaded as is, and an
 * image goes through Luban compression before upload. The uploaded URL and a type code then go to
 * sendDynamic. The fields imgPath, voicePath, isSync and circleBean are read only when the post is
 * submitted.
 */
package com.torteren.secondmoveliveproject.dialog

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.czt.mp3recorder.Mp3RecorderUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.adapter.circle.CircleListDialogAdapter
import com.torteren.secondmoveliveproject.base.BaseActivity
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
import java.io.File
import org.json.JSONException
import org.json.JSONObject
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Creating an instance inflates the layout, builds the dialog, wires every listener and starts the
 * circle-list request at once.
 */
class DialogDayDayRelease(var act: BaseActivity) {

    /**
     * Both view models are assigned in initVM, which init calls before any listener can fire.
     */
    lateinit var vm: DestinyPoolVM
    lateinit var circleVM: CircleVM


    /**
     * Property initialisers run in order before init, so binding exists when the dialog is built
     * from binding.root.
     */
    var binding: DialogSmReleaseBinding = DialogSmReleaseBinding.inflate(act.layoutInflater)
    var dialog = DialogUtils.showBottomDialog(binding.root)

    /**
     * An empty string means no image; at most one of imgPath and voicePath is non-empty at a time.
     */
    var imgPath: String = ""
    /**
     * Defaults to true, which is why init shows the sync icon; it is sent as state "1" or "0".
     */
    var isSync: Boolean = true
    var voicePath: String = ""
    /**
     * Filled only by the myAllCircleListResult observer and handed by reference to
     * DialogCircleList.
     */
    private var circleList = ArrayList<CircleBean>()
    /**
     * Null means no circle chosen, and then no lon parameter is sent.
     */
    internal var circleBean: CircleBean? = null

    init {
        // Back and outside taps do not close the sheet; in this class it closes only after a post
        // reports code 0.
        dialog.setCancelable(false)
        if (isSync) {
            binding.ivSync.setImageResource(R.drawable.ic_sm_release_sync)
        }
        // Runs before any recording can be started from ivVoice.
        Mp3RecorderUtil.init(BaseAppLication.getInstance(), false)
        initVM()
        binding.ivImage.setOnClickListener {
            pictureSelectorCheckPermission()
        }
        binding.ivVoice.setOnClickListener {
            if (this.act.requestAudioPermission()) {
                startRecode()
            }
        }
        binding.tvSave.setOnClickListener {
            if (ActivityUiUtil.isFastClick()) {
                // A post always needs text; an image or a clip cannot be posted alone.
                if (TextUtils.isEmpty(binding.etContent.text.toString().trim())) {
                    ToastshowUtils.showToastSafe("请填写发布内容")
                } else if (!TextUtils.isEmpty(imgPath)) {
                    this.act.showLoading("正在发布...")
                    initOss()
                } else if (!TextUtils.isEmpty(voicePath)) {
                    this.act.showLoading("正在发布...")
                    initOss()
                } else {
                    // The text-only path shows no loading indicator, so the later hideLoading
                    // calls have nothing matching them.
                    sendDynamic()
                }
            }
        }
        //监听内容输入
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val countStr = s.toString()
                //去掉首尾空白后统计字数
                val str = countStr.trim { it <= ' ' }
                if (str.isNotEmpty()) {
                    // The toast fires only at exactly 100 characters; this watcher does not cap
                    // the length itself.
                    if (str.length == 100) {
                        ToastshowUtils.showToastSafe("最多输入100字")
                    }
                    var residueCount = str.length
                    binding.tvTotal.text = residueCount.toString() + "/100"
                } else {
                    binding.tvTotal.text = "0/100"
                }
            }
        })
        //是否同步
        binding.llSync.setOnClickListener {
            // The icon and the flag are flipped together so the icon always matches what will be
            // sent.
            if (isSync) {
                binding.ivSync.setImageResource(R.drawable.ic_sm_release_out_sync)
                isSync = false
            } else {
                binding.ivSync.setImageResource(R.drawable.ic_sm_release_sync)
                isSync = true
            }
        }
        binding.llCircle.setOnClickListener {
            val circleDialog = DialogCircleList(this.act as AppCompatActivity, circleList)
            circleDialog.dialog.show()
            circleDialog.setClickListener(object : CircleListDialogAdapter.IClickCircleListener {
                override fun onClickCircle(circle: CircleBean) {
                    // The chosen circle replaces any earlier choice, and its id is sent as lon.
                    circleBean = circle
                    binding.ivCircleCover.visibility = View.VISIBLE
                    binding.tvCircleName.text = circle.minGroupName
                    GlideUtils.loadNormal(circle.groupHeads, binding.ivCircleCover)
                    circleDialog.dialog.dismiss()
                }

            })
        }
    }

    private fun initVM() {
        circleVM = CircleVM()
        vm = DestinyPoolVM()
        // observeForever keeps this observer active whatever act's lifecycle state is. A status of
        // 200 repeats the save branching, and anything else only hides loading.
        vm.checkTextResult.observeForever(Observer {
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
        })
        // This observer is lifecycle-bound to act, unlike the one above.
        circleVM.myAllCircleListResult.observe(
            act
        ) { it ->
            if (it.code == 0) {
                if (it.data != null && it.data.isNotEmpty()) {
                    // Results are appended and the list is never cleared, so a repeated result
                    // would duplicate the circles.
                    circleList.addAll(it.data)
                    binding.llCircle.visibility = View.VISIBLE
                }
            } else {
                // A null msg gives an empty toast.
                ToastshowUtils.showToastSafe(it.msg ?: "")
            }
        }
        circleVM.myAllCircle()
    }

    /**
     * 录音
     */
    private fun startRecode() {
        val recordAudioDialogFragment = RecordAudioDialogFragment.newInstance()
        recordAudioDialogFragment.show(
            act.supportFragmentManager,
            "RecordAudioDialogFragment"
        )
        recordAudioDialogFragment.setOnCancelListener {
            recordAudioDialogFragment.dismiss()
        }
        // Duration is shown in seconds. A null path throws here. Clearing imgPath leaves the clip
        // as the only media.
        recordAudioDialogFragment.setOnCompleListener { duration, path ->
            println("-----> $path  $duration")
            binding.tvDuration.text = duration.toString() + "s"
            voicePath = path!!
            binding.llVoice.visibility = View.VISIBLE
            imgPath = ""
            binding.ivImageUpload.visibility = View.GONE
        }
    }

    /**
     * 从相册选取图片
     */
    private fun pictureSelectorCheckPermission() {
        // The gallery opens only when requestPermission returns true; otherwise nothing happens.
        if (act.requestPermission()) {
            pictureSelector()
        }
    }

    private fun pictureSelector() {
        PictureSelector.create(act)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Single selection mode means only the first entry is used; the voice clip is
                    // cleared in favour of the image.
                    imgPath = result[0].realPath
                    binding.ivImageUpload.visibility = View.VISIBLE
                    GlideUtils.loadNormal(imgPath, binding.ivImageUpload)
                    voicePath = ""
                    binding.llVoice.visibility = View.GONE
                }

                // Cancelling keeps whatever was selected before.
                override fun onCancel() {

                }
            })
    }

    /**
     * 上传图片
     */
    private fun initOss() {
        // OSS is initialised again on every media submit, and the upload starts only from
        // initSucess.
        OssUtils.getInstance().init(object : OnOssInitSuccessListener() {
            override fun initSucess() {
                super.initSucess()
                if (!TextUtils.isEmpty(voicePath)) {
                    uploadImage(voicePath, true)
                } else if (!TextUtils.isEmpty(imgPath)) {
                    photoCompress(imgPath)
                }

            }

            // On failure the loading indicator is hidden without a toast, and the form stays open
            // for another try.
            override fun initFail() {
                super.initFail()
                act.hideLoading()
            }
        })
    }


    /**
     * 图片压缩
     */
    private fun photoCompress(path: String) {
        // Files under 200 KB are left uncompressed by Luban. On error, the original path is
        // uploaded instead.
        Luban.with(act)
            .load(File(path)) // 传人要压缩的图片路径
            .ignoreBy(200) // 设置忽略的最大值 单位KB
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    Log.e("zq", "开始压缩")
                }

                override fun onSuccess(file: File) {
                    Log.e(
                        "zq", "压缩成功，压缩后图片位置:" + file.path +
                                "压缩后图片大小:" + file.length() / 1024 + "KB"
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
     * 上传文件
     */
    private fun uploadImage(newPath: String, isImage: Boolean = false) {
        // Voice clips and images are both uploaded under the same "image/" prefix.
        OssUtils.getInstance().uploadByPath(
            "image/",
            newPath,
            object : OssUtils.IOssCallBack {
                override fun progress(progress: Int) {
                    println("-----> $progress")
                }

                override fun success(url: String) {
                    println("-----> $url")
                    // The voice path is passed with isImage true and becomes type "2"; image
                    // uploads use the default and become type "1". Text-only posts use "0".
                    if (isImage) {
                        sendDynamic("2", url)
                    } else {
                        sendDynamic("1", url)
                    }
                }

                // The dialog stays open with its text and media, so saving again retries the whole
                // upload.
                override fun failure() {
                    println("-----> failure")
                    act.hideLoading()
                    ToastshowUtils.showToastSafe("上传失败")
                }
            })
    }

    //发布动态

    fun sendDynamic(type: String = "0", path: String = "") {
        // Parameters are rebuilt on every call, so they always reflect the current fields.
        val params = HttpParams()
        circleBean?.let {
            params.put("lon", it.id.toString())
        }

        // Unlike the emptiness check, the message is sent untrimmed.
        params.put("message", binding.etContent.text.toString())
        // Text-only posts send an empty image value.
        params.put("image", path)
        params.put("type", type)
        // isSync is read at send time, so toggling during an upload changes what is posted.
        params.put("state", if (isSync) "1" else "0")

        EasyHttp.post(BaseNetWorkAllApi.APP_DESTINY_POOL_RELEASE)
            .params(params)
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String>() {
                // A request error leaves the dialog open for another attempt.
                override fun onError(e: ApiException) {
                    act.hideLoading()
                    Log.i("====发布动态onError==", "==" + e.message)
                    ToastshowUtils.showToastSafe("发布失败")
                }

                override fun onSuccess(s: String) {
                    act.hideLoading()
                    Log.i("====发布动态onSuccess==", "==$s")
                    try {
                        val jsonObject = JSONObject(s)
                        // The dialog closes only on code 0; otherwise the server's msg is toasted.
                        // Loading is hidden before parsing, so a parse error leaves no spinner.
                        if (jsonObject.getInt("code") == 0) {
                            ToastshowUtils.showToastSafe("发布成功")
                            dialog.dismiss()
                        } else {
                            ToastshowUtils.showToastSafe(jsonObject.getString("msg"))
                        }
                    } catch (e: JSONException) {
                        // A malformed response is only printed; there is no toast and the dialog
                        // stays open.
                        e.printStackTrace()
                    }
                }
            })
    }

}
