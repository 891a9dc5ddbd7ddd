/*
 * Runs a two-photo property certificate verification screen. Each of two image views opens a
 * single-image picker, and the chosen file is previewed, uploaded to OSS, and its returned URL is
 * kept. The picker's request code routes the result in onActivityResult to slot 1 or slot 2, which
 * stores the local path, clears the URL and starts upEditData. The upload callback writes a URL
 * only if its slot still holds the same local path. The submit row posts both URLs only once both
 * are set, and on a response code of 0 it finishes with RESULT_OK.
 */
package com.torteren.secondmoveliveproject.activity.mine.auth

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.databinding.ActivityHouseAuthBinding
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

class HouseAuthActivity : BaseActivityNew() {
    private lateinit var binding: ActivityHouseAuthBinding
    /**
     * Picking clears this and keeps the local file path separately. A successful upload with a
     * non-empty URL then sets it to the returned URL. The submit check only tests that it is non-empty.
     */
    var urlPath1: String? = null
    var urlPath2: String? = null
    /**
     * Local file path of the latest pick for slot 1; the upload callback compares against it, so
     * an upload started for an earlier pick cannot overwrite the URL of a newer one.
     */
    private var localPath1: String? = null
    private var localPath2: String? = null
    /**
     * Request codes 0 and 1 tag the two picker launches, so onActivityResult and the upload
     * callback can tell which certificate slot a result belongs to.
     */
    var REQUEST_CODE_CHOOSE_HEAD1 = 0
        private set
    val REQUEST_CODE_CHOOSE_HEAD2 = 1
    /**
     * Holds the path list from the most recent picker result of either slot; each new result
     * replaces it.
     */
    var mCurrentSelectedPath: List<String> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHouseAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    fun initView() {
        binding.inTitle.rlBack.setOnClickListener { finish() }
        binding.inTitle.tvTitle.text = "房产认证"
        // Submit runs only when both uploaded URLs are present; the first missing one, checked
        // slot 1 then slot 2, gets its own toast.
        binding.llSqjr.setOnClickListener(View.OnClickListener {
            if (TextUtils.isEmpty(urlPath1)) {
                ToastshowUtils.showToastSafe("请上传房产证正面照片")
            } else if (TextUtils.isEmpty(urlPath2)) {
                ToastshowUtils.showToastSafe("请上传手持房产证照片")
            } else {
                submitCertificate()
            }
        })
        binding.ivCertificate1.setOnClickListener(View.OnClickListener {
            // Opens a picker limited to one image with camera capture enabled; the result returns
            // to onActivityResult under code 0.
            Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .capture(true)
                .theme(R.style.Matisse_Dracula)
                .captureStrategy(
                    CaptureStrategy(
                        true,
                        "com.asiacircle.yqapp.provider",
                        "test"
                    )
                )
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(NewGlideEngine())
                .showSingleMediaType(true)
                .originalEnable(true)
                .maxOriginalSize(1)
                .autoHideToolbarOnSingleTap(true)
                .forResult(REQUEST_CODE_CHOOSE_HEAD1)
        })
        binding.ivCertificate2.setOnClickListener(View.OnClickListener {
            // Same picker setup as slot 1, but tagged with code 1 so the result fills slot 2.
            Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .capture(true)
                .theme(R.style.Matisse_Dracula)
                .captureStrategy(
                    CaptureStrategy(
                        true,
                        "com.asiacircle.yqapp.provider",
                        "test"
                    )
                )
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(NewGlideEngine())
                .showSingleMediaType(true)
                .originalEnable(true)
                .maxOriginalSize(1)
                .autoHideToolbarOnSingleTap(true)
                .forResult(REQUEST_CODE_CHOOSE_HEAD2)
        })
    }

