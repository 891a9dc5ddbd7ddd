/*
 * Edits the sign-in task settings for the circle passed in the "data" intent extra. initData reads
 * the CircleBean and asks Circle2VM for the current settings, and the observers set up in initVM
 * fill the diamond fields from the reply. The user picks image, video or voice through
 * selectModel, which stores the choice in currentModel. Save builds a request map from the fields
 * and that choice and sends it to signInModelModify; a code of 0 closes the screen.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.databinding.ActivityCircleSignInSettingBinding
import com.torteren.secondmoveliveproject.presenter.Circle2VM
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import java.util.HashMap

class CircleSignInSettingActivity : BaseActivityNew() {
    private var data: CircleBean? = null
    private lateinit var binding: ActivityCircleSignInSettingBinding
    private lateinit var vm: Circle2VM

    /**
     * Only selectModel changes this, and the save handler reads it to pick taskType, so the value
     * starts as image until a media row is tapped.
     */
    private var currentModel: Int = MODEL_IMAGE

    companion object {
        const val MODEL_IMAGE = 0
        const val MODEL_VIDEO = 1
        const val MODEL_VOICE = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircleSignInSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)
        // initVM must run before initData, because initData calls the lateinit vm and the reply
        // needs its observers already registered.
        initVM()
        initListener()
        initView()
        initData()
    }

    private fun initVM() {
        vm = Circle2VM()

        vm.signInModelResult.observe(this) {
            // A code of 0 means the change was accepted, so the screen closes; any other code
            // shows the server message and keeps the form open.
            if (it.code == 0) {
                ToastshowUtils.showToastSafe("设置成功")
                finish()
            } else {
                ToastshowUtils.showToastSafe("${it.msg}")
            }
        }

        vm.signInInfoResult.observe(this) {
            if (it.code == 0) {
                // The remaining pool goes into the tvPrizePool label only; etAll is never filled
                // from this reply, so it starts out empty.
                binding.tvPrizePool.text = ("${it.data.surplusDia}")
                binding.etSingleMan.setText("${it.data.manDia}")
                binding.etSingleWoman.setText("${it.data.woManDia}")
            }
        }
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.llImg.setOnClickListener {
            selectModel(MODEL_IMAGE)
        }
        binding.llVideo.setOnClickListener {
            selectModel(MODEL_VIDEO)
        }
        binding.llVoice.setOnClickListener {
            selectModel(MODEL_VOICE)
        }

        binding.tvSave.setOnClickListener {
            val all = binding.etAll.text.toString().trim()
            val man = binding.etSingleMan.text.toString().trim()
            val women = binding.etSingleWoman.text.toString().trim()

            val map = HashMap<String, Any>()
            map["userId"] = userinfo.id
            // This relies on initData having stored a CircleBean; without the extra, data is null
            // and !! throws.
            map["groupId"] = data?.id!!
            // An empty field is sent as "0". Each amount is sent as a string, while taskType below
            // is an Int.
            map["surplusDia"] = if (all.isEmpty()) "0" else all
            map["manDia"] = if (man.isEmpty()) "0" else man
            map["woManDia"] = if (women.isEmpty()) "0" else women
            // Maps the local model constant to the server's task type: MODEL_IMAGE (0) sends 1,
            // MODEL_VIDEO (1) sends 2, and MODEL_VOICE (2) or any other value sends 3.
            map["taskType"] = when (currentModel) {
                MODEL_IMAGE -> {
                    1
                }

                MODEL_VIDEO -> {
                    2
                }

                else -> {
                    3
                }
            }
            map["taskContent"] = ""
            vm.signInModelModify(map)
        }
    }

    private fun initView() {

    }

    private fun initData() {
        // Without the extra, no request is made, data stays null and the fields keep their layout
        // defaults.
        intent.getSerializableExtra("data")?.let {
            data = it as CircleBean
            val map = HashMap<String, Any>()
            map["userId"] = userinfo.id
            map["groupId"] = it.id
            vm.getSignInInfo(map)
        }
    }

    private fun selectModel(model: Int) {
        currentModel = model
        // Resets all three rows to the normal style first, so exactly one row ends up highlighted
        // whatever was chosen before.
        binding.llImg.setBackgroundResource(R.drawable.circle_shape_sign_in_normal)
        binding.llVideo.setBackgroundResource(R.drawable.circle_shape_sign_in_normal)
        binding.llVoice.setBackgroundResource(R.drawable.circle_shape_sign_in_normal)
        binding.tvImg.setTextColor(resources.getColor(R.color.circle_sign_in_normal))
        binding.tvVideo.setTextColor(resources.getColor(R.color.circle_sign_in_normal))
        binding.tvVoice.setTextColor(resources.getColor(R.color.circle_sign_in_normal))
        when (model) {
            MODEL_VIDEO -> {
                binding.llVideo.setBackgroundResource(R.drawable.circle_shape_sign_in)
                binding.tvVideo.setTextColor(resources.getColor(R.color.circle_sign_in))
            }

            MODEL_VOICE -> {
                binding.llVoice.setBackgroundResource(R.drawable.circle_shape_sign_in)
                binding.tvVoice.setTextColor(resources.getColor(R.color.circle_sign_in))
            }

            else -> {
                binding.llImg.setBackgroundResource(R.drawable.circle_shape_sign_in)
                binding.tvImg.setTextColor(resources.getColor(R.color.circle_sign_in))
            }
        }
    }
}
