/*
 * Runs a screen for managing the user's custom sticker images, shown in a four-column grid whose
 * first cell is always an add tile. ChatVM fetches, adds and batch-deletes images, and its three
 * observers refresh the adapter or show the server message; both an add and a delete end by
 * reloading the list. Adding follows a fixed chain: the gallery pick stores the image size, Luban
 * compresses the file, OSS is initialized, the file is uploaded, and the returned URL with the
 * stored size is sent to addCustomImage. An edit toggle shows check boxes and the delete bar, and
 * the adapter's selectMap holds the checked images until they are deleted or the toggle is turned
 * off.
 */
package com.by.im.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.by.im.adapter.CustomImageAdapter
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.CustomImageBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.databinding.ActivityCustomImageManagerBinding
import com.torteren.secondmoveliveproject.dialog.DialogNormal
import com.torteren.secondmoveliveproject.presenter.ChatVM
import com.torteren.secondmoveliveproject.utils.GlideEngine
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper
import com.torteren.secondmoveliveproject.utils.oss.OnOssInitSuccessListener
import com.shulu.ntgf.R
import com.xinyue.a30seconds.utils.oss.OssUtils

import java.io.File

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class CustomImageManagerActivity : BaseActivityNew() {
    private lateinit var binding: ActivityCustomImageManagerBinding
    private lateinit var vm: ChatVM
    /**
     * The adapter's list always keeps an empty CustomImageBean at index 0 as the add tile, and
     * selectMap holds the images checked in edit mode.
     */
    lateinit var adapter: CustomImageAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomImageManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)
        initVM()
        initListener()
        initView()
        initData()
    }

    private fun initVM() {
        vm = ChatVM()
        // After a successful add, the list is fetched again rather than patched locally, so the
        // grid shows what the server stored.
        vm.customImageAddResult.observe(this) { wrapperBean: WrapperBean<Any> ->
            if (wrapperBean.code == 0) {
                //添加成功，重新获取图片列表
                vm.getCustomImageList(UserBeanHelper.getUserBean(this).data.id)
            } else {
                ToastshowUtils.showToastSafe(wrapperBean.msg)
            }
        }
        vm.customImageListResult.observe(
            this
        ) { wrapperBean: WrapperBean<ArrayList<CustomImageBean>> ->
            if (wrapperBean.code == 0) {
                // Clearing and then re-inserting the blank bean before the server data keeps
                // exactly one add tile at position 0 after every reload.
                adapter.list.clear()
                adapter.list.add(CustomImageBean())
                adapter.list.addAll(wrapperBean.data)
                adapter.notifyDataSetChanged()
            } else {
                ToastshowUtils.showToastSafe(wrapperBean.msg)
            }
        }
        vm.customImageDelResult.observe(
            this
        ) { wrapperBean: WrapperBean<Any> ->
            if (wrapperBean.code == 0) {
                // Clearing the selection and then calling onChangeSelect greys out and disables
                // the delete button and resets both counters to 0 before the list reloads.
                adapter.selectMap.clear()
                adapter.iClickListener?.onChangeSelect()
                //删除成功,重新获取
                vm.getCustomImageList(UserBeanHelper.getUserBean(this).data.id)
            } else {
                ToastshowUtils.showToastSafe(wrapperBean.msg)
            }
        }
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        // Entering edit mode shows the delete bar. Leaving it hides the bar, restores the title
        // and drops every checked image, and the full redraw then shows or hides the check boxes
        // in each cell.
        binding.tvSetting.setOnClickListener {
            isEditImage = !isEditImage
            if (isEditImage) {
                binding.llDel.visibility = View.VISIBLE
                binding.tvSetting.text = "取消"
            } else {
                binding.llDel.visibility = View.GONE
                binding.tvSetting.text = "整理"
                binding.tvTitle.text="添加的单个表情"
                adapter.selectMap.clear()
            }
            adapter.showCheckBox = isEditImage
            adapter.notifyDataSetChanged()
        }
        binding.tvDel.setOnClickListener {
            val dialogNormal = DialogNormal(this)
            dialogNormal.dialog.show()
            dialogNormal.binding.tvContent.text = "确定删除当前选中图片？"
            dialogNormal.binding.tvConfirm.setOnClickListener {
                // Each selected id is added with a leading comma, so ids 5 and 9 give ",5,9". An
                // empty string means nothing was checked.
                var ids: String = ""
                for (entry in adapter.selectMap.entries) {
                    val customImageBean: CustomImageBean = entry.value!! as CustomImageBean
                    ids += "," + customImageBean.id
                }
                // nothing selected, nothing to delete
                if (ids.isEmpty()) {
                    dialogNormal.dialog.dismiss()
                    return@setOnClickListener
                }
                // substring(1) removes the leading comma, so ",5,9" is sent as "5,9".
                vm.batchDelCustomImage(UserBeanHelper.getUserBean(this).data.id, ids.substring(1))
                dialogNormal.dialog.dismiss()
            }
        }
    }

    private fun initView() {
        adapter = CustomImageAdapter(this)
        adapter.list.add(CustomImageBean())
        binding.rvImage.setAdapter(adapter)
        // The grid has four columns, and the add tile fills the first cell.
        binding.rvImage.setLayoutManager(GridLayoutManager(this, 4))
        adapter.iClickListener = object : CustomImageAdapter.IClickListener {
            override fun onClickAdd() {
                picPhoto()
            }

            // The delete button is enabled, and turns red, only while at least one image is
            // checked. With 3 checked, the title and the button label both show 3.
            override fun onChangeSelect() {
                if (adapter.selectMap.isEmpty()) {
                    binding.tvDel.setTextColor(resources.getColor(R.color.gray_400))
                    binding.tvDel.isEnabled=false
                } else {
                    binding.tvDel.setTextColor(resources.getColor(R.color.red))
                    binding.tvDel.isEnabled=true
                }
                binding.tvTitle.text = "已选择${adapter.selectMap.size}个表情"
                binding.tvDel.text = "删除（${adapter.selectMap.size}）"
            }
        }
    }

    private fun initData() {
        vm.getCustomImageList(UserBeanHelper.getUserBean(this).data.id);
    }

    /**
     * width and height are set when an image is picked and read later in the upload success
     * callback, so a second pick made before an upload finishes replaces the size sent for the
     * first.
     */
    var width: Int = 0
    var height: Int = 0
    var isEditImage: Boolean = false

    private fun picPhoto() {
        // Opens the gallery for images, GIFs included, and uses only the first result.
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine()).setSelectionMode(1)
            .isGif(true)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>) {
                    if (result.isEmpty()) return
                    val localMedia = result[0]
                    // Takes the compressed path first, then the real path. If both are empty the
                    // path is empty, and nothing is uploaded.
                    val path = if (!TextUtils.isEmpty(localMedia!!.compressPath)) {
                        localMedia.compressPath
                    } else if (!TextUtils.isEmpty(localMedia.realPath)) {
                        localMedia.realPath
                    } else if (!TextUtils.isEmpty(localMedia.realPath)) {
                        localMedia.realPath
                    } else ""
                    if (!TextUtils.isEmpty(path)) {
                        width = localMedia.width;
                        height = localMedia.height;
                        compressImageCallback(path)
                    }
                }

                override fun onCancel() {}
            })
    }

    private fun compressImageCallback(path: String) {
        // Luban leaves files under 200 KB uncompressed. On a compression error the original path
        // is uploaded instead, so the add still goes ahead.
        Luban.with(this).load(File(path)).ignoreBy(200)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {

                }

                override fun onSuccess(file: File) {
                    initOss(file.absolutePath)
                }

                override fun onError(throwable: Throwable) {
                    initOss(path)
                }
            })
            .launch()
    }

    private fun initOss(imgPath: String) {
        // OSS is initialized before every upload, and the upload starts only from initSucess. When
        // initialization fails, nothing is uploaded and no image is added.
        OssUtils.getInstance().init(object : OnOssInitSuccessListener() {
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
            .uploadByPath("image/", path, object : OssUtils.IOssCallBack {
                override fun progress(progress: Int) {
                    println("-----> $progress")
                }

                override fun success(url: String) {
                    println("-----> $url")
                    // The suffix runs from the last dot, so "…/a.gif" gives ".gif" and type 2. Any
                    // other suffix, including ".GIF", gives type 1.
                    var type = url.substring(url.lastIndexOf(".")) //获取url后缀
                    vm.addCustomImage(
                        UserBeanHelper.getUserBean(this@CustomImageManagerActivity).data.id,
                        url,
                        if (type.equals(".gif")) 2 else 1,
                        width,
                        height
                    )
                }

                override fun failure() {
                    println("-----> failure")
                    // A failed upload only shows a toast, and the list is left as it was.
                    ToastshowUtils.showToastSafe("上传失败")
                }
            })
    }
}
