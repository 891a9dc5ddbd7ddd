/*
 * Shows a bottom-dialog grid of the user's saved custom images, backed by a ChatVM whose add, list
 * and delete results are observed from init. Adding an image runs a chain: a single gallery pick,
 * Luban compression, OSS initialisation, OSS upload, and then an add request whose success reloads
 * the list from the server. Each list result rebuilds the adapter with a blank bean at index 0,
 * followed by the server items. Tapping an image with state 1 passes it to iClickImageListener and
 * closes the dialog, while deleting asks for confirmation first.
 */
package com.torteren.secondmoveliveproject.dialog

import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.torteren.secondmoveliveproject.adapter.DialogCustomImageAdapter
import com.torteren.secondmoveliveproject.bean.CustomImageBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.databinding.DialogCustomImageBinding
import com.torteren.secondmoveliveproject.presenter.ChatVM
import com.torteren.secondmoveliveproject.utils.GlideEngine
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper
import com.torteren.secondmoveliveproject.utils.oss.OnOssInitSuccessListener
import com.xinyue.a30seconds.utils.oss.OssUtils
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class DialogCustomImage(var act: AppCompatActivity) {
    var binding: DialogCustomImageBinding = DialogCustomImageBinding.inflate(act.layoutInflater)
    var dialog = DialogUtils.showBottomDialog(binding.root)
    lateinit var vm: ChatVM
    var adapter: DialogCustomImageAdapter
    /**
     * Set from the picked LocalMedia and read only when the upload succeeds, so they always
     * describe the most recently picked image.
     */
    var width = 0
    var height = 0
    /**
     * Optional; when it is null, tapping a sendable image still dismisses the dialog.
     */
    var iClickImageListener: IClickImageListener? = null

    init {
        initVM()
        adapter = DialogCustomImageAdapter(act)
        // A blank CustomImageBean is placed at index 0 before any server data arrives; the list
        // observer restores it after every reload, so server items always start at index 1.
        adapter.list.add(CustomImageBean())
        binding.rvImage.adapter = adapter
        binding.rvImage.layoutManager = GridLayoutManager(this.act, 4)
        adapter.iClickListener = object : DialogCustomImageAdapter.IClickListener {
            override fun onClickAdd() {
                picPhoto()
            }

            override fun sendImage(bean: CustomImageBean) {
                // Only beans whose state is 1 are forwarded; tapping any other bean does nothing
                // and the dialog stays open.
                if (bean.state == 1) {
                    iClickImageListener?.onSendImage(bean)
                    dialog.dismiss()
                }
            }


            override fun delImage(bean: CustomImageBean, position: Int) {
                val dialogNormal = DialogNormal(act)
                dialogNormal.dialog.show()
                dialogNormal.binding.tvContent.text = "确定删除当前图片？"
                dialogNormal.binding.tvConfirm.setOnClickListener { v ->
                    vm.delCustomImage(UserBeanHelper.getUserBean(act).data.id, bean.id)
                    dialogNormal.dialog.dismiss()
                }
            }
        }
    }


    private fun initVM() {
        vm = ChatVM()
        vm.customImageAddResult.observe(act) { bean ->
            if (bean.code == 0) {
                vm.getCustomImageList(UserBeanHelper.getUserBean(act).data.id)
            } else {
                ToastshowUtils.showToastSafe(bean.msg)
            }
        }
        vm.customImageListResult.observe(act) { bean ->
            if (bean.code == 0) {
                // Clearing, re-adding the blank bean and then appending keeps the index-0 slot
                // stable across reloads.
                adapter.list.clear()
                adapter.list.add(CustomImageBean())
                adapter.list.addAll(bean.data)
                adapter.notifyDataSetChanged()
            } else {
                ToastshowUtils.showToastSafe(bean.msg)
            }
        }
        vm.customImageDelResult.observe(act) { bean ->
            if (bean.code == 0) {
                // After a successful delete the whole list is reloaded, as after an add, so a
                // second delete sent before this result cannot remove the wrong row.
                vm.getCustomImageList(UserBeanHelper.getUserBean(act).data.id)
            } else {
                ToastshowUtils.showToastSafe(bean.msg)
            }

        }
        // Initial load, issued after all three observers are registered so the first list result
        // is received.
        vm.getCustomImageList(UserBeanHelper.getUserBean(act).data.id)
    }


    private fun picPhoto() {
        // 进入相册
        PictureSelector.create(act)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isGif(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // A cancelled or empty selection ends the chain here with nothing uploaded.
                    if (result.isEmpty()) return
                    val localMedia = result[0]
                    var path = ""
                    // Prefers the compressed path and otherwise falls back to realPath; if both
                    // are empty, nothing is compressed or uploaded.
                    if (!localMedia.compressPath.isNullOrEmpty()) {
                        path = localMedia.compressPath
                    } else if (!localMedia.realPath.isNullOrEmpty()) {
                        path = localMedia.realPath
                    } else if (!localMedia.realPath.isNullOrEmpty()) {
                        path = localMedia.realPath
                    }
                    if (!TextUtils.isEmpty(path)) {
                        width = localMedia.width
                        height = localMedia.height
                        compressImageCallback(path)
                    }
                }

                override fun onCancel() {
                }
            })
    }

    private fun compressImageCallback(path: String) {
        Luban.with(act)
            .load(File(path))
            .ignoreBy(200)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                }

                override fun onSuccess(file: File) {
                    initOss(file.absolutePath)
                }

                override fun onError(throwable: Throwable) {
                    // 当压缩过程出现问题时调用，直接上传原图
                    initOss(path)
                }
            }).launch()
    }

    private fun initOss(imgPath: String) {


        // OSS is initialised before every upload, and the upload starts only from initSucess; on
        // failure no upload or add request is made.
        OssUtils.getInstance()
            .init(object : OnOssInitSuccessListener() {
                override fun initSucess() {
                    super.initSucess()
                    ossUpload(imgPath)
                }

                override fun initFail() {
                    super.initFail()
                }
            })
    }

    private fun ossUpload(path: String) {
        OssUtils.getInstance()
            .uploadByPath(
                "image/",
                path,
                object : OssUtils.IOssCallBack {
                    override fun progress(prog: Int) {
                        println("-----> $prog")
                    }

                    override fun success(url: String) {
                        println("-----> $url")
                        // Takes everything from the last dot onward, for example "…/a.gif" gives
                        // ".gif". The comparison below is case-sensitive, so ".GIF" maps to type
                        // 1.
                        val suffix = url.substring(url.lastIndexOf("."))
                        // Type 2 marks a GIF and 1 any other image, sent together with the
                        // dimensions captured at pick time.
                        vm.addCustomImage(
                            UserBeanHelper.getUserBean(act).data.id,
                            url,
                            if (suffix == ".gif") 2 else 1,
                            width,
                            height
                        )
                    }

                    override fun failure() {
                        println("-----> failure")
                        // Shows a toast and stops; no add request is sent, so the list stays
                        // unchanged.
                        ToastshowUtils.showToastSafe("上传失败")
                    }
                })
    }


    interface IClickImageListener {
        /**
         * Receives the tapped bean, which is only passed on when its state is 1.
         */
        fun onSendImage(image: CustomImageBean?)
    }
}
