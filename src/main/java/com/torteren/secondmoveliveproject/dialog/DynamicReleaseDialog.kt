/*
 * A bottom dialog for writing a post with text and up to three gallery images, shown in a
 * three-column grid whose last cell is always an add-image placeholder. On submit, if there are
 * images, it starts OSS, compresses each image with Luban, uploads each result, and collects the
 * returned URLs. It then posts the text and the comma-joined URLs, or posts the text alone when
 * there are no images. Shared counters and lists tie the async callbacks together and are reset at
 * the start of each round.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.Dialog
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.Gson
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseActivity
import com.torteren.secondmoveliveproject.base.BaseRVAdapter
import com.torteren.secondmoveliveproject.base.BaseViewHolder
import com.torteren.secondmoveliveproject.bean.RemindDynamicBean
import com.torteren.secondmoveliveproject.databinding.DialogDynamicReleaseBinding
import com.torteren.secondmoveliveproject.lookimage.GPreviewBuilder
import com.torteren.secondmoveliveproject.lookimage.bean.ImageViewInfo
import com.torteren.secondmoveliveproject.utils.DateUtil
import com.torteren.secondmoveliveproject.utils.GlideEngine
import com.torteren.secondmoveliveproject.utils.HelperGlide
import com.torteren.secondmoveliveproject.utils.SharedPreferencesUtil
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.oss.OnOssInitSuccessListener
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import com.xinyue.a30seconds.utils.oss.OssUtils

import java.io.File

import org.json.JSONException
import org.json.JSONObject

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Builds and shows the dialog in init, so creating an instance is enough to display it; act
 * supplies the inflater, permissions, loading UI and context.
 */
class DynamicReleaseDialog(var act: BaseActivity) {
    var binding: DialogDynamicReleaseBinding
    var dialog: Dialog
    var baseRVAdapter: BaseRVAdapter<LocalMedia>
    /**
     * Real images sit at indices 0 to size-2, and the last element is always the empty
     * placeholder, so image count is size - 1.
     */
    internal var selectList: ArrayList<LocalMedia> = ArrayList()

    init {
        binding = DialogDynamicReleaseBinding.inflate(act.layoutInflater)
        dialog = DialogUtils.showBottomDialog(binding.root)
        selectList = ArrayList<LocalMedia>()


        binding.ivClose.setOnClickListener {
            dialog.dismiss()
        }

        // 最后一项为添加图片的占位项
        selectList.add(LocalMedia())
        binding.recyImageView.layoutManager = GridLayoutManager(act, 3)
        baseRVAdapter = object : BaseRVAdapter<LocalMedia>(act, selectList) {
            override fun onBind(holder: BaseViewHolder, position: Int) {
                val imageView: ImageView = holder.getImageView(R.id.iv_image)
                val ivRemove: ImageView = holder.getImageView(R.id.iv_remove)
                val rlAll: RelativeLayout = holder.getView(R.id.rl_all) as RelativeLayout
                // The last position is the placeholder, so it has no remove button and shows the
                // add icon instead of a picture.
                if (position == selectList.size - 1) {
                    ivRemove.visibility = View.GONE
                    imageView.setImageResource(R.drawable.haoyou_dongtai_addimage)
                } else {
                    ivRemove.visibility = View.VISIBLE
                    println("-----> " + selectList[position].path + "  ----> " + selectList.size)
                    // content URIs are turned into a file path through getPath before loading; any
                    // other path is passed to Glide as it is.
                    if (!selectList[position].path.isNullOrEmpty() && selectList[position].path.startsWith("content")){
                        val path = getPath(act, Uri.parse(selectList[position].path))
                        HelperGlide.loadRound(act, path, imageView, 10)
                    }else{
                        HelperGlide.loadRound(act, selectList[position].path, imageView, 10)
                    }

                }
                // Selection is capped so the list holds at most four items, and index 3 then
                // exists only as the placeholder; hiding it removes the add button once three
                // images are chosen.
                if (position == 3) {
                    imageView.visibility = View.GONE
                } else {
                    imageView.visibility = View.VISIBLE
                }

                // notifyDataSetChanged rebinds every cell, so the position captured by each
                // listener is refreshed after the removal shifts the items.
                ivRemove.setOnClickListener {
                    selectList.removeAt(position)
                    notifyDataSetChanged()
                }

                imageView.setOnClickListener {
                    // Both permission checks must return true; otherwise the tap does nothing.
                    if (act.requestStoragePermission() && act.requestCameraPermission()) {
                        if (selectList.size > 0) {
                            if (position == selectList.size - 1) {
                                // The placeholder cell opens the picker.
                                PictureSelector.create(act)
                                    .openGallery(SelectMimeType.ofImage())
                                    .setImageEngine(GlideEngine.createGlideEngine())
                                    .setMaxSelectNum(4 - selectList.size)//最多选多少
                                    .setMinSelectNum(1)// 最小选择数量
                                    .setImageSpanCount(3)// 每行显示个数
                                    .isPreviewImage(true)// 是否可预览图片
                                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                                        override fun onResult(result: ArrayList<LocalMedia>) {
                                            println(result.size)
                                            // Each result's path is replaced by the first
                                            // non-empty value of compressPath, realPath, then
                                            // path, and later stages read only path.
                                            var imagePath = ""
                                            for (i in result.indices) {
                                                if (!TextUtils.isEmpty(result[i].compressPath)) {
                                                    imagePath = result[i].compressPath
                                                } else if (!TextUtils.isEmpty(result[i].realPath)) {
                                                    imagePath = result[i].realPath
                                                } else {
                                                    imagePath = result[i].path ?: ""
                                                }
                                                println("----->imagePath $imagePath")
                                                result[i].path = imagePath
                                                // Inserting at size - 1 places each new image just
                                                // before the placeholder, keeping the placeholder
                                                // last.
                                                selectList.add(selectList.size - 1, result[i])
                                            }

                                            notifyDataSetChanged()
                                        }

                                        override fun onCancel() {}
                                    })

                            } else {
                                // A tapped image opens a preview of all images except the
                                // placeholder; indices match the grid, so position can be the
                                // start index.
                                val list: ArrayList<ImageViewInfo> = ArrayList()
                                list.clear()
                                for (i in 0 until selectList.size - 1) {
                                    val info = ImageViewInfo()
                                    info.url = selectList[i].path.toString()
                                    list.add(info)
                                }
                                GPreviewBuilder.from(act)
                                    .setData(list)
                                    .setSingleFling(true)
                                    .setSingleShowType(false)
                                    .setCurrentIndex(position)
                                    .setType(GPreviewBuilder.IndicatorType.Number)
                                    .start()
                            }

                        }

                    }
                }
            }

