/*
 * Runs the startup chain: fetch the backend address, then the system config, then the splash ad
 * flow, and finally route to the main or login screen. Each step is started by the previous step's
 * result observer, so a step that never delivers a result halts the chain there. The jumped flag
 * makes the final routing happen at most once.
 */
package com.torteren.secondmoveliveproject.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.DaoMaster
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao
import com.torteren.secondmoveliveproject.activity.login.QuickLoginActivity
import com.torteren.secondmoveliveproject.adnetwork.AdNetworkManager
import com.torteren.secondmoveliveproject.adnetwork.SplashAdFlowListener
import com.torteren.secondmoveliveproject.databinding.ActivitySplashBinding
import com.torteren.secondmoveliveproject.presenter.ConfigVM
import com.torteren.secondmoveliveproject.utils.helper.ConfigHelper

/**
 * 启动页：取后端地址和系统配置，走开屏广告流程，然后进登录页或首页
 */
class SplashActivity : AppCompatActivity(), SplashAdFlowListener {

    private lateinit var binding: ActivitySplashBinding
    private val configVM = ConfigVM()
    private var jumped = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 上次取到的地址和模式先用上，取地址失败时也能继续
        ConfigHelper.resetStore()
        ConfigHelper.resetStoreUrl()
        configVM.loadUrlResult.observe(this) {
            configVM.getSystemConfig()
        }
        configVM.configResult.observe(this) {
            startAdFlow()
        }
        configVM.getLoadUrl(this)
    }

    /**
     * 开屏广告流程，结束后跳转
     */
    private fun startAdFlow() {
        // jump runs when the ad flow finishes. This activity also receives onSplashAdShown through
        // the listener argument.
        AdNetworkManager.startAdFlow(this, binding.openAds, Runnable { jump() }, this)
    }

    override fun onSplashAdShown() {
        binding.progressBar.visibility = android.view.View.GONE
    }

    /**
     * 有登录用户（States = 1 且有 token）进首页，否则进登录页
     */
    private fun jump() {
        // Guards against the finish callback arriving more than once or after the activity has
        // started closing.
        if (jumped || isFinishing) return
        jumped = true
        val helper = DaoMaster.DevOpenHelper(this, "USER_DATA_BEAN")
        // The helper is closed in finally, so the database is released even if the query throws.
        // Only the first row with States 1 is used.
        val user = try {
            DaoMaster(helper.writableDb).newSession().userDataBeanDao.queryBuilder()
                .where(UserDataBeanDao.Properties.States.eq(1)).list().firstOrNull()
        } finally {
            helper.close()
        }
        val intent = if (user != null && !user.token.isNullOrEmpty()) {
            // MainActivity is named by its class string rather than by a class reference.
            Intent().setClassName(this, "com.torteren.secondmoveliveproject.activity.MainActivity")
        } else {
            Intent(this, QuickLoginActivity::class.java)
        }
        startActivity(intent)
        finish()
    }
}
