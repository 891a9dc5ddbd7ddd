/*
 * Runs the third step of creating a circle, which collects a description, up to six background
 * images in a draggable grid and one optional video, then uploads them. The adapter's list holds
 * image paths plus a trailing blank entry, and every count ignores blank entries. uploadFile
 * drives a chain: each local image is compressed (URLs pass straight through), the results are
 * uploaded to OSS, then the video is handled, and IUploadFileListener gets the final URLs or a
 * failure. completeCount and uploadCount gate each stage so the next stage starts only once every
 * image has reported back.
 */
package com.torteren.secondmoveliveproject.fragment.circle

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.torteren.secondmoveliveproject.adapter.circle.DraggableImageAdapter
import com.torteren.secondmoveliveproject.base.BaseNewFragment
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.databinding.FragmentCreateThreeBinding
import com.torteren.secondmoveliveproject.utils.GlideEngine
import com.torteren.secondmoveliveproject.utils.GlideUtils
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.oss.OnOssInitSuccessListener
import com.torteren.secondmoveliveproject.view.recyclerview.DragTouchHelperNewCallback
import com.xinyue.a30seconds.utils.oss.OssUtils
import java.io.File
import kotlin.math.ceil
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class CreateThreeFragment : BaseNewFragment() {

    lateinit var binding: FragmentCreateThreeBinding
    lateinit var adapter: DraggableImageAdapter

    /**
     * Caps how many non-blank images the grid may hold; the picker's selection limit and the list
     * trimming both use it.
     */
    val maxTotal = 6
    var videoLocPath = ""
    var videoLocDuration = 0
    /**
     * Working copy of the non-blank image paths; slots are overwritten in place with compressed
     * file paths, so indices stay aligned with the grid order.
     */
    var compressImage = arrayListOf<String>()
    /**
     * Starts as a copy of compressImage, and each local path is replaced by its uploaded URL at
     * the same index.
     */
    var uploadImage = arrayListOf<String>()

    /**
     * Counts images that have finished compression, whether already remote, compressed or failed;
     * it must reach compressImage.size before uploading begins.
     */
    var completeCount = 0
    var uploadCount = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentCreateThreeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {

    }

    override fun initListener() {
        // Starts with one blank entry, which the adapter keeps as the last item of the list.
        val data = arrayListOf("")
        adapter = DraggableImageAdapter(data)
        adapter.setIClickListener(object : DraggableImageAdapter.IClickListener {
            override fun onClickAdd() {
                PictureSelector.create(requireContext())
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine()).isDisplayCamera(false)
                    .setSelectionMode(SelectModeConfig.MULTIPLE)
                    .setMaxSelectNum(maxTotal - adapter.list.filter { it.isNotBlank() }.size)
                    .forResult(object : OnResultCallbackListener<LocalMedia?> {
                        override fun onResult(result: ArrayList<LocalMedia?>) {
                            for (i in result.indices) {
                                //显示图片、预览等！
                                adapter.list.add(adapter.list.size - 1, result[i]!!.realPath)
                            }
                            // When the list goes past six entries the trailing blank is dropped,
                            // e.g. 5 images + blank + 1 new = 7 entries, so removing the last
                            // leaves 6 images.
                            if (adapter.list.size > maxTotal) {
                                adapter.list.removeLast()
                            }
                            adapter.notifyDataSetChanged()
                            //更新最新能选择的数量
                            binding.tvImgTotal.text =
                                "圈子主页背景（${adapter.list.filter { it.isNotBlank() }.size}/6）"
                        }

                        override fun onCancel() {
                        }
                    })
            }

            // The adapter has already removed the item, so this only refreshes the count label.
            override fun onClickDel(position: Int) {
                //更新最新能选择的数量
                binding.tvImgTotal.text =
                    "圈子主页背景（${adapter.list.filter { it.isNotBlank() }.size}/6）"
            }
        })
        binding.rvImage.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.rvImage.adapter = adapter


        // Dragging reorders adapter.list, and that order is the upload order later.
        val callback = DragTouchHelperNewCallback(adapter)
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(binding.rvImage)

        adapter.setTouchHelper(itemTouchHelper)

        binding.ivVideo.setOnClickListener {
            PictureSelector.create(requireContext())
                .openGallery(SelectMimeType.ofVideo())
                .setImageEngine(GlideEngine.createGlideEngine()).isDisplayCamera(false)
                .setSelectionMode(SelectModeConfig.SINGLE).setMaxSelectNum(1)
                .setRecordVideoMaxSecond(45).setRecordVideoMinSecond(10).setFilterVideoMaxSecond(45)
                .setFilterVideoMinSecond(10)
                .forResult(object : OnResultCallbackListener<LocalMedia?> {
                    override fun onResult(result: ArrayList<LocalMedia?>) {
                        videoLocPath = result[0]!!.realPath
                        // The duration is in milliseconds and rounded up to whole seconds, e.g.
                        // 12300 ms gives 12.3, which becomes 13.
                        videoLocDuration = ceil((result[0]!!.duration / 1000f)).toInt()
                        GlideUtils.loadVideoCover(videoLocPath, binding.ivVideo)
                        binding.llVideo.visibility = View.INVISIBLE
                    }

                    override fun onCancel() {
                    }
                })
        }

    }

    /**
     * Circle being edited, taken from the "data" argument; it stays null when creating a new one.
     */
    private var data: CircleBean? = null
    override fun initData() {
        arguments?.let {
            (it.getSerializable("data") as CircleBean?)?.let { bean -> data = bean }
        }

        data?.let { d ->
            if (!d.content.isNullOrBlank()) {
                //描述
                binding.etContent.setText(d.content)
            }
            if (!d.groupVideo.isNullOrBlank()) {
                //视频
                videoLocPath = d.groupVideo
                GlideUtils.loadVideoCover(videoLocPath, binding.ivVideo)
                binding.llVideo.visibility = View.INVISIBLE
            }

            //图片
            adapter.list.clear()
            if (!d.groupBackground.isNullOrEmpty()) {
                //背景
                val imagePathList = d.groupBackground.split(",")
                println("woolin----<> $imagePathList")
                adapter.list.addAll(imagePathList.filter { it.isNotBlank() })
            } else if (!d.groupCoverImage.isNullOrBlank()) {
                adapter.list.add(d.groupCoverImage)
            }
            // Restores the trailing blank entry after the list was rebuilt.
            adapter.list.add("")
            if (adapter.list.size > maxTotal) {
                adapter.list.removeLast()
            }
            adapter.notifyDataSetChanged()
            //更新最新能选择的数量
            binding.tvImgTotal.text = "圈子主页背景（${adapter.list.filter { it.isNotBlank() }.size}/6）"
        }

    }

    fun getCircleContent(): String {
        return binding.etContent.text.toString().trim()
    }

    interface IUploadFileListener {
        fun uploadSuccess(imgs: ArrayList<String>, video: String)
        fun uploadFail(isVideo: Boolean)
    }

    var iUploadFileListener: IUploadFileListener? = null

    /**
     * Call checkData first. The listener is stored because results arrive asynchronously, from
     * compression and OSS callbacks, well after this returns.
     */
    fun uploadFile(iUploadFileListener: IUploadFileListener) {
        this.iUploadFileListener = iUploadFileListener

        //图片压缩
        completeCount = 0
        compressImage.clear()
        compressImage.addAll(adapter.list.filter { it.isNotBlank() })
        for (index in compressImage.indices) {
            // Remote images need no compression and count as done at once; if every image is
            // remote, imageUpload runs from inside this loop.
            if (compressImage[index].startsWith("http://") || compressImage[index].startsWith("https://")) {
                compressImage[index] = compressImage[index]
                completeCount++
                if (completeCount == compressImage.size) {
                    imageUpload()
                }
            } else {
                photoCompress(index, compressImage[index])
            }
        }

    }

    private fun photoCompress(index: Int, path: String) {
        // ignoreBy(400) tells Luban to leave files under that size uncompressed.
        Luban.with(requireActivity()).load(path).ignoreBy(400)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    Log.e("zq", "开始压缩")
                }

                override fun onSuccess(file: File) {
                    Log.e(
                        "zq",
                        "压缩成功，压缩后图片位置:" + file.path + "压缩后图片大小:" + file.length() / 1024 + "KB"
                    )
                    // Writes back by index, so completion order does not affect image order.
                    compressImage[index] = file.absolutePath
                    completeCount++
                    if (completeCount == compressImage.size) {
                        imageUpload()
                    }
                }

                // On failure the original path is kept in compressImage, so the uncompressed file
                // is uploaded.
                override fun onError(e: Throwable) {
                    Log.e("zq", "压缩失败,原图上传")
                    completeCount++
                    if (completeCount == compressImage.size) {
                        imageUpload()
                    }
                }
            }).launch()
    }

    private fun imageUpload() {
        uploadImage.clear()
        uploadCount = 0
        uploadImage.addAll(compressImage)
        for (index in uploadImage.indices) {
            // URLs that were already remote are kept as they are and counted; the video step
            // starts when every slot is a URL.
            if (uploadImage[index].startsWith("http://") || uploadImage[index].startsWith("https://")) {
                uploadImage[index] = uploadImage[index]
                uploadCount++
                if (uploadCount == uploadImage.size) {
                    videoUpload()
                }
            } else {
                // Each local image gets its own OSS init and upload, which finish in any order,
                // and the index says where the URL goes.
                initOss(uploadImage[index], false, index)
            }
        }
    }

    /**
     * Runs only after all images are done. It hands uploadImage together with the video URL, or an
     * empty string when there is no video, to the listener.
     */
    fun videoUpload() {
        if (videoLocPath.isNotBlank()) {
            if (videoLocPath.startsWith("http://") || videoLocPath.startsWith("https://")) {
                iUploadFileListener?.uploadSuccess(uploadImage, videoLocPath)
            } else {
                initOss(videoLocPath, true)
            }
        } else {
            iUploadFileListener?.uploadSuccess(uploadImage, "")
        }
    }

    /**
     * index is needed only for images; video uploads keep the default of -1, which is never read.
     */
    private fun initOss(path: String, isVideo: Boolean, index: Int = -1) {
        OssUtils.getInstance().init(object : OnOssInitSuccessListener() {
            override fun initSucess() {
                super.initSucess()
                uploadFile(path, isVideo, index)
            }

            override fun initFail() {
                super.initFail()
                // An init failure is reported per file, so with several local images the listener
                // may be told about a failure more than once.
                iUploadFileListener?.uploadFail(isVideo)
            }
        })
    }

    private fun uploadFile(newPath: String, isVideo: Boolean, index: Int) {
        OssUtils.getInstance()
            .uploadByPath("image/", newPath, object : OssUtils.IOssCallBack {
                override fun progress(progress: Int) {
                    println("-----> $progress")
                }

                override fun success(url: String) {
                    println("-----> $url")
                    // A video upload finishes the whole chain, since images were already completed
                    // before videoUpload ran.
                    if (isVideo) {
                        iUploadFileListener?.uploadSuccess(uploadImage, url)
                    } else {
                        uploadImage[index] = url
                        uploadCount++
                        if (uploadCount == uploadImage.size) {
                            videoUpload()
                        }
                    }
                }

                override fun failure() {
                    iUploadFileListener?.uploadFail(isVideo)
                }
            })
    }


    /**
     * Counts only non-blank entries, so the blank entry alone fails, and an error toast is shown.
     */
    fun checkData(): Boolean {
        val imageList = adapter.list.filter { it.isNotBlank() }
        if (imageList.isEmpty()) {
            ToastshowUtils.showToastSafe("请选择圈子主页背景")
            return false
        }
        return true
    }

}