    /***
     * 提交房产认证
     */
    private fun submitCertificate() {
        // Sends the two uploaded URLs under the keys image and image2; the click handler has
        // already ensured neither is empty.
        val params = HttpParams()
        params.put("image", urlPath1)
        params.put("image2", urlPath2)
        EasyHttp.post(BaseNetWorkAllApi.APP_houseAuth).params(params).execute(object : SimpleCallBack<String>() {
            override fun onError(e: ApiException) {
                // A request failure is logged under the same tag as uploads and shown as a generic
                // failure toast.
                Log.i("upload_avatar", "----upload_avatar---" + e.message)
                ToastshowUtils.showToastSafe("提交失败")
            }

            override fun onSuccess(s: String) {
                Log.i("upload_avatar", s)
                try {
                    val `object` = JSONObject(s)
                    // A code of 0 means accepted: RESULT_OK goes back to the caller and the screen
                    // closes; any other code shows the server's msg text.
                    if (`object`.optInt("code") == 0) {
                        setResult(RESULT_OK)
                        finish()
                    } else {
                        ToastshowUtils.showToastSafe(`object`.optString("msg"))
                    }
                } catch (e: JSONException) {
                    // A body that does not parse as JSON is only printed, and the screen stays
                    // open with no toast.
                    e.printStackTrace()
                }
            }
        })
    }


    /**
     * 上传证件照片
     *
     * @param path 本地图片路径
     * @param code 对应的选择请求码
     */
    private fun upEditData(path: String?, code: Int) {
        // Uploads go under the image/ prefix using this file's absolute path; code decides which
        // URL field a finished upload may fill.
        val file = File(path)
        // Uploading waits for OSS init to succeed. Init failure and upload failure are
        // logged and shown as a toast.
        OssUtils.getInstance().init(object : OnOssInitSuccessListener() {
            override fun initSucess() {
                super.initSucess()
                OssUtils.getInstance().uploadByPath(
                    "image/", file.absolutePath,
                    object : OssUtils.IOssCallBack {
                        override fun progress(progress: Int) {
                            println("-----> $progress")
                        }

                        override fun success(url: String) {
                            Log.i("upload_avatar", url)
                            if (!TextUtils.isEmpty(url)) {
                                // Worked case: pick A for slot 1, then pick B before A's upload
                                // ends; localPath1 is now B, so A's URL fails the path check and
                                // is dropped, and only B's upload sets urlPath1.
                                if (code == REQUEST_CODE_CHOOSE_HEAD1 && path == localPath1) {
                                    urlPath1 = url;
                                } else if (code == REQUEST_CODE_CHOOSE_HEAD2 && path == localPath2) {
                                    urlPath2 = url;
                                }
                            } else {
                                // A success callback with an empty URL counts as a failed upload;
                                // the field stays null as the pick left it.
                                ToastshowUtils.showToastSafe("上传失败")
                            }
                        }

                        override fun failure() {
                            Log.i("upload_avatar", "----upload_avatar---")
                            ToastshowUtils.showToastSafe("上传失败")
                        }
                    })
            }

            // Init failure shows the same toast as an upload failure. The slot keeps a null URL
            // until a new pick starts another upload.
            override fun initFail() {
                super.initFail()
                Log.i("upload_avatar", "----upload_avatar---")
                ToastshowUtils.showToastSafe("上传失败")
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a missing Intent ends early; resultCode is not checked, so any result that carries
        // data is processed.
        if (data == null) {
            return
        }
        if (requestCode == REQUEST_CODE_CHOOSE_HEAD1) {
            mCurrentSelectedPath = Matisse.obtainPathResult(data)
            // The picker allows one image, so the loop leaves the chosen path in localPath1 and
            // clears the old URL, which makes submit wait for the new upload.
            for (path in mCurrentSelectedPath) {
                localPath1 = path
                urlPath1 = null
            }
            // Shows the local file at once, before the upload finishes.
            HelperGlide.loadImg(
                this@HouseAuthActivity, localPath1,
                binding.ivCertificate1
            )
            // The upload runs after the local path is stored. The callback sets the field
            // only on a non-empty URL, so a failed upload leaves the field empty.
            upEditData(localPath1, REQUEST_CODE_CHOOSE_HEAD1)
        } else if (requestCode == REQUEST_CODE_CHOOSE_HEAD2) {
            mCurrentSelectedPath = Matisse.obtainPathResult(data)
            for (path in mCurrentSelectedPath) {
                localPath2 = path
                urlPath2 = null
            }
            HelperGlide.loadImg(
                this@HouseAuthActivity, localPath2,
                binding.ivCertificate2
            )
            // Same sequence for slot 2: store the path, preview, then upload tagged with code 1.
            upEditData(localPath2, REQUEST_CODE_CHOOSE_HEAD2)
        }
    }
}
