/*
 * Builds a dialog where the user writes a wish, attaches a photo or a video, and shares the text
 * with a thumbnail to a WeChat chat. isCamera chooses between recording through CameraActivity,
 * whose result returns through the caller's launcherExchange, and picking from the gallery with
 * PictureSelector. The chosen media path is kept in imgPath through setImageData. The share button
 * requires both text and a path before it builds the WeChat request and dismisses the dialog.
 */
package com.by.im

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.activity.result.ActivityResultLauncher
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.torteren.secondmoveliveproject.base.BaseActivity
import com.torteren.secondmoveliveproject.databinding.DialogWantGiftContentBinding
import com.torteren.secondmoveliveproject.dialog.DialogStringItemType
import com.torteren.secondmoveliveproject.dialog.DialogUtils
import com.torteren.secondmoveliveproject.utils.GlideEngine
import com.torteren.secondmoveliveproject.utils.GlideUtils
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper
import com.shulu.ntgf.R
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.qcloud.tuikit.tuichat.component.camera.CameraActivity

/**
 * act is cast to BaseActivity for permission checks, so passing any other Activity throws
 * ClassCastException on the first click.
 */
class DialogImWantGiftContent(
    var act: Activity,
    var launcherExchange: ActivityResultLauncher<Intent>,
    var isCamera: Boolean
) {
    var binding: DialogWantGiftContentBinding = DialogWantGiftContentBinding.inflate(act.layoutInflater)
    var dialog = DialogUtils.showNormalDialog(act, binding.root, 45, true)
    var imgPath = ""
    /**
     * Labels shown in the media-type chooser. clickItem maps them back to isVideo by exact text,
     * so they must match the strings in that when block.
     */
    private var list = arrayListOf<String>()
    var showVideo = false
    var isVideo = false

    init {
        // The video chooser appears only when the user's isDisplayVide flag equals 1. Otherwise
        // isVideo stays false, and only photos are offered.
        showVideo = UserBeanHelper.getUserBean(act).data.isDisplayVide == 1
        if (isCamera) {
            binding.tvTitle.text = "现拍"
            binding.etContent.hint = "现拍求打赏，说点什么吧~"
            list.add("拍照")
            list.add("拍视频")

        } else {
            list.add("照片")
            list.add("视频")
        }
        binding.ivImage.setOnClickListener {
            if ((act as BaseActivity).requestPermission()) {
                if (showVideo) {
                    val type = DialogStringItemType(act)
                    type.setData(list)
                    type.setIClickItemListener(object : DialogStringItemType.IClickItemListener {
                        override fun clickItem(str: String) {
                            isVideo = when (str) {
                                "拍照" -> false
                                "照片" -> false
                                "视频" -> true
                                "拍视频" -> true
                                else -> isVideo
                            }
                            nextFunction()

                        }
                    })
                    type.d.show()
                } else {
                    nextFunction()
                }
            }
        }
        binding.tvShare.setOnClickListener {
            if(binding.etContent.text.toString().trim().isBlank()){
                ToastshowUtils.showToastSafe("请输入心愿")
                return@setOnClickListener
            }
            // imgPath is set only by setImageData, so sharing needs a gallery pick or an outside
            // call with the camera result.
            if(imgPath.isEmpty()){
                ToastshowUtils.showToastSafe("请选择图片")
                return@setOnClickListener
            }
            val WECHAT_APPID = "YOUR_WECHAT_APP_ID"
            // A new API instance is created and registered on every share tap, before wechatShare
            // dereferences it with !!.
            wxApi = WXAPIFactory.createWXAPI(act, WECHAT_APPID);
            wxApi?.registerApp(WECHAT_APPID)
            // Flag 0 selects the chat-session scene in wechatShare; any other value would post to
            // the timeline.
            wechatShare(0,"心愿单",binding.etContent.text.toString().trim())
        }
    }

    internal fun nextFunction() {
        if (isCamera) {
            if (!(act as BaseActivity).requestCameraPermission()) {
                return
            }
            val intent = Intent(act, CameraActivity::class.java)
            // The camera_type extra tells CameraActivity whether to record video or take a photo;
            // the tag lets the caller recognize this result.
            if(isVideo){
                intent.putExtra("camera_type", 258)
            } else{
                intent.putExtra("camera_type", 257)
            }
            intent.putExtra("tag", "exchange")
            launcherExchange.launch(intent)
        } else {
            if ((act as BaseActivity).requestStoragePermission()) {
                pictureSelector()
            }
        }
    }

    private fun pictureSelector() {
        PictureSelector.create(act)
            .openGallery(
                if (isVideo) {
                    SelectMimeType.ofVideo()
                } else {
                    SelectMimeType.ofImage()
                }
            )
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectionMode(1)
            .isDisplayCamera(false)
            .setFilterVideoMaxSecond(15)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Only the first selected item is used; a cancelled pick leaves imgPath
                    // unchanged.
                    setImageData(result[0].realPath)
                }

                override fun onCancel() {}
            })
    }

    fun setImageData(img: String) {
        imgPath = img
        GlideUtils.loadNormalGS(imgPath, binding.ivImage, 15, 15)
    }

    private var wxApi: IWXAPI? = null
    private fun wechatShare(flag: Int, title: String, content: String) {
        val webpage = WXWebpageObject()
        webpage.webpageUrl = UserBeanHelper.getInviteCode()
        val msg = WXMediaMessage(webpage)
        msg.title = title
        msg.description = content
        BitmapFactory.decodeResource(act.resources, R.mipmap.ic_launcher_app)
        val drawable = binding.ivImage.drawable
        // The thumbnail is drawn from whatever the image view shows at the time, which is normally
        // the image loaded by setImageData.
        val thumbBmp = getBitmap(drawable)
        msg.setThumbImage(thumbBmp)
        val req = SendMessageToWX.Req()
        // The current time in milliseconds serves as the request's transaction id.
        req.transaction = System.currentTimeMillis().toString()
        req.message = msg
        req.scene =
            if (flag == 0) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline

        wxApi!!.sendReq(req)
        dialog.dismiss()
    }

    private fun getBitmap(drawable: Drawable): Bitmap {
        // The drawable must report a positive intrinsic width and height, since
        // Bitmap.createBitmap rejects zero or negative sizes. ARGB_8888 keeps transparency, and
        // RGB_565 is used only for opaque drawables.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable.draw(canvas)
        return bitmap
    }
}
