/*
 * Builds a shareable circle card from the CircleBean passed in the "data" extra, then saves a
 * snapshot of it to storage. onCreate inflates the binding and runs the init steps. Of these, only
 * initListener and initData do work here. initData fills the texts, avatar, cover and a QR code
 * that joins the mini-circle invite base, the circle id and the user's code. The next button calls
 * permissionRequest, which calls saveImage only on a granted result; saveImage draws clRoot into a
 * bitmap, saves it, shows a toast and closes the screen.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle

import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.databinding.ActivityCircleCreateImageBinding
import com.torteren.secondmoveliveproject.utils.GlideUtils
import com.torteren.secondmoveliveproject.utils.ImageSaveUtils
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper
import com.torteren.secondmoveliveproject.utils.zx.QRCodeUtil

class CircleCreateImageActivity : BaseActivityNew() {

    private lateinit var binding: ActivityCircleCreateImageBinding

    private var data: CircleBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircleCreateImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)
        initVM()
        initListener()
        initView()
        initData()
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.tvNext.setOnClickListener {
            permissionRequest()
        }
    }

    private fun initData() {
        val serializableExtra = intent.getSerializableExtra("data")
        // With no extra, the views keep their layout defaults and the QR image stays empty, but
        // the next button can still save a snapshot.
        if (serializableExtra != null) {
            data = serializableExtra as CircleBean
            binding.tvTip.text = "闹巷搜索ID：${data!!.shortId}加入圈子"
            binding.tvId.text = "圈子ID：${data!!.shortId}"
            binding.tvDesc.text = data!!.content ?: ""

            GlideUtils.loadReduceAvatar(userinfo.pic, binding.ivAvatar)
            GlideUtils.loadNormal(data!!.groupHeads, binding.ivCover)

            binding.tvNickShare.text = userinfo.nick + " 分享"
            binding.tvNick.text = data!!.minGroupName

            // Example: for id 7 and user code AB the encoded text is the invite base followed by
            // ?groupId=7&inviteCode=AB, drawn black on white.
            val bitmap = QRCodeUtil.encodeAsBitmap(
                UserBeanHelper.getMiniCircleInviteCode() + "?groupId=" + data!!.id + "&inviteCode="+userinfo.code,
                resources.getColor(R.color.black),
                resources.getColor(R.color.white)
            )
            binding.ivCode.setImageBitmap(bitmap)
        }

    }

    fun permissionRequest() {
        val permissionRequest = requestStoragePermission()
        // A false result ends the click here, and nothing is saved.
        if (permissionRequest) {
            saveImage()
        }
    }


    private fun saveImage() {
        // The click comes after layout, so these are the measured sizes; createBitmap needs both
        // to be above zero.
        val w = binding.clRoot.width
        val h = binding.clRoot.height
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Only what lies inside clRoot ends up in the saved image.
        binding.clRoot.draw(canvas)
        ImageSaveUtils.saveBitmap(this, bitmap)
        ToastshowUtils.showToastSafe("保存成功")
        finish()
    }

    private fun initVM() {

    }

    private fun initView() {

    }
}
