/*
 * Edits a group's settings. It fills the form from the GroupInfoBean passed as the "data" extra.
 * For role 2 it also shows statistics and the applicant count, both fetched through GroupVM and
 * delivered to the LiveData observers set up in initVM. A new avatar goes from the gallery through
 * Luban compression and an OSS upload, and ends up in remotePath. The release button builds a
 * parameter map from the form and sends groupInfoModify. initVM must run before initData because
 * initData calls the view model, and initView must create the adapter that the statistics observer
 * fills.
 */
package com.torteren.secondmoveliveproject.activity.group

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.torteren.secondmoveliveproject.adapter.circle.CircleStatisticsAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.group.GroupInfoBean
import com.torteren.secondmoveliveproject.bean.group.GroupStatisticsBean
import com.torteren.secondmoveliveproject.databinding.ActivityGroupJoinSettingBinding
import com.torteren.secondmoveliveproject.dialog.circle.DialogCircleTopicType
import com.torteren.secondmoveliveproject.presenter.GroupVM
import com.torteren.secondmoveliveproject.utils.GlideEngine
import com.torteren.secondmoveliveproject.utils.GlideUtils
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper
import com.torteren.secondmoveliveproject.utils.oss.OnOssInitSuccessListener
import com.xinyue.a30seconds.utils.oss.OssUtils
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class GroupSettingActivity : BaseActivityNew() {

    /**
     * Skips the reload in the first onResume, which follows onCreate, where initData has already
     * requested the applicant count for role 2.
     */
    private var isFirst = true
    private var data: GroupInfoBean? = null
    /**
     * Holds the real path of the most recently picked image, before compression.
     */
    var locPath: String = ""// 本地地址
    /**
     * Set only after an OSS upload succeeds; while it is blank, uploadInfo resends the group's
     * existing groupHeads.
     */
    var remotePath: String = ""// 远程地址
    private lateinit var vm: GroupVM
    private lateinit var adapter: CircleStatisticsAdapter
    private lateinit var binding: ActivityGroupJoinSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGroupJoinSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)
        initVM()
        initView()
        initListener()
        initData()
    }

    private fun initVM() {
        vm = GroupVM()
        vm.groupInfoModifyResult.observe(this) {
            // A code of 0 means success, and the screen closes. Otherwise a toast appears only
            // when the message is non-blank.
            if (it.code == 0) {
                ToastshowUtils.showToastSafe("修改成功")
                finish()
            } else if (!it.msg.isNullOrBlank()) {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
        vm.groupApplyNumResult.observe(this) {
            if (it.code == 0) {
                // The data is cast to Number. Any positive count shows tvApply, and 0 or a
                // negative count hides it. A non-zero code leaves the visibility as it was.
                if ((it.data as Number).toInt() > 0) {
                    binding.tvApply.visibility = View.VISIBLE
                } else {
                    binding.tvApply.visibility = View.GONE
                }
            }
        }
        vm.groupStatisticsResult.observe(this) {
            if (it.code == 0) {
                val bean = it.data as GroupStatisticsBean
                // The list is cleared first, so a repeated response replaces the cells instead of
                // adding to them. Null fields show as "0", and the six cells fill two rows of the
                // 3-column grid.
                adapter.list.clear()
                adapter.list.add(CircleStatisticsAdapter.CircleStatisticsItemBean("全部付费用户", bean.allPayUser ?: "0"))
                adapter.list.add(CircleStatisticsAdapter.CircleStatisticsItemBean("店铺人数", bean.userNum ?: "0"))
                adapter.list.add(CircleStatisticsAdapter.CircleStatisticsItemBean("直营收益", bean.directSaleMoney ?: "0"))
                adapter.list.add(CircleStatisticsAdapter.CircleStatisticsItemBean("分销收益", bean.disMoney ?: "0"))
                adapter.list.add(CircleStatisticsAdapter.CircleStatisticsItemBean("昨日收益", bean.yesterdayMoneyBySociety ?: "0"))
                adapter.list.add(CircleStatisticsAdapter.CircleStatisticsItemBean("过去七日收益", bean.sevenDayMoneyBySociety ?: "0"))
                adapter.notifyDataSetChanged()
            } else {
                ToastshowUtils.showToastSafe(it.msg.toString())
            }
        }
    }

    private fun initView() {
        adapter = CircleStatisticsAdapter()
        binding.rvStatistics.adapter = adapter
        binding.rvStatistics.layoutManager = GridLayoutManager(this, 3)
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvRelease.setOnClickListener { uploadInfo() }
        binding.llJoinModel.setOnClickListener { showJoinModelDialog() }
        binding.ivAvatar.setOnClickListener {
            // 选择图片
            selectPhoto()
        }
        // 跳转申请
        binding.llCheckJoin.setOnClickListener {
            // The group bean is forwarded as is and is null when no extra was given; the two
            // listeners below do the same.
            startActivity(
                Intent(this, GroupCheckJoinActivity::class.java).putExtra(
                    "data", data
                )
            )
        }
        // 跳转管理
        binding.llManage.setOnClickListener {
            startActivity(
                Intent(this, GroupManageActivity::class.java).putExtra(
                    "data", data
                )
            )
        }
        // 跳转成员
        binding.llMember.setOnClickListener {
            startActivity(
                Intent(this, GroupMemberActivity::class.java).putExtra(
                    "data", data
                )
            )
        }
    }

    private fun initData() {
        // Without the extra, the form stays empty and no request is made.
        val serializableExtra = intent.getSerializableExtra("data")
        if (serializableExtra != null) {
            data = serializableExtra as GroupInfoBean
            binding.etTitle.setText(data!!.minGroupName)
            binding.etContent.setText(data!!.content)
            binding.etMaleTotal.setText(data!!.nanMoney)
            binding.etFemaleTotal.setText(data!!.nvMoney)
            // The label reads 免费 only when isMoney is 1, but the fee rows are shown only when
            // isMoney is exactly 2. For example, isMoney 0 gives the 付费 label with the fee rows
            // still at their layout default.
            binding.tvJoinModel.text = if (data!!.isMoney == 1) "免费" else "付费"
            if (data!!.isMoney == 2) {
                binding.llFemalePay.visibility = View.VISIBLE
                binding.llMalePay.visibility = View.VISIBLE
            }
            GlideUtils.loadReduceAvatar(data!!.groupHeads, binding.ivAvatar)
            binding.tvGroupId.text = "店铺ID：" + data!!.shortId
            // Only role 2 sees the statistics panel and triggers the two requests.
            if (serializableExtra.role == 2) {
                binding.llStatistics.visibility = View.VISIBLE

                // 统计数据
                val map = HashMap<String, Any>()
                map["userId"] = userinfo.id
                map["societyId"] = serializableExtra.id
                vm.groupStatistics(map)
                // 申请人数
                vm.groupApplyNum(serializableExtra.id)
            }
        }
    }

    /**
     * From the second resume on, such as after returning from the join-check screen, the applicant
     * count is fetched again whenever a group is loaded, whatever the role.
     */
    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            return
        }
        if (data != null) {
            vm.groupApplyNum(data!!.id)
        }
    }

    /**
     * 上传信息
     */
    private fun uploadInfo() {
        // Paid mode is decided by llFemalePay.isShown, which also needs the view's ancestors to be
        // visible and attached. A blank fee is sent as the integer 0, and any other value as the
        // trimmed text. For example, with the male fee blank and the female fee "9.9", the map
        // gets nanMoney=0, nvMoney="9.9" and isMoney="2". Free mode sends the strings "0", "0" and
        // "1".
        val map = HashMap<String, Any>()
        // 基本
        map["minGroupName"] = binding.etTitle.text.toString().trim()
        // The user id comes from UserBeanHelper here, while initData uses userinfo.
        map["userId"] = UserBeanHelper.getUserBean(this).data.id
        // 付费
        if (binding.llFemalePay.isShown) {
            // 男用户费用
            if (binding.etMaleTotal.text.toString().trim().isBlank()) {
                map["nanMoney"] = 0
            } else {
                map["nanMoney"] = binding.etMaleTotal.text.toString().trim()
            }
            // 女用户费用
            if (binding.etFemaleTotal.text.toString().trim().isBlank()) {
                map["nvMoney"] = 0
            } else {
                map["nvMoney"] = binding.etFemaleTotal.text.toString().trim()
            }
            // 付费
            map["isMoney"] = "2"
        } else {
            // 男用户费用
            map["nanMoney"] = "0"
            // 女用户费用
            map["nvMoney"] = "0"
            // 付费
            map["isMoney"] = "1"
        }
        // Without a loaded group, neither groupId nor groupHeads is put in the map.
        if (data != null) {
            // 公会ID
            map["groupId"] = data!!.id
            // 公会头像
            if (remotePath.isBlank()) {
                map["groupHeads"] = data!!.groupHeads
            } else {
                map["groupHeads"] = remotePath
            }
        }
        // 简介
        map["content"] = binding.etContent.text.toString().trim()
        vm.groupInfoModify(map)
    }

    private fun showJoinModelDialog() {
        val list = ArrayList<String>()
        list.add("免费")
        list.add("付费")
        // The options are listed as 免费 then 付费. The chosen text becomes the label that uploadInfo
        // never reads; it relies on the fee rows' visibility instead.
        val dialogCircleTopicType = DialogCircleTopicType(this)
        dialogCircleTopicType.setData(list)
        dialogCircleTopicType.setIClickItemListener(object : DialogCircleTopicType.IClickItemListener {
            override fun clickItem(bean: String) {
                binding.tvJoinModel.text = bean
                // Choosing free hides and empties both fee inputs, so a later switch back to paid
                // starts from blank fields, which are sent as 0.
                if (TextUtils.equals("免费", bean)) {
                    binding.llFemalePay.visibility = View.GONE
                    binding.llMalePay.visibility = View.GONE
                    binding.etFemaleTotal.setText("")
                    binding.etMaleTotal.setText("")
                } else {
                    binding.llFemalePay.visibility = View.VISIBLE
                    binding.llMalePay.visibility = View.VISIBLE
                }
            }
        })
        dialogCircleTopicType.d.show()
    }

    private fun selectPhoto() {
        // Selection mode 1 with max_image 1 limits the pick to one image. The loop keeps the last
        // path, and an empty result leaves locPath as it was before compression runs.
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine()).setSelectionMode(1)
            .setMaxSelectNum(max_image).forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    for (media in result) {
                        locPath = media.realPath
                    }
                    photoCompress(locPath)
                }

                override fun onCancel() {
                    //do nothing
                }
            })
    }

    private fun photoCompress(locPath: String) {
        // In Luban, ignoreBy(200) passes files under 200 KB through without compressing them. If
        // compression fails, the original file is uploaded instead.
        Luban.with(this).load(File(locPath)).ignoreBy(200).setCompressListener(object : OnCompressListener {
            override fun onStart() {
                Log.e("zq", "开始压缩")
            }

            override fun onSuccess(file: File) {
                // The size is shown in whole kilobytes because of integer division, so for example
                // 150000 bytes logs as 146KB.
                Log.e("zq", "压缩成功，压缩后图片位置:" + file.path + "压缩后图片大小:" + file.length() / 1024 + "KB")
                uploadImageInit(file.path)
            }

            override fun onError(e: Throwable) {
                Log.e("zq", "压缩失败,原图上传")
                uploadImageInit(locPath)
            }
        }).launch()
    }

    private fun uploadImageInit(path: String) {
        // The OSS client is initialised before every upload, and the upload starts only from
        // initSucess. If initialisation fails, the loading state is dropped and nothing is
        // uploaded.
        OssUtils.getInstance().init(object : OnOssInitSuccessListener() {
            override fun initSucess() {
                super.initSucess()
                uploadImage(path)
            }

            override fun initFail() {
                super.initFail()
                hideLoading()
            }
        })
    }

    private fun uploadImage(path: String) {
        // The file is uploaded under the "image/" prefix. Progress is only printed to the console.
        OssUtils.getInstance().uploadByPath("image/", path, object : OssUtils.IOssCallBack {
            override fun progress(progress: Int) {
                println("-----> $progress")
            }

            override fun success(url: String) {
                println("-----> $url    ${Thread.currentThread().name}")
                hideLoading()
                // The field and the avatar view are updated inside runOnUiThread because this
                // callback is not assumed to run on the main thread.
                runOnUiThread {
                    remotePath = url
                    GlideUtils.loadReduceAvatar(url, binding.ivAvatar)
                }
            }

            // A failed upload leaves remotePath as it was, so the release button keeps the
            // previous avatar.
            override fun failure() {
                ToastshowUtils.showToastSafe("获取图片失败,请重试")
                hideLoading()
            }

        })
    }

    companion object {
        const val max_image = 1
    }

    interface IUploadCallback {
        fun complete(url: String)
    }

    interface ICompressCallback {
        fun complete()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
