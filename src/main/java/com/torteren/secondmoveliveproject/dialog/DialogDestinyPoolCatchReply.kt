/*
 * Shows a reply dialog for a destiny-pool post and sends the reply as an IM custom message with a
 * photo attached. Tapping OK with text and a chosen image starts a chain: the view model checks
 * the text, its result triggers a fee deduction, and that result starts OSS init. OSS init then
 * leads to compression, upload and finally the IM send. Each step starts the next from its own
 * callback, so the order is fixed by the callbacks rather than by sequential calls. The state
 * shared along the chain is imgPath, the edit text and the bound bean.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.AlertDialog
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.by.im.message.ImDestinyPoolMessage
import com.google.gson.Gson
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.activity.mine.VipNewActivity
import com.torteren.secondmoveliveproject.base.BaseActivity
import com.torteren.secondmoveliveproject.bean.BaseObjectBean
import com.torteren.secondmoveliveproject.bean.DestinyPoolBean
import com.torteren.secondmoveliveproject.databinding.DialogDestinyPoolCatchReplyBinding
import com.torteren.secondmoveliveproject.presenter.DestinyPoolVM
import com.torteren.secondmoveliveproject.utils.ActivityUiUtil
import com.torteren.secondmoveliveproject.utils.DialogChargeDiamond
import com.torteren.secondmoveliveproject.utils.GlideEngine
import com.torteren.secondmoveliveproject.utils.GlideUtils
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper
import com.torteren.secondmoveliveproject.utils.oss.OnOssInitSuccessListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.xinyue.a30seconds.utils.oss.OssUtils
import java.io.File
import java.util.ArrayList
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Holds the hosting activity and the post being replied to; everything runs from the constructor,
 * so creating an instance shows the dialog at once.
 */
