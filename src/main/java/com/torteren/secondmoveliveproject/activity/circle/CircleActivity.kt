/*
 * Shows the circle hub screen and opens MainCircleActivity on one of three pages, chosen by which
 * label was tapped. The back button finishes the screen.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseActivityNew

/**
 * 我的圈子：我创建的、有更新、我加入的，各自打开 MainCircleActivity 的一页
 */
class CircleActivity : BaseActivityNew() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_circle, null) as ViewGroup
        setContentView(root)
        setTopPadding(root)
        root.findViewById<TextView>(R.id.iv_back)?.setOnClickListener { finish() }
        // The lookups use safe calls, so a layout missing one of these ids leaves that action
        // unbound instead of crashing.
        root.findViewById<TextView>(R.id.tv_circle_create)?.setOnClickListener { open(MainCircleActivity.INDEX_CREATE) }
        root.findViewById<TextView>(R.id.tv_circle_update)?.setOnClickListener { open(MainCircleActivity.INDEX_UPDATE) }
        root.findViewById<TextView>(R.id.tv_circle_join)?.setOnClickListener { open(MainCircleActivity.INDEX_JOIN) }
    }

    private fun open(index: Int) {
        // The chosen index is passed in the SELECT_TYPE extra; for example, the join label sends
        // INDEX_JOIN.
        startActivity(Intent(this, MainCircleActivity::class.java).putExtra(MainCircleActivity.SELECT_TYPE, index))
    }
}
