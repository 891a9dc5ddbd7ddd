/*
 * Sends a captured video frame to the server in three stages. The bitmap is saved to a file, OSS
 * is initialised and the file is uploaded, and the returned URL is reported against the other
 * party's code. reportImage starts the chain, and each stage starts only from the previous stage's
 * success callback. OSS failures are only logged or ignored, so the caller gets no result either
 * way.
 */
package com.torteren.secondmoveliveproject.presenter

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import com.torteren.secondmoveliveproject.utils.FileUtils
import com.torteren.secondmoveliveproject.utils.oss.OnOssInitSuccessListener
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.xinyue.a30seconds.utils.oss.OssUtils
import java.io.IOException

class IMCheckVM : ViewModel() {
    /**
     * 对截取到的图片进行上传服务器
     *
     * @param bitmap
     * @throws IOException
     */
    @Throws(IOException::class)
    fun reportImage(bitmap: Bitmap, txCode: String, mContext: Context) {
        // The !! throws NullPointerException if saving returns null, before any OSS or network
        // work begins.
        val imgPath = FileUtils.saveInSdCard(mContext, "snapshotVideo.png", bitmap)!!
        initOss(imgPath, txCode)
    }

    fun reportImageService(img: String, otherId: String) {
        EasyHttp.post(BaseNetWorkAllApi.APP_REPORT_VIDEO_SNAPSHOT)
            .params("otherId", otherId)
            .params("pic", img)
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    e.printStackTrace()
                }

                override fun onSuccess(t: String?) {
                }
            })
    }

    private fun initOss(imgPath: String, txCode: String) {
        OssUtils.getInstance()
            .init(object : OnOssInitSuccessListener() {
                override fun initSucess() {
                    super.initSucess()
                    // The upload starts only after OSS reports a successful initialisation.
                    uploadImage(imgPath, txCode)
                }

                override fun initFail() {
                    super.initFail()
                }
            })
    }
    //上传图片到oss
    private fun uploadImage(newPath: String, txCode: String) {
        // The file is uploaded under the "image/" prefix, and the callback receives the resulting
        // URL.
        OssUtils.getInstance().uploadByPath("image/", newPath, object : OssUtils.IOssCallBack {
            override fun progress(progress: Int) {
                println("uploadImage-----> $progress")
            }

            override fun success(url: String) {
                println("uploadImage-----> $url")
                // txCode is passed on as otherId, which links the uploaded frame to the other
                // party in the call.
                reportImageService(url, txCode)
            }

            override fun failure() {
                println("uploadImage-----> failure")
            }
        })

    }
}