class DialogDestinyPoolCatchReply(
    var act: BaseActivity,
    var bean: DestinyPoolBean
) {

    /**
     * Inflated in init from the activity's inflater; every view reference in the listeners goes
     * through it.
     */
    var binding: DialogDestinyPoolCatchReplyBinding
    /**
     * Only dismissed with !!, after a successful send or on cancel.
     */
    var dialog: AlertDialog?
    var imgPath: String
    /**
     * lateinit, assigned in initVM; init calls initVM before wiring any click listener, so vm is
     * set before tvOk can reach vm.checkText.
     */
    lateinit var vm: DestinyPoolVM

    init {
        binding = DialogDestinyPoolCatchReplyBinding.inflate(act.getLayoutInflater())
        // The dialog is created and shown before the listeners and texts below are set, so views
        // are filled while it is already on screen.
        dialog = DialogUtils.showNormalDialog(act, binding.root, 60, false)
        imgPath = ""
        initVM()

        binding.tvCancel.setOnClickListener {
            dialog!!.dismiss()
        }
        // The avatar opens the poster's profile only when the current user's vipMap.isVip equals
        // "1"; any other value, including null, opens the VIP page instead.
        binding.ivAvatar.setOnClickListener {
            if (!TextUtils.equals(UserBeanHelper.getUserBean(act).data.vipMap.isVip, "1")) {
                act.startActivity(Intent(act, VipNewActivity::class.java))
            } else {
                act.startActivity(
                    Intent(act, PersonalDetailsActivity::class.java)
                        .putExtra("userid", bean.userid.toString())
                        .putExtra("isSelfOrOther", "other")
                )
            }
        }
        binding.tvOk.setOnClickListener {
            // Everything after this runs only when ActivityUiUtil.isFastClick() returns true.
            if (ActivityUiUtil.isFastClick()) {
                if (TextUtils.isEmpty(binding.etContent.text.toString())) {
                    ToastshowUtils.showToastSafe("请填写回复内容")
                } else {
                    // With text but no image yet, OK opens the picker instead of sending, so a
                    // reply always needs both text and a picture.
                    if (!TextUtils.isEmpty(imgPath)) {
                        vm.checkText(
                            binding.etContent.text.toString(),
                            UserBeanHelper.getUserBean(act).data.id
                        )
                    } else {
                        pictureSelectorCheckPermission()
                    }
                }
            }
        }
        binding.ivImage.setOnClickListener {
            pictureSelectorCheckPermission()
        }

        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(sx: Editable) {
                // The counter counts trimmed characters, so "  ab " shows "2/200". When the
                // trimmed text is empty, the counter shows zero.
                val s = sx.toString().trim { it <= ' ' }
                if (s.isNotEmpty()) {
                    binding.tvTotal.text = s.length.toString() + "/" + 200
                } else {
                    binding.tvTotal.text = "0/200"
                }
            }
        })

        // Shows the post author's avatar, nickname and original message as context for the reply.
        GlideUtils.loadReduceAvatar(bean.pic, binding.ivAvatar)
        binding.tvName.text = bean.nick
        binding.tvContent.text = bean.message
    }


    /**
     * Registers observers with observeForever, which needs no lifecycle owner, so results arrive
     * for as long as the view model emits.
     */
    private fun initVM() {
        vm = DestinyPoolVM()
        vm.checkTextResult.observeForever(Observer { userBean: BaseObjectBean<String> ->
            if (userBean.status == 200) {
                // The image is checked again here, although tvOk only calls checkText when imgPath
                // is already set.
                if (!TextUtils.isEmpty(imgPath)) {
                    // The fee is charged against the recipient's tengxuncode before any upload
                    // happens.
                    vm.chatFeeDeduction(bean.tengxuncode)
                } else {
                    ToastshowUtils.showToastSafe("请拍摄照片")
                }
            }else{
                // Any status other than 200 from the text check hides the loading indicator and
                // ends the chain.
                act.hideLoading()
            }
        })

        // When the status is 200, the loading indicator is shown and the upload chain starts. When
        // it is 1002, a diamond-charge dialog opens whose success callback does nothing, so the
        // user has to tap OK again afterwards. Any other status is ignored.
        vm.chatFeeDeductionResult.observeForever(Observer { baseIntegerBean: BaseObjectBean<Any> ->
            if (baseIntegerBean.status == 200) {
                act.showLoading("回复...")
                initOss()
            } else if (baseIntegerBean.status == 1002) {
                var dialog = DialogChargeDiamond(act)
                dialog.setIPayListener(object : DialogChargeDiamond.IPayListener {
                    override fun paySuccess() {

                    }
                })
                dialog.d.show()
            }
        })
    }

    private fun pictureSelector() {
        // Opens the gallery for images only, one at a time; a cancel leaves imgPath as it was.
        PictureSelector.create(act as AppCompatActivity?)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectionMode(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Only the first result is read; the real file path is stored for the later
                    // upload and shown as a preview.
                    imgPath = result[0].realPath
                    GlideUtils.loadNormal(imgPath, binding.ivImage)
                }

                override fun onCancel() {}
            })
    }

    private fun pictureSelectorCheckPermission() {
        // && short-circuits, so storage permission is requested only when the camera check returns
        // true, and the picker opens only when both return true.
        if (act.requestCameraPermission() && act.requestStoragePermission()) {
            pictureSelector()
        }
    }


    private fun initOss() {
        // Compression waits for OSS init to succeed, so the upload below always runs on an
        // initialised client; if init fails, only the loading indicator is cleared.
        OssUtils.getInstance().init(object : OnOssInitSuccessListener() {
            override fun initSucess() {
                super.initSucess()
                photoCompress(imgPath)
            }

            override fun initFail() {
                super.initFail()
                act.hideLoading()
            }
        })
    }


    private fun photoCompress(path: String) {
        Luban.with(act)
            .load(File(path))
            .ignoreBy(200)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    Log.e("zq", "开始压缩")
                }

                override fun onSuccess(file: File) {
                    Log.e(
                        "zq",
                        "压缩成功，压缩后图片位置:" + file.getPath() + "压缩后图片大小:" + file.length() / 1024 + "KB"
                    )
                    uploadImage(file.absolutePath)
                }

                // If compression fails, the uncompressed original is uploaded, so the send still
                // goes ahead.
                override fun onError(e: Throwable) {
                    Log.e("zq", "压缩失败,原图上传")
                    uploadImage(path)
                }
            }).launch()
    }


    private fun uploadImage(newPath: String) {
        // Uploads under the "image/" prefix; the URL returned on success becomes the reply icon.
        OssUtils.getInstance().uploadByPath("image/", newPath, object : OssUtils.IOssCallBack {
            override fun progress(progress: Int) {
                println("-----> $progress")
            }

            override fun success(url: String) {
                println("-----> $url")
                sendDynamicReply(url)
            }

            override fun failure() {
                println("-----> failure")
                act.hideLoading()
                ToastshowUtils.showToastSafe("上传失败")
            }
        })
    }

    /**
     * 动态回复的消息格式
     *
     */
    private fun sendDynamicReply(path:String) {
        // The message pairs the original post (text and image) with the reply (edit-text contents
        // and uploaded URL).
        var message = ImDestinyPoolMessage()
        message.setSendText(bean.message)
        message.setSendIcon(bean.image)
        message.setReplyText(binding.etContent.text.toString())
        message.setReplyIcon(path)

        // Gson serialises the message to JSON, and toByteArray encodes it as UTF-8 for the
        // custom-message payload.
        var json = Gson().toJson(message)
        V2TIMManager.getInstance().sendC2CCustomMessage(
            json.toByteArray(),
            bean.tengxuncode,
            object : V2TIMValueCallback<V2TIMMessage> {
                // Only after a successful send is the dialog dismissed and the C2C chat with the
                // poster opened.
                override fun onSuccess(sentMessage: V2TIMMessage?) {
                    dialog!!.dismiss()
                    act.hideLoading()
                    ChatActivity.jumpC2CChatActivity(
                        act,
                        "" + bean.tengxuncode,
                        bean.nick.toString()
                    )
                }

                // If the send fails, the error is only logged and the loading indicator hidden.
                // The dialog stays open, but the fee has already been deducted by this point.
                override fun onError(code: Int, desc: String) {
                    Log.i("====sendDynamicReply===", code.toString()+"=="+desc)
                    act.hideLoading()
                }
            }
        )
    }


}
