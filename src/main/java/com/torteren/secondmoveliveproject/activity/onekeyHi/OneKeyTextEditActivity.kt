/*
 * Lets the user write a text description for the one-key greeting and sends it back to the screen
 * that started this one. A live counter shows the typed length against 50. Saving trims the text,
 * rejects it if empty, and returns it as the "content" extra with RESULT_OK.
 */
package com.torteren.secondmoveliveproject.activity.onekeyHi

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.databinding.ActivityOneKeyTextEditBinding
import com.torteren.secondmoveliveproject.utils.ToastshowUtils

/**
 * 一键搭讪文字描述编辑页
 */
class OneKeyTextEditActivity : BaseActivityNew() {

    private lateinit var binding: ActivityOneKeyTextEditBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOneKeyTextEditBinding.inflate(layoutInflater)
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

        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The counter shows the untrimmed length, so 12 characters display as "12/50".
                // This listener only shows the count and does not limit input.
                binding.tvCount.text = "${s?.length ?: 0}/50"
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.tvSave.setOnClickListener {
            // Trimming makes input of only spaces count as empty. The caller receives the trimmed
            // text, not what was typed.
            val trim = binding.etContent.text.toString().trim()
            if (trim.isEmpty()) {
                ToastshowUtils.showToastSafe("请填写内容")
                return@setOnClickListener
            }
            val intent = Intent()
            intent.putExtra("content", trim)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    private fun initData() {

    }

    private fun initVM() {

    }

    private fun initView() {

    }
}
