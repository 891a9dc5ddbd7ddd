/*
 * Shows the name of the circle passed in as a serializable extra, with a back button that finishes
 * the screen.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CircleBean

/**
 * 圈子招呼：显示 "data" 传来的圈子
 */
class CircleGreetingActivity : BaseActivityNew() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_circle_greeting, null) as ViewGroup
        setContentView(root)
        setTopPadding(root)
        root.findViewById<TextView>(R.id.iv_back)?.setOnClickListener { finish() }
        // The cast is nullable, so a missing extra leaves the name empty instead of failing.
        val data = intent.getSerializableExtra("data") as CircleBean?
        root.findViewById<TextView>(R.id.tv_circle_name)?.text = data?.minGroupName ?: ""
    }
}
