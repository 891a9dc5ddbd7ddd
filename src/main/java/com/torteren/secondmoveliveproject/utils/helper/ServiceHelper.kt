/*
 * Lazily builds, once per instance, the customer service link by appending the URL-encoded login
 * name, avatar and app name as extra query parameters to the stored user's customer URL.
 */
package com.torteren.secondmoveliveproject.utils.helper

import android.content.Context
import android.net.Uri
import com.torteren.secondmoveliveproject.R

class ServiceHelper(
    mCtx: Context
) {
    val serviceUrl: Lazy<String> = lazy {
        val userBean = UserBeanHelper.getUserBean(mCtx)
        val data = userBean.data
        data.customerUrl+ "&visitorid=${Uri.encode("${data.loginname}")}&avatar=${Uri.encode("${data.pic}")}&visitorname=${Uri.encode(mCtx.resources.getString(R.string.app_name))}"
    }
}
