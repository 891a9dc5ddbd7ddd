/*
 * Runs the education verification form, where the user enters a school and an education level and
 * attaches two certificate photos. Tapping either photo opens the Matisse picker. The result comes
 * back through onActivityResult, which shows a preview, stores the local path and starts an OSS
 * upload in upEditData. When that upload succeeds, the stored path is replaced with the remote URL
 * and a flag is set. The submit button checks both text fields and both flags before
 * submitCertificate posts the form. A reply with code 0 returns RESULT_OK to the caller and closes
 * the screen.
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
import com.torteren.secondmoveliveproject.databinding.ActivityEduAuthBinding
import com.torteren.secondmoveliveproject.utils.HelperGlide
import com.torteren.secondmoveliveproject.utils.NewGlideEngine
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.oss.OnOssInitSuccessListener
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil
import com.xinyue.a30seconds.utils.oss.OssUtils
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy

import java.io.File
import java.util.ArrayList

import org.json.JSONException
import org.json.JSONObject

class EduAuthActivity : BaseActivityNew() {
  
    private lateinit var binding: ActivityEduAuthBinding
    /**
     * Request code 0 marks the first certificate. It is passed to Matisse and also handed to
     * upEditData, so the upload result is written back to the matching field.
     */
    var REQUEST_CODE_CHOOSE_HEAD1 = 0
        private set
    val REQUEST_CODE_CHOOSE_HEAD2 = 1
    /**
     * Holds the local file path right after picking, and the remote URL once its upload succeeds.
     * uploaded1 tells which of the two it currently holds.
     */
    var urlPath1: String? = null
    var urlPath2: String? = null
    /**
     * Set to true only by a successful upload and reset to false on every new pick, so submission
     * waits for the latest image.
     */
    private var uploaded1 = false
    private var uploaded2 = false
    /**
     * Holds the most recent Matisse result for either request code.
     */
    var mCurrentSelectedPath: MutableList<String> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEduAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    fun initView() {
        binding.inTitle.rlBack.setOnClickListener {
            finish()
        }
       binding.inTitle.tvTitle.text ="学历认证"
       // Checks run in screen order and stop at the first failure, so only one toast is shown per
       // tap.
       binding.llSqjr.setOnClickListener {
           if (TextUtils.isEmpty(binding.etGraduatedSchool.text.toString())){
               ToastUtil.toastShortMessage("毕业院校不能为空")
           }else if (TextUtils.isEmpty(binding.etEducation.text.toString())){
               ToastUtil.toastShortMessage("学历不能为空")
           }else if (TextUtils.isEmpty(urlPath1) || !uploaded1){
               ToastUtil.toastShortMessage("请上传毕业证书照片")
           }else if (TextUtils.isEmpty(urlPath2) || !uploaded2){
               ToastUtil.toastShortMessage("请上传手持毕业证书照片")
           }else{
               submitCertificate()
           }
       }
        binding.ivCertificate1.setOnClickListener {
            // Offers a single image, with camera capture through the given file provider and
            // portrait orientation. The pick is returned to onActivityResult under request code 0.
            Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .capture(true)
                .theme(R.style.Matisse_Dracula)
                .captureStrategy(
                    CaptureStrategy(true, "com.asiacircle.yqapp.provider", "test")
                ).maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(NewGlideEngine())
                .showSingleMediaType(true)
                .originalEnable(true)
                .maxOriginalSize(1)
                .autoHideToolbarOnSingleTap(true)
                .forResult(REQUEST_CODE_CHOOSE_HEAD1)
        }
        binding.ivCertificate2.setOnClickListener {
            Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .capture(true)
                .theme(R.style.Matisse_Dracula)
                .captureStrategy(
                    CaptureStrategy(true, "com.asiacircle.yqapp.provider", "test")
                ).maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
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
     * Posts the trimmed-free text of both fields together with the two remote image URLs. A user
     * can only get here after initView's checks have passed.
     */
    private fun submitCertificate() {
        val params = HttpParams()
        params.put("school", binding.etGraduatedSchool.text.toString())
        params.put("education", binding.etEducation.text.toString())
        params.put("image", urlPath1)
        params.put("image2", urlPath2)
        EasyHttp.post(BaseNetWorkAllApi.APP_eduAuth)
            .params(params)
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException?) {
                    Log.i("upload_avatar", "----upload_avatar---" + e?.message)
                    ToastshowUtils.showToastSafe("提交失败")
                }

                override fun onSuccess(s: String?) {
                    Log.i("upload_avatar", s!!)
                    try {
                        val obj = JSONObject(s)
                        // optInt returns 0 when the key is missing, so a reply without a "code"
                        // field is also treated as success.
                        if (obj.optInt("code") == 0) {
                            setResult(Activity.RESULT_OK)
                            finish()
                            return
                        } else {
                            ToastshowUtils.showToastSafe(obj.optString("msg"))
                        }
                    } catch (e: JSONException) {
                        // A reply that cannot be parsed is only logged, so the user stays on the
                        // form with no message.
                        e.printStackTrace()
                    }
                }

            })
    }

    //上传图片
    private fun upEditData(path: String, code: Int) {
        val file = File(path)
        // The OSS client is initialised again before every upload, and the upload only starts from
        // the success callback.
        OssUtils.getInstance().init(object : OnOssInitSuccessListener() {
            override fun initSucess() {
                super.initSucess()
                OssUtils.getInstance().uploadByPath(
                    "image/",
                    file.absolutePath,
                    object : OssUtils.IOssCallBack {
                        override fun progress(progress: Int) {
                            println("-----> $progress")
                        }

                        override fun success(url: String) {
                            Log.i("upload_avatar", url)
                            if (!TextUtils.isEmpty(url)) {
                                // Guards against stale uploads. For example, if the user picks A,
                                // then picks B before A's upload ends, urlPath1 already equals B's
                                // path, so A's URL is dropped and only B's upload can set
                                // uploaded1.
                                if (code == REQUEST_CODE_CHOOSE_HEAD1 && urlPath1 == path) {
                                    urlPath1 = url
                                    uploaded1 = true
                                } else if (code == REQUEST_CODE_CHOOSE_HEAD2 && urlPath2 == path) {
                                    urlPath2 = url
                                    uploaded2 = true
                                }

                            } else {
                                // An empty URL leaves the flag false and the local path in place,
                                // so the user must pick the image again before submitting.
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

    /**
     * Does not check resultCode and relies only on data being present.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker normally returns no data, which leaves the previous image and its
        // state untouched.
        if (data == null) return
        if (requestCode == REQUEST_CODE_CHOOSE_HEAD1) {
            mCurrentSelectedPath = Matisse.obtainPathResult(data)
            // Keeps the last path in the list; with maxSelectable(1) this is the single picked
            // image.
            for (str in mCurrentSelectedPath) {
                urlPath1 = str
            }
            HelperGlide.loadImg(this, urlPath1, binding.ivCertificate1)
            // The flag is cleared before the upload starts, so the form cannot be submitted with
            // the old URL while the new one is uploading.
            uploaded1 = false
            upEditData(urlPath1!!, REQUEST_CODE_CHOOSE_HEAD1)
        } else if (requestCode == REQUEST_CODE_CHOOSE_HEAD2) {
            mCurrentSelectedPath = Matisse.obtainPathResult(data)
            for (str in mCurrentSelectedPath) {
                urlPath2 = str
            }
            HelperGlide.loadImg(this, urlPath2, binding.ivCertificate2)
            uploaded2 = false
            // Uses the same upload path as the first certificate, with request code 1 directing
            // the result to urlPath2.
            upEditData(urlPath2!!, REQUEST_CODE_CHOOSE_HEAD2)
        }
    }
}
