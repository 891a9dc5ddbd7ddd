/*
 * Shows and edits a server-held list of images of oneChatType 3, with at most five entries allowed
 * from this screen. New images come from the gallery picker or from CameraActivity. Each is
 * compressed with Luban and uploaded through OssUtils, and the returned URL is sent to the view
 * model's add call. Every add, delete or select result observed from OneKeyHiVM calls refreshList,
 * which fetches the list again and rewrites the adapter and the counter label. The adapter is
 * created in initView and is read by initListener and by the list observer, so both of them depend
 * on initView having run first.
 */
package com.torteren.secondmoveliveproject.fragment.onkeyHi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.torteren.secondmoveliveproject.adapter.onekeyHi.OneKeyImageAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.base.BaseNewFragment
import com.torteren.secondmoveliveproject.bean.onekeyHi.OneKeyHiBean
import com.torteren.secondmoveliveproject.databinding.FragmentOneKeyImageBinding
import com.torteren.secondmoveliveproject.presenter.OneKeyHiVM
import com.torteren.secondmoveliveproject.utils.GlideEngine
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper
import com.torteren.secondmoveliveproject.utils.oss.OnOssInitSuccessListener
import com.tencent.qcloud.tuikit.timcommon.util.FileUtil
import com.tencent.qcloud.tuikit.tuichat.component.camera.CameraActivity
import com.xinyue.a30seconds.utils.oss.OssUtils
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class OneKeyImageFragment : BaseNewFragment() {

    private lateinit var binding: FragmentOneKeyImageBinding
    lateinit var vm: OneKeyHiVM
    private lateinit var adapter: OneKeyImageAdapter
    /**
     * Both add buttons return early once the adapter holds this many items. The list the server
     * returns is not trimmed to this size.
     */
    private val MAX = 5
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOneKeyImageBinding.inflate(inflater, container, false)
        initVM()
        return binding.root
    }

    private fun initVM() {
        vm = OneKeyHiVM()
        // The observers use the activity as their lifecycle owner, so they stay active until the
        // activity is destroyed, not the fragment's view.
        vm.oneKeyListResult.observe(requireActivity()) {
            if (it.code == 0) {
                // The adapter's contents are replaced as a whole. If the server returns 3 items,
                // the label reads 3/5.
                adapter.list.clear()
                adapter.list.addAll(it.data)
                adapter.notifyDataSetChanged()
                binding.tvAdd.text = "添加图片（${adapter.list.size}/${MAX}）"
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }

        vm.addOneKeyHiResult.observe(requireActivity()) {
            // This hides the loading indicator that avatarProcess showed before the upload
            // started.
            hideLoading()
            if (it.code == 0) {
                refreshList()
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }

        vm.delOneKeyHiResult.observe(requireActivity()) {
            // This hides the loading indicator that clickDel showed.
            hideLoading()
            if (it.code == 0) {
                refreshList()
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }

        vm.oneKeyHiGroupSetNewResult.observe(requireActivity()) {
            hideLoading()
            if (it.code == 0) {
                refreshList()
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
    }

    override fun initListener() {
        binding.tvAdd.setOnClickListener {
            if (adapter.list.size >= MAX) return@setOnClickListener
            // If the permission check returns false, the tap does nothing more.
            if (!(requireActivity() as BaseActivityNew).requestStoragePermission()) return@setOnClickListener
            PictureSelector.create(requireActivity()).openGallery(SelectMimeType.ofImage())
                .isDisplayCamera(false).setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(SelectModeConfig.SINGLE).forResult(object :
                    OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        if (result.isEmpty()) {
                            return
                        }
                        // Single selection mode is set, so only the first entry is used. A null or
                        // empty realPath means nothing is uploaded.
                        val imagePath = result[0].realPath

                        if (!imagePath.isNullOrEmpty()) {
                            avatarProcess(imagePath, false)
                        }
                    }

                    override fun onCancel() {}
                })
        }

        binding.tvCamera.setOnClickListener {
            if (adapter.list.size >= MAX) return@setOnClickListener
            if (!(requireActivity() as BaseActivityNew).requestCameraPermission()) return@setOnClickListener
            val intent = Intent(requireActivity(), CameraActivity::class.java)
            // CAMERA_TYPE_PHOTO is used both as this extra's value and as the request code that
            // onActivityResult matches.
            intent.putExtra("camera_type", CAMERA_TYPE_PHOTO)
            intent.putExtra("tag", "auth")
            startActivityForResult(intent, CAMERA_TYPE_PHOTO)
        }

        adapter.iClickListener = object : OneKeyImageAdapter.IClickListener {
            // The delete request identifies the row by the current user's id together with the
            // entry id.
            override fun clickDel(bean: OneKeyHiBean, position: Int) {
                showLoading()
                var map = HashMap<String, Any>()
                map["userId"] = UserBeanHelper.getUserBean(requireActivity()).data.id
                map["id"] = bean.id
                vm.oneKeyDel(map)
            }

            // Selecting an entry sends only its id to oneKeyGroupSetNew. The result observer then
            // hides the loading indicator and refreshes the list.
            override fun clickSelect(bean: OneKeyHiBean, position: Int) {
                showLoading()
                var map = HashMap<String, Any>()
                map["chatId"] = bean.id
                vm.oneKeyGroupSetNew(bean.id)
            }

        }
    }

    override fun initData() {
        refreshList()
    }

    private fun refreshList() {
        var map = HashMap<String, Any>()
        map["userId"] = UserBeanHelper.getUserBean(requireActivity()).data.id
        // Type 3 selects this image list. uploadAvatar sends the same type when adding, so new
        // uploads show up on the next refresh.
        map["oneChatType"] = 3
        vm.getOneKeyListInfo(map)
    }

    override fun initView() {
        adapter = OneKeyImageAdapter()
        binding.rvImage.adapter = adapter
        // The grid has three columns, so five images fill two rows.
        binding.rvImage.layoutManager = GridLayoutManager(requireActivity(), 3)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for the camera request code is handled. Any other result leaves
        // the list unchanged.
        if (requestCode == CAMERA_TYPE_PHOTO && resultCode == Activity.RESULT_OK) {
            val uri = data!!.data
            val imagePath = FileUtil.getPathFromUri(uri)!!
            avatarProcess(imagePath, true)
        }
    }

    /**
     * The loading indicator shown here stays up until the add result arrives, the upload fails or
     * OSS init fails. Luban skips compression for files under 100 KB.
     */
    internal fun avatarProcess(imagePath: String, isCamera: Boolean) {
        showLoading()
        Luban.with(requireActivity()).load(File(imagePath)).ignoreBy(100)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    Log.e("zq", "开始压缩")
                }

                override fun onSuccess(file: File) {
                    Log.e(
                        "zq",
                        "压缩成功，压缩后图片位置:" + file.path + "压缩后图片大小:" + (file.length() / 1024) + "KB"
                    )
                    // For example, a 2 MB photo compressed to 180 KB is uploaded from the
                    // compressed file's absolute path instead of the original.
                    val path = file.absolutePath
                    uploadAvatar(path, isCamera)
                }

                override fun onError(e: Throwable) {
                    Log.e("zq", "压缩失败,原图上传")
                    // If compression fails, the original file is uploaded so the add still goes
                    // ahead.
                    uploadAvatar(imagePath, isCamera)
                }
            }).launch()

    }

    private fun uploadAvatar(filePath: String, isCamera: Boolean) {
        // The OSS client is initialised before every upload, and the upload starts only from the
        // success callback.
        OssUtils.getInstance().init(object : OnOssInitSuccessListener() {
            override fun initSucess() {
                super.initSucess()
                OssUtils.getInstance()
                    .uploadByPath("image/", filePath, object : OssUtils.IOssCallBack {
                        override fun progress(progress: Int) {
                            println("-----> $progress")
                        }

                        // The uploaded URL becomes the entry's content. voiceSize is always 0 for
                        // images.
                        override fun success(url: String) {
                            var map = HashMap<String, Any>()
                            map["userId"] = UserBeanHelper.getUserBean(requireActivity()).data.id
                            map["oneChatType"] = 3
                            map["content"] = url
                            map["voiceSize"] = 0
                            // imageShoot is 1 for camera photos and 0 for gallery picks.
                            map["imageShoot"] = if (isCamera) {
                                1
                            } else {
                                0
                            }
                            vm.oneKeyAdd(map)
                        }

                        override fun failure() {
                            ToastshowUtils.showToastSafe("上传失败")
                            hideLoading()
                        }
                    })
            }

            override fun initFail() {
                super.initFail()
                hideLoading()
            }
        })
    }

    /**
     * Edit mode switches the adapter's isEdit flag and redraws every item. The add and camera
     * buttons are hidden while editing and shown again when editing ends.
     */
    fun changeEdit(isEdit: Boolean) {
        adapter.isEdit = isEdit
        adapter.notifyDataSetChanged()
        if (isEdit) {
            binding.llBtn.visibility = View.GONE
        } else {
            binding.llBtn.visibility = View.VISIBLE
        }

    }

    companion object {
        // Camera type and request code used for taking a photo
        private const val CAMERA_TYPE_PHOTO = 257
    }
}
