/*
 * Opens a page in a WebView with JavaScript enabled, taking both the title and the address from
 * the intent.
 */
package com.torteren.secondmoveliveproject.activity.home

import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseActivity

/**
 * 网页：标题 title，地址 url
 */
class WebViewActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_web_view

    override fun initView() {
        findViewById<TextView>(R.id.tv_title)!!.text = intent.getStringExtra("title") ?: ""
        val webView = findViewById<WebView>(R.id.webView)!!
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptEnabled = true
        intent.getStringExtra("url")?.let { webView.loadUrl(it) }
    }

    override fun initData() {
    }
}
