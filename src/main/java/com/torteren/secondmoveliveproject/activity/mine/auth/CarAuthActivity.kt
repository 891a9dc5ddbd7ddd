/*
 * Collects a car brand or model entry and two certificate photos, then posts them for car
 * verification. Each photo slot is filled through the Matisse picker. onActivityResult records the
 * local path, clears that slot's URL, shows a preview and passes the path to upEditData, which
 * initializes OSS and then uploads the file. The upload callback writes the URL back only if the
 * path still matches the slot's latest pick, so an older upload cannot overwrite a newer choice.
 * The submit button checks the text and both URLs before submitCertificate posts them, and a
 * response code of 0 returns RESULT_OK and closes the screen.
 */
package com.torteren.secondmoveliveproject.activity.mine.auth

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.databinding.ActivityCarAuthBinding
import com.torteren.secondmoveliveproject.utils.HelperGlide
import com.torteren.secondmoveliveproject.utils.NewGlideEngine
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.oss.OnOssInitSuccessListener
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import com.xinyue.a30seconds.utils.oss.OssUtils
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import org.json.JSONException
import org.json.JSONObject
import java.io.File

class CarAuthActivity : BaseActivityNew() {
    /**
     * Request code for the first photo slot. It also goes to upEditData as the code that picks
     * which URL field to fill, so it must differ from REQUEST_CODE_CHOOSE_HEAD2.
     */
    val REQUEST_CODE_CHOOSE_HEAD1 = 0
    private lateinit var binding: ActivityCarAuthBinding
    /**
     * Stays null until the OSS upload of the picked photo succeeds, then holds the uploaded URL.
     */
    var urlPath1: String? = null
    /**
     * Same as urlPath1, but for the second photo slot.
     */
    var urlPath2: String? = null
    /**
     * Local path of the latest pick for slot 1, used to drop stale uploads. For example, if the
     * user picks A and then B before A's upload finishes, A's success sees A != B and leaves
     * urlPath1 null until B's upload lands.
     */
    private var localPath1: String? = null
    private var localPath2: String? = null
    val REQUEST_CODE_CHOOSE_HEAD2 = 1
    /**
     * Last picker result, shared by both slots and overwritten on every pick. It is read only
     * inside onActivityResult.
     */
    var mCurrentSelectedPath: List<String> = ArrayList()



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCarAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    fun initView() {
        binding.inTitle.rlBack.setOnClickListener { finish() }
        binding.inTitle.tvTitle.text = "车辆认证"
        // Checks run in order: brand text, then the first URL, then the second. The first failure
        // shows a toast and stops. URLs stay null while uploads run, so tapping during an upload
        // shows the photo toast.
        binding.llSqjr.setOnClickListener {
            if(TextUtils.isEmpty(binding.etGraduatedSchool.text.toString())){
                ToastshowUtils.showToastSafe("品牌/型号不能为空")
            }else  if(TextUtils.isEmpty(urlPath1)){
                ToastshowUtils.showToastSafe("请上传行驶证正面照片")
            }else  if(TextUtils.isEmpty(urlPath2)){
                ToastshowUtils.showToastSafe("请上传手持行驶证照片")
            }else{
                submitCertificate()
            }
        }
        // Images only, one selection, camera capture allowed through the given FileProvider
        // authority. The result comes back to onActivityResult under REQUEST_CODE_CHOOSE_HEAD1.
        binding.ivCertificate1.setOnClickListener {
            Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .capture(true)
                .theme(R.style.Matisse_Dracula)
                .captureStrategy(CaptureStrategy(true, "com.asiacircle.yqapp.provider","test"))
                .maxSelectable(1)
                .restrictOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(NewGlideEngine())
                .showSingleMediaType(true)
                .originalEnable(true)
                .maxOriginalSize(1)
                .autoHideToolbarOnSingleTap(true)
                .forResult(REQUEST_CODE_CHOOSE_HEAD1)
        }
        // Same picker settings as the first slot, differing only in request code.
        binding.ivCertificate2.setOnClickListener {
            Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .capture(true)
                .theme(R.style.Matisse_Dracula)
                .captureStrategy(CaptureStrategy(true, "com.asiacircle.yqapp.provider","test"))
                .maxSelectable(1)
                .restrictOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(NewGlideEngine())
                .showSingleMediaType(true)
                .originalEnable(true)
                .maxOriginalSize(1)
                .autoHideToolbarOnSingleTap(true)
                .forResult(REQUEST_CODE_CHOOSE_HEAD2)
        }
    }
    /**
     * Sends the brand text and both uploaded URLs as form parameters. The click handler has
     * already checked that none is empty.
     */
    private fun submitCertificate() {
        val params = HttpParams()
        params.put("carBrand",binding.etGraduatedSchool.text.toString())
        params.put("image",urlPath1)
        params.put("image2",urlPath2)
        EasyHttp.post(BaseNetWorkAllApi.APP_carAuth)
            .params(params)
            .execute(object : SimpleCallBack<String>() {
                // Failures are logged and shown as a toast. The screen stays open, so the
                // user can tap submit again.
                override fun onError(e: ApiException) {
                    Log.i("upload_avatar", "----upload_avatar---" + e.message)
                    ToastshowUtils.showToastSafe("提交失败")
                }

                override fun onSuccess(s: String) {
                    Log.i("upload_avatar", s)
                    try {
                        val json = JSONObject(s)
                        // optInt yields 0 when the key is absent, so such a response is also taken
                        // as success.
                        if (json.optInt("code") == 0) {
                            setResult(Activity.RESULT_OK)
                            finish()
                        } else {
                            ToastshowUtils.showToastSafe(json.optString("msg"))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }
    /**
     * path is the local file to upload. code is the request code that says which slot's URL to set
     * once the upload succeeds.
     */
    private fun upEditData(path: String?, code: Int) {
        val file = File(path)
        // The upload starts only after OSS init reports success. If init fails, the field stays
        // empty.
        OssUtils.getInstance().init(object : OnOssInitSuccessListener() {
            override fun initSucess() {
                super.initSucess()
                OssUtils.getInstance()
                    .uploadByPath("image/", file.absolutePath, object : OssUtils.IOssCallBack {
                        override fun progress(progress: Int) {
                            println("-----> $progress")
                        }

                        override fun success(url: String) {
                            Log.i("upload_avatar", url)
                            // Store the uploaded image URL if this is still the slot's latest pick
                            if (!TextUtils.isEmpty(url)) {
                                // Both the slot and the path must match, so a result is written
                                // only to its own slot and only for that slot's current pick.
                                if (code == REQUEST_CODE_CHOOSE_HEAD1 && path == localPath1){
                                    urlPath1 = url
                                }else if (code == REQUEST_CODE_CHOOSE_HEAD2 && path == localPath2){
                                    urlPath2 = url
                                }
                            } else {
                                ToastshowUtils.showToastSafe("上传失败")
                            }
                        }

                        override fun failure() {
                            Log.i("upload_avatar", "----upload_avatar---")
                            ToastshowUtils.showToastSafe("上传失败")
                        }
                    })
            }

            override fun initFail() {
                super.initFail()
                Log.i("upload_avatar", "----upload_avatar---")
                ToastshowUtils.showToastSafe("上传失败")
            }
        })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker returns null data, so the preview, local path and URL all keep their
        // earlier values.
        if (data == null) {
            return
        }
        if (requestCode == REQUEST_CODE_CHOOSE_HEAD1) {
            mCurrentSelectedPath = Matisse.obtainPathResult(data)
            // maxSelectable(1) gives at most one path, and the loop keeps the last one. An empty
            // list reuses the previous value.
            for (mCurrentSelectedP in mCurrentSelectedPath) {
                localPath1 = mCurrentSelectedP
                urlPath1 = null
            }
            // The preview loads from the local file at once, before the upload finishes, so a
            // visible image does not mean urlPath1 is set yet.
            HelperGlide.loadImg(this,localPath1,binding.ivCertificate1)
            upEditData(localPath1,REQUEST_CODE_CHOOSE_HEAD1)
        }else if (requestCode == REQUEST_CODE_CHOOSE_HEAD2) {
            mCurrentSelectedPath = Matisse.obtainPathResult(data)
            for (mCurrentSelectedP in mCurrentSelectedPath) {
                localPath2 = mCurrentSelectedP
                urlPath2 = null
            }
            HelperGlide.loadImg(this,localPath2,binding.ivCertificate2)
            upEditData(localPath2,REQUEST_CODE_CHOOSE_HEAD2)
        }
    }
}