            override fun getLayoutId(viewType: Int): Int {
                return R.layout.recy_pic_layoutimage
            }

        }
        binding.recyImageView.adapter = baseRVAdapter;

        binding.tvSubmit.setOnClickListener {
            val content: String = binding.etContent.text.toString();
            // Text is required, but images are optional.
            if (content.isEmpty()) {
                ToastshowUtils.showToastSafe("请填写发布内容")
                return@setOnClickListener
            } else {
                act.showLoading("正在发布...")
                // Clears URLs from an earlier attempt so a retry does not post them twice.
                uploadSuccessPath.clear()
                // size - 1 is the image count; only the placeholder means no upload is needed.
                if (selectList.size - 1 > 0) {
                    initOss()
                } else {
                    sendDynamic()
                }
            }
        }
    }

    /**
     * On success, compression starts; on failure, only the loading indicator is hidden, with no
     * message shown.
     */
    private fun initOss() {
        OssUtils.getInstance().init(object : OnOssInitSuccessListener() {
            override fun initSucess() {
                super.initSucess()
                photoAssemble()
            }

            override fun initFail() {
                super.initFail()
                act.hideLoading()
            }
        })
    }


    /**
     * Resets the shared counters before any compression starts, because the callbacks compare
     * against them to find out when the last image is done.
     */
    private fun photoAssemble() {
        tempList.clear()
        selectImageSize = selectList.size - 1
        tempSize = 0
        uploadFail = false
        // Stops before the last index so the placeholder is never compressed.
        for (xxx in selectList.indices) {
            if (xxx == selectList.size - 1) {
                break
            }
            val path = selectList[xxx].path
            photoCompress(path)
        }
    }

    /**
     * Luban's ignoreBy(100) leaves files under about 100 KB uncompressed. The callbacks may finish
     * in any order, so tempList is in completion order, not grid order.
     */
    private fun photoCompress(path: String) {
        Luban.with(act)
            .load(File(path))
            .ignoreBy(100)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    Log.e("zq", "开始压缩")
                }

                override fun onSuccess(file: File) {
                    Log.e(
                        "zq",
                        "压缩成功，压缩后图片位置:" + file.path + "压缩后图片大小:" + file.length() / 1024 + "KB"
                    )
                    tempList.add(file.absolutePath)
                    // With three images, the third finished callback brings tempList to 3, which
                    // equals selectImageSize and starts the upload once.
                    if (tempList.size == selectImageSize) {
                        uploadImage()
                    }
                }

                override fun onError(e: Throwable) {
                    Log.e("zq", "压缩失败,原图上传")
                    // A failed compression still adds the original path, so the count reaches
                    // selectImageSize and the image is uploaded uncompressed.
                    tempList.add(path)
                    if (tempList.size == selectImageSize) {
                        uploadImage()
                    }
                }
            }).launch()
    }

    /**
     * Starts one OSS upload under "image/" for each prepared path. Each success or failure adds
     * one to tempSize, and the callback that brings it to selectImageSize ends the round.
     */
    private fun uploadImage() {
        for (temp in tempList) {
            OssUtils.getInstance().uploadByPath("image/", temp, object : OssUtils.IOssCallBack {
                override fun progress(progress: Int) {
                    println("-----> " + progress)
                }

                override fun success(url: String) {
                    println("-----> " + url)
                    uploadSuccessPath.add(url)
                    tempSize += 1
                    if (tempSize == selectImageSize) {
                        // Any earlier failure voids the round: it shows an error instead of
                        // posting, even though this upload succeeded.
                        if (uploadFail) {
                            ToastshowUtils.showToastSafe("上传失败")
                            act.hideLoading()
                        } else {
                            sendDynamic()
                        }
                    }
                }

                override fun failure() {
                    println("-----> failure")
                    tempSize += 1
                    // Recording the failure lets the last success, whichever callback comes last,
                    // also skip posting.
                    uploadFail = true
                    if (tempSize == selectImageSize) {
                        ToastshowUtils.showToastSafe("上传失败")
                        act.hideLoading()
                    }
                }

            })
        }
    }

    /**
     * Builds the form from the current text and the uploaded URLs. For example, ["a","b"] becomes
     * "a,b," and then "a,b" after the trailing comma is cut. With no URLs, the image field is left
     * out.
     */
    private fun sendDynamic() {
        var imgStr = ""
        val params: HttpParams = HttpParams()
        params.put("city", "")
        params.put("message", binding.etContent.text.toString())
        for (i in uploadSuccessPath.indices) {
            imgStr = "$imgStr${uploadSuccessPath[i]},"
        }
        if (imgStr.isNotEmpty()) {
            imgStr = imgStr.substring(0, imgStr.length - 1)
            params.put("image", "$imgStr")
        }
        // Sent with the access token and a timestamp enabled on the request.
        EasyHttp.post(BaseNetWorkAllApi.APP_ADDDONGTAI_NEW)
            .params(params)
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    act.hideLoading()
                    Log.i("====发布动态onError==", "==" + e.message)
                    ToastshowUtils.showToastSafe("发布失败")
                }

                override fun onSuccess(t: String?) {
                    act.hideLoading()
                    Log.i("====发布动态onSuccess==", "==" + t)
                    try {
                        val jsonObject: JSONObject = JSONObject(t)
                        // Only code 0 counts as success; any other code keeps the dialog open but
                        // still shows the server's msg.
                        if (jsonObject.getInt("code") == 0){
                            val sharedPreferencesUtil: SharedPreferencesUtil = SharedPreferencesUtil(act)
                            // The reminder record is kept as JSON in shared preferences; an empty
                            // value starts a new RemindDynamicBean.
                            val spRemindDynamic: String = sharedPreferencesUtil.getSharedPreference("sp_remind_dynamic", "").toString()
                            var bean: RemindDynamicBean
                            bean = if (!TextUtils.isEmpty(spRemindDynamic)) {
                                val gson = Gson()
                                gson.fromJson(spRemindDynamic, RemindDynamicBean::class.java)
                            }else{
                                RemindDynamicBean()
                            }
                            val today: String = DateUtil.getToday()
                            // The date is moved to today only in memory. The bean is written back
                            // only inside the next branch, when its count is raised to 3.
                            if (!TextUtils.equals(bean.date, today)) { //日期变了，更新日期
                                bean.date = today
                            }
                            if (bean.count < 3) {
                                bean.count = 3
                                val gson = Gson()
                                sharedPreferencesUtil.put("sp_remind_dynamic", gson.toJson(bean))
                            }
                            dialog.dismiss()
                        }
                        ToastshowUtils.showToastSafe(jsonObject.getString("msg"))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * For content URIs, it reads the MediaStore DATA column of the first row. For file URIs, it
     * returns the URI path. It returns null for any other scheme, an empty cursor, or an
     * exception, and the cursor is always closed.
     */
    fun getPath(context: Context, uri: Uri): String? {
        if ("content".equals(uri.scheme, ignoreCase = true)) {
            val projection = arrayOf(MediaStore.Images.Media.DATA)
            var cursor: Cursor? = null
            try {
                cursor = context.contentResolver.query(uri, projection, null, null, null)
                val column_index = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                if (cursor.moveToFirst()) {
                    return cursor.getString(column_index)
                }
            } catch (e: Exception) {
            } finally {
                cursor?.close()
            }
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            return uri.path
        }
        return null
    }

    /**
     * Number of images in the current round, which both the compression and upload stages count up
     * to.
     */
    private var selectImageSize = 0
    /**
     * Upload callbacks finished in the current round, counting failures as well as successes.
     */
    private var tempSize = 0
    /**
     * Set by any failed upload in the round; it blocks the final post.
     */
    private var uploadFail = false
    /**
     * Paths ready for upload, compressed or original, in the order compression finished.
     */
    private val tempList = ArrayList<String>()
    /**
     * URLs returned by OSS, in the order the uploads finished; sendDynamic joins them with commas.
     */
    private val uploadSuccessPath = ArrayList<String>()
}
