/*
 * Shows a user's custom images in a four-column grid and hands a tapped image to
 * iClickImageListener, with loading, adding and deleting done through ChatVM. init(activity) must
 * run before anything else, because it fills the lateinit adapter and vm fields. Every successful
 * add or delete calls getCustomImageList again, and that list observer rebuilds the adapter
 * contents. Adding an image runs as a chain: gallery pick, Luban compression, OSS init, OSS
 * upload, then addCustomImage with the width and height saved at pick time.
 */
package com.by.im

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.by.im.ui.CustomImageManagerActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.torteren.secondmoveliveproject.adapter.DialogCustomImageAdapter
import com.torteren.secondmoveliveproject.bean.CustomImageBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.databinding.ImFragmentCustomImageBinding
import com.torteren.secondmoveliveproject.dialog.DialogNormal
import com.torteren.secondmoveliveproject.presenter.ChatVM
import com.torteren.secondmoveliveproject.utils.GlideEngine
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper
import com.torteren.secondmoveliveproject.utils.oss.OnOssInitSuccessListener
import com.xinyue.a30seconds.utils.oss.OssUtils
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * 自定义图片
 */
class IMCustomImageView @JvmOverloads constructor(context: Context,attrs:AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context,attrs,defStyleAttr) {
    private lateinit var binding: ImFragmentCustomImageBinding
    /**
     * Only receives images whose state is 1; taps on any other state are ignored in sendImage.
     */
    var iClickImageListener:IClickImageListener? = null
    private lateinit var adapter: DialogCustomImageAdapter
    /**
     * Written when a gallery pick finishes and read when the upload succeeds, so a second pick
     * made before the first upload ends overwrites the size sent for the first one.
     */
    var imageWidth = 0
    var imageHeight = 0
    private lateinit var vm: ChatVM
    init {
        binding = ImFragmentCustomImageBinding.inflate(LayoutInflater.from(context),this,true)
    }
    /**
     * Builds the adapter before calling initVM, because the list observer writes into adapter and
     * would hit an uninitialised lateinit field if the order were swapped.
     */
    fun init(activity:FragmentActivity){
        adapter = DialogCustomImageAdapter(activity)
        // An empty CustomImageBean always sits at index 0, ahead of the server items; the list
        // observer puts it back after each clear.
        adapter.list.add(CustomImageBean())
        binding.rvImage.adapter = adapter
        binding.rvImage.layoutManager = GridLayoutManager(context,4)
        adapter.setIClickListener(object : DialogCustomImageAdapter.IClickListener{
            override fun onClickAdd() {
                context.startActivity(Intent(context, CustomImageManagerActivity::class.java))
            }

            override fun sendImage(bean: CustomImageBean) {
                if (bean.state == 1) {
                    iClickImageListener?.onSendImage(bean)
                }
            }

            override fun delImage(bean:CustomImageBean,position: Int) {
                // The delete request is sent only when the user confirms; dismissing the dialog
                // any other way leaves the image in place.
                val normal = DialogNormal(activity)
                normal.dialog.show()
                normal.binding.tvContent.text = "确定删除当前图片？"
                normal.binding.tvConfirm.setOnClickListener {
                    vm.delCustomImage(UserBeanHelper.getUserBean(activity).data.id,bean.id)
                    normal.dialog.dismiss()
                }

            }

        })
        initVM(activity)


    }


    private fun initVM(activity:FragmentActivity) {
        vm = ChatVM()
        // The observers are bound to the activity's lifecycle, so results stop arriving once that
        // activity is destroyed.
        vm.customImageAddResult.observe(activity) { bean: WrapperBean<Any> ->
            if (bean.code == 0) {
                vm.getCustomImageList(UserBeanHelper.getUserBean(activity).data.id)
            } else {
                ToastshowUtils.showToastSafe( bean.msg)
            }
        }
        vm.customImageListResult.observe(activity) { bean: WrapperBean<ArrayList<CustomImageBean>> ->
            if (bean.code == 0) {
                // Clearing and rebuilding the whole list keeps the adapter matching the server, at
                // the cost of a full redraw through notifyDataSetChanged.
                adapter.list.clear()
                adapter.list.add(CustomImageBean())
                adapter.list.addAll(bean.data)
                adapter.notifyDataSetChanged()
            }else{
                ToastshowUtils.showToastSafe( bean.msg)
            }
        }
        vm.customImageDelResult.observe(activity) { bean: WrapperBean<Any> ->
            if (bean.code == 0) {
                // The list is reloaded from the server, so a second delete sent before this result
                // cannot remove the wrong row.
                vm.getCustomImageList(UserBeanHelper.getUserBean(activity).data.id)
            }else{
                ToastshowUtils.showToastSafe( bean.msg)
            }
        }
        // Loads the first list as soon as the observers are registered.
        vm.getCustomImageList(UserBeanHelper.getUserBean(activity).data.id)
    }


    /**
     * Single selection with GIFs allowed; a cancelled pick does nothing.
     */
    private fun picPhoto(activity:Activity) {
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine()).setSelectionMode(1)
            .isGif(true)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    if (result.isNullOrEmpty()){
                        return
                    }
                    val media = result[0]
                    // Prefers the compressed path, then the real path; if both are empty the pick
                    // is dropped. For example, an empty compressPath with realPath "/x/a.jpg"
                    // gives "/x/a.jpg".
                    val compressPath = if (!TextUtils.isEmpty(media?.compressPath)) {
                        media?.compressPath
                    }else if(!TextUtils.isEmpty(media?.realPath)){
                        media?.realPath
                    }else{
                        ""
                    }
                    if(TextUtils.isEmpty(compressPath)){
                        return
                    }
                    imageWidth = media!!.width
                    imageHeight = media!!.height
                    compressImageCallback(activity,compressPath!!)
                }

                override fun onCancel() {

                }
            })
    }

    private fun compressImageCallback(activity: Activity,path: String){
        Luban.with(activity)
            .load(File(path))
            .ignoreBy( 200)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {

                }

                override fun onSuccess(file: File) {
                    initOss(file.absolutePath)
                }

                override fun onError(e: Throwable) {
                    // If compression fails, the original file is uploaded instead, so the add
                    // still goes ahead.
                    initOss(path)
                }
            }).launch()
    }


    /**
     * OSS is initialised again before every upload, and the upload starts only from the success
     * callback.
     */
    private fun initOss(imgPath : String) {
        val instance = OssUtils.getInstance()
        instance.init(object : OnOssInitSuccessListener() {
            override fun initSucess() {
                super.initSucess()
                ossUpload(imgPath)

            }

            // An init failure shows no message, and the image is simply not uploaded.
            override fun initFail() {
                super.initFail()
            }
        })
    }
    private fun ossUpload(path: String){
        OssUtils.getInstance().uploadByPath("image/",path,object: OssUtils.IOssCallBack{

            override fun progress(progress: Int) {
                println("-----> $progress")
            }

            override fun success(url:String) {
                println("-----> $url")
                // The image type is taken from the URL suffix: "…/a.gif" gives ".gif" and type 2,
                // while ".png", ".jpg" or an upper-case ".GIF" give type 1.
                val substring = url.substring(url.lastIndexOf("."))
                vm.addCustomImage(UserBeanHelper.getUserBean(context).data.id,url,if(substring==".gif") 2 else 1,imageWidth,imageHeight)
            }

            override fun failure() {
                println("-----> failure")
                ToastshowUtils.showToastSafe("上传失败")
            }

        })
    }

    interface IClickImageListener{
        fun onSendImage(image: CustomImageBean)
    }
}
