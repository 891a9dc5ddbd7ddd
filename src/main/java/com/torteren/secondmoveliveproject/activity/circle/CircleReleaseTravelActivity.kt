/*
 * Lets the user create, edit or delete a city guide post made of text fields and up to nine
 * photos. initData reads the intent, and when an existing CityTalentBean is passed the form is
 * prefilled and the activity works in edit mode. On release the fields are checked and copied into
 * requestBean. Photos then pass through photoCompress into photoCompressLists, local files are
 * uploaded to OSS into photoUploadLists, and buildImage submits once both lists are the same size.
 * The ViewModel result observers close the screen when the response code is 0.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.torteren.secondmoveliveproject.adapter.circle.CircleImageAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CityTalentBean
import com.torteren.secondmoveliveproject.databinding.ActivityCircleReleaseTravelBinding
import com.torteren.secondmoveliveproject.presenter.CityTalentVM
import com.torteren.secondmoveliveproject.presenter.UserInfoVM
import com.torteren.secondmoveliveproject.utils.GlideEngine
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper
import com.torteren.secondmoveliveproject.utils.oss.OnOssInitSuccessListener
import com.xinyue.a30seconds.utils.oss.OssUtils
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File

class CircleReleaseTravelActivity : BaseActivityNew() {
    private lateinit var binding: ActivityCircleReleaseTravelBinding
    private lateinit var vm: CityTalentVM
    private lateinit var userInfoVM: UserInfoVM

    private lateinit var photoAdapter: CircleImageAdapter
    /**
     * Picked local paths or remote URLs, followed by one blank placeholder entry while fewer than
     * nine photos are held; new photos are always inserted before the last entry.
     */
    private val photoLists = arrayListOf<String>()
    /**
     * One entry per non-blank photo: remote URLs unchanged, local files as the compressed path, or
     * the original path if compression failed.
     */
    private val photoCompressLists = arrayListOf<String>()
    /**
     * Final image URLs; buildImage submits only when this list is as long as photoCompressLists.
     */
    private val photoUploadLists = arrayListOf<String>()

    /**
     * -1 means no circle was passed, so requestBean.groupId is left untouched.
     */
    private var circleId = -1
    /**
     * Non-null only in edit mode; it picks update over release in buildImage and supplies the id
     * for delete.
     */
    private var travelData: CityTalentBean? = null

    /**
     * Kept as a field, so values from a failed attempt stay in it until they are overwritten by
     * the next release.
     */
    var requestBean = CityTalentBean()
    private var releaseType = RELEASE_CIRCLE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircleReleaseTravelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)
        // initView must run before initListener and initData, because both use photoAdapter and
        // the placeholder entry that initView creates.
        initVM()
        initView()
        initListener()
        initData()
    }

    private fun initVM() {
        userInfoVM = UserInfoVM()
        vm = CityTalentVM()
        // A successful new post refreshes the user info before closing; on failure the server
        // message is shown and the screen stays open.
        vm.releaseCityTalentResult.observe(this, Observer {
            hideLoading()
            if (it.code == 0) {
                userInfoVM.getUserInfo()
                finish()
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        })

        vm.updateCityTalentResult.observe(this, Observer {
            hideLoading()
            if (it.code == 0) {
                finish()
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        })

        // The toast is shown on success as well as failure; hideLoading is not called because
        // delete never shows the loading view.
        vm.delCityTalentResult.observe(this, Observer {
            if (it.code == 0) {
                userInfoVM.getUserInfo()
                finish()
            }
            ToastshowUtils.showToastSafe(it.msg)
        })
    }

    private fun initView() {
        // The blank entry is the placeholder that new photos are inserted in front of.
        photoLists.add("")
        photoAdapter = CircleImageAdapter(photoLists)
        binding.rvImg.adapter = photoAdapter
        binding.rvImg.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    }

    private fun initListener() {
        photoAdapter.setIClickListener(object : CircleImageAdapter.IClickListener {
            override fun del(index: Int) {
                // If the list held nine photos and no placeholder, removing one leaves eight
                // entries with no blank, so a placeholder is appended again.
                photoLists.removeAt(index)
                val isEmpty = photoLists.filter { it.isBlank() }
                if (isEmpty.isEmpty()) {
                    photoLists.add("")
                }
            }

            override fun add() {
                selectPhoto()
            }
        })

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.tvRelease.setOnClickListener {
            releaseCityTalent()
        }

        binding.tvDel.setOnClickListener {
            // Uses travelData!!, so this click assumes an existing post was passed in.
            vm.delCityTalent(travelData!!.id, getUserinfo().id)
        }
    }

    private fun initData() {
        // -1 is used when no circle id extra is present.
        circleId = intent.getIntExtra(DATA_CIRCLE, -1)
        val serializableExtra = intent.getSerializableExtra(DATA_TRAVEL)
        if (serializableExtra != null) {
            travelData = serializableExtra as CityTalentBean
            setTravelData()
        }
        // The release type from the intent is used only for new posts; in edit mode setTravelData
        // has already taken it from the bean.
        if (travelData == null) {
            releaseType = intent.getIntExtra(RELEASE_TYPE, RELEASE_CIRCLE)
        }
    }

    private fun setTravelData() {
        binding.tvDel.visibility = View.VISIBLE
        travelData?.let {
            releaseType = it.releaseType
            binding.etLoc.setText(it.city)
            binding.etGuide.setText(it.guideType)
            binding.etTime.setText(it.idleTime)
            binding.etCar.setText(it.vehicle)
            binding.etSpeciality.setText(it.hobby)
            binding.etFee.setText(it.guidePrice)
            binding.etContent.setText(it.content)
            // The image field is comma-separated with a trailing comma from buildImage, e.g.
            // "a,b," splits to a, b and a blank entry that is skipped.
            it.image.split(",").forEach { str ->
                if (str.isNotBlank()) {
                    photoLists.add(photoLists.size - 1, str)
                }
            }
            // Nine images plus the placeholder make ten entries, so the last entry (the
            // placeholder) is dropped to keep the cap at nine.
            if (photoLists.size > 9) {
                photoLists.removeLast()
            }
            photoAdapter.notifyDataSetChanged()
        }
    }

    private fun releaseCityTalent() {
        val city = binding.etLoc.text.toString().trim()
        val travel = binding.etGuide.text.toString().trim()
        val free = binding.etTime.text.toString().trim()
        val vehicle = binding.etCar.text.toString().trim()
        val like = binding.etSpeciality.text.toString().trim()
        val price = binding.etFee.text.toString().trim()
        val desc = binding.etContent.text.toString().trim()

        // Fields are checked in form order, and only the first empty one produces a toast before
        // returning.
        if (city.isBlank()) {
            ToastshowUtils.showToastSafe("请设置坐标城市")
            return
        }

        if (travel.isBlank()) {
            ToastshowUtils.showToastSafe("请设置导游类型")
            return
        }

        if (free.isBlank()) {
            ToastshowUtils.showToastSafe("请设置空余时间")
            return
        }

        if (vehicle.isBlank()) {
            ToastshowUtils.showToastSafe("请设置出行工具")
            return
        }

        if (like.isBlank()) {
            ToastshowUtils.showToastSafe("请设置兴趣爱好")
            return
        }

        if (price.isBlank()) {
            ToastshowUtils.showToastSafe("请设置导游价格")
            return
        }

        if (desc.isBlank()) {
            ToastshowUtils.showToastSafe("请设置简介")
            return
        }

        requestBean.city = city
        requestBean.guideType = travel
        requestBean.idleTime = free
        requestBean.vehicle = vehicle
        requestBean.hobby = like
        requestBean.guidePrice = price
        requestBean.content = desc
        requestBean.multimediaType = 1
        requestBean.releaseType = releaseType
        requestBean.userId = UserBeanHelper.getUserBean(this).data.id.toString()
        // groupId is set only when a circle id came in, so a post opened without one keeps
        // whatever groupId the bean already held.
        if (circleId != -1) {
            requestBean.groupId = circleId.toString()
        }

        // At least one photo is required; without one nothing is sent and no loading is shown.
        val listNotBlank = photoLists.filter { it.isNotBlank() }
        if (listNotBlank.isNotEmpty()) {
            showLoading()
            photoCompress(object : ICompressCallback {
                override fun complete() {
                    photoUploadLists.clear()
                    // Remote URLs are reused directly while local files are uploaded; buildImage
                    // runs after each addition and acts only when the counts match, and URLs are
                    // appended in the order uploads finish.
                    photoCompressLists.forEach {
                        if (it.startsWith("http")) {
                            photoUploadLists.add(it)
                            buildImage()
                        } else {
                            uploadImageInit(it, object : IUploadCallback {
                                override fun complete(url: String) {
                                    photoUploadLists.add(url)
                                    buildImage()
                                }
                            })
                        }
                    }
                }
            })
        } else {
            ToastshowUtils.showToastSafe("请选择图片")
        }
    }

    private fun buildImage() {
        // Joins all URLs with a trailing comma, e.g. [u1, u2] becomes "u1,u2,", then updates the
        // existing post if one was passed, otherwise creates a new one.
        if (photoUploadLists.size == photoCompressLists.size) {
            var images = ""
            photoUploadLists.forEach {
                images += "$it,"
            }

            requestBean.image = images

            if (travelData != null) {
                requestBean.cityGuideId = travelData!!.id
                vm.updateCityTalent(requestBean)
            } else {
                vm.releaseCityTalent(requestBean)
            }
        }
    }

    private fun selectPhoto() {
        // The gallery opens only when both permission helpers return true; the selection limit is
        // nine minus the photos already held, e.g. three held allows six more.
        if (requestStoragePermission() && requestCameraPermission()) {
            PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(SelectModeConfig.MULTIPLE) // 多选
                .setMaxSelectNum(9 - photoLists.filter { it.isNotBlank() }.size) // 总的可以选择的图片数量
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        result.forEach {
                            // Each pick is inserted before the last entry, keeping selection order
                            // ahead of the placeholder.
                            photoLists.add(photoLists.size - 1, it.realPath)
                        }

                        // Reaching nine photos pushes the list to ten entries, so the placeholder
                        // at the end is removed.
                        if (photoLists.size > 9) {
                            photoLists.removeLast()
                        }

                        photoAdapter.notifyDataSetChanged()
                    }

                    override fun onCancel() {
                    }
                })
        }
    }

    /**
     * Remote entries pass straight through, and local files go through Luban, which leaves files
     * of 200 KB or less uncompressed. Compression is asynchronous, so every callback compares the
     * count with the number of non-blank photos and calls complete once they are equal.
     */
    private fun photoCompress(callback: ICompressCallback) {
        photoCompressLists.clear()
        photoLists.filter { it.isNotBlank() }.forEach {
            if (it.startsWith("http")) {
                photoCompressLists.add(it)
                if (photoCompressLists.size == photoLists.filter { it.isNotBlank() }.size) {
                    callback.complete()
                    return
                }
            } else {
                Luban.with(this).load(it).ignoreBy(200).setCompressListener(object : OnCompressListener {
                    override fun onStart() {
                        Log.e("zq", "开始压缩")
                    }

                    override fun onSuccess(file: File) {
                        // The file size in whole kilobytes, used only in the log.
                        val sunFile = file.length() / 1024
                        Log.e("zq", "压缩成功，压缩后图片位置:" + file.path + "压缩后图片大小:" + sunFile + "KB")
                        photoCompressLists.add(file.path)
                        if (photoCompressLists.size == photoLists.filter { it.isNotBlank() }.size) {
                            callback.complete()
                        }
                    }

                    override fun onError(e: Throwable) {
                        Log.e("zq", "压缩失败,原图上传")
                        // On failure the original path is added so the count still reaches the
                        // total and completion is not blocked.
                        photoCompressLists.add(it)
                        if (photoCompressLists.size == photoLists.filter { it.isNotBlank() }.size) {
                            callback.complete()
                        }
                    }
                }).launch()
            }
        }
    }

    interface ICompressCallback {
        fun complete()
    }

    interface IUploadCallback {
        fun complete(url: String)
    }

    /**
     * OSS is initialised before every upload; if that fails only the loading view is hidden, the
     * callback never fires, and buildImage never submits.
     */
    private fun uploadImageInit(path: String, callback: IUploadCallback) {
        OssUtils.getInstance().init(object : OnOssInitSuccessListener() {
            override fun initSucess() {
                super.initSucess()
                uploadImage(path, callback)
            }

            override fun initFail() {
                super.initFail()
                hideLoading()
            }
        })
    }

    private fun uploadImage(path: String, callback: IUploadCallback) {
        // Uploads into the "image/" prefix; success is posted to the UI thread so the lists and
        // the submit are handled there.
        OssUtils.getInstance().uploadByPath("image/", path, object : OssUtils.IOssCallBack {
            override fun progress(progress: Int) {
                println("-----> $progress")
            }

            override fun success(url: String) {
                println("-----> $url    ${Thread.currentThread().name}")
                runOnUiThread {
                    callback.complete(url)
                }
            }

            // On failure the count of uploaded URLs never reaches the target, so no request is
            // sent; the user must tap release again.
            override fun failure() {
                ToastshowUtils.showToastSafe("获取图片失败,请重试")
                hideLoading()
            }
        })
    }

    /**
     * Intent extra keys, plus the two releaseType values; RELEASE_CIRCLE is the default when none
     * is given.
     */
    companion object {
        const val DATA_CIRCLE = "data_circle_id"
        const val DATA_TRAVEL = "data_Travel"
        const val RELEASE_TYPE = "release_type"
        const val RELEASE_HOME = 1
        const val RELEASE_CIRCLE = 2
    }

    /**
     * Does nothing beyond the superclass call.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
