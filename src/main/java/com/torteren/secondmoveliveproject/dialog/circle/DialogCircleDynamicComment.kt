/*
 * Shows a bottom-sheet comment box that hands either typed text or an uploaded image URL to the
 * caller's ISendListener. Text goes straight out from tvSend. An image goes through a chain of
 * steps: the picker stores the chosen path in imgPath and shows loading, initOss must succeed
 * before photoCompress runs, a failed compression falls back to the original file, and uploadImage
 * sends the URL with TYPE_IMAGE. Loading is hidden when OSS init fails and when the upload ends,
 * whether it succeeds or fails.
 */
package com.torteren.secondmoveliveproject.dialog.circle

import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.databinding.DialogCircleDynamicCommentBinding
import com.torteren.secondmoveliveproject.dialog.DialogUtils
import com.torteren.secondmoveliveproject.utils.GlideEngine
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.oss.OnOssInitSuccessListener
import com.xinyue.a30seconds.utils.oss.OssUtils

import java.io.File

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class DialogCircleDynamicComment(var act: BaseActivityNew) {
    companion object {
        /**
         * These are the type codes passed as the second argument of sendComment: 0 for plain text,
         * and 1 when the content is an image URL.
         */
        const val TYPE_TEXT = 0
        const val TYPE_IMAGE = 1
    }

    var binding: DialogCircleDynamicCommentBinding =
        DialogCircleDynamicCommentBinding.inflate(act.layoutInflater)
    var d: Dialog
    /**
     * Receives each send. While it is null, text taps and finished uploads reach no one.
     */
    @JvmField var iSendListener: ISendListener? = null
    fun setISendListener(iSendListener: ISendListener?) { this.iSendListener = iSendListener }
    /**
     * Holds the path of the picked image. photoCompress later reads it through initOss, so it must
     * be set before initOss runs.
     */
    var imgPath: String = ""

    interface ISendListener {
        fun sendComment(content: String, type: Int)
    }

    init {
        d = DialogUtils.showBottomDialog(binding.root)
        imgPath = ""

        binding.tvSend.setOnClickListener {
            // Sends the field text as typed, untrimmed, with 0, the TYPE_TEXT code.
            iSendListener?.sendComment(binding.etReplyContent.text.toString(), 0)
        }

        binding.ivPhoto.setOnClickListener {
            PictureSelector.create(act as AppCompatActivity?)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                        act.showLoading()
                        // The picker uses single selection mode, so only the first result is used.
                        // realPath is the file path that compression reads.
                        imgPath = result.get(0).realPath
                        initOss()
                    }

                    override fun onCancel() {
                    }
                })
        }

        binding.etReplyContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Blank or whitespace-only text shows 0. Otherwise the counter shows the full
                // length including spaces, so "ab " shows 3/100.
                if (s.isNullOrBlank()) {
                    binding.tvCount.setText("0/100")
                } else {
                    binding.tvCount.setText("${s.length}/100")
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    internal fun initOss() {
        OssUtils.getInstance().init(object : OnOssInitSuccessListener() {
            override fun initSucess() {
                super.initSucess()
                // Compression starts only after OSS is ready, because its success path uploads
                // straight away.
                photoCompress(imgPath)
            }

            override fun initFail() {
                super.initFail()
                act.hideLoading()
            }
        })
    }

    private fun photoCompress(path: String) {
        // Luban leaves files under the 200 KB ignoreBy threshold uncompressed and returns the
        // source file. In either case onSuccess receives a file to upload.
        Luban.with(act) //设置压缩文件资源
            .load(File(path)) //忽略不压缩图片的大小
            .ignoreBy(200)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    Log.e("zq", "开始压缩")
                }

                override fun onSuccess(file: File) {
                    Log.e("zq", "压缩成功，压缩后图片位置:" + file.path + "压缩后图片大小:" + file.length() / 1024 + "KB")
                    uploadImage(file.absolutePath)
                }

                override fun onError(e: Throwable) {
                    Log.e("zq", "压缩失败,原图上传")
                    // On error the original, uncompressed path is uploaded instead, so the image
                    // is still sent.
                    uploadImage(path)
                }
            }).launch()
    }

    /**
     * Uploads into the "image/" prefix. On success the returned URL goes to the listener as
     * TYPE_IMAGE. On failure only a toast appears. Both outcomes end loading.
     */
    private fun uploadImage(newPath: String) {
        //上传至OSS
        OssUtils.getInstance().uploadByPath("image/", newPath, object : OssUtils.IOssCallBack {
            override fun progress(progress: Int) {
                println("----->" + " " + progress)
            }

            override fun success(url: String) {
                println("----->" + " " + url)
                act.hideLoading()
                iSendListener?.sendComment(url, TYPE_IMAGE)
            }

            override fun failure() {
                println("----->" + " " + "failure")
                act.hideLoading()
                ToastshowUtils.showToastSafe("上传失败")
            }

        })
    }
}
