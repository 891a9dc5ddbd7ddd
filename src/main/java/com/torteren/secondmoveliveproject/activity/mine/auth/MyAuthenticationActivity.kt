/*
 * Shows the user's verification items fetched from the server, one row per item with its logo,
 * title, subtitle and either an action label or a done badge. Tapping an unfinished row opens the
 * screen that handles that item, and when that screen returns RESULT_OK the list is fetched again.
 * The row adapter and the network callback share the mutable `list`: getList_2 clears and refills
 * it in place, then tells the adapter to redraw. initView must assign the adapter before any reply
 * arrives, which it does by building it before its own first getList_2 call.
 */
package com.torteren.secondmoveliveproject.activity.mine.auth

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.activity.mine.EditDataActivity
import com.torteren.secondmoveliveproject.activity.mine.RealPersonAuthActivity
import com.torteren.secondmoveliveproject.activity.mine.RealPersonManActivity
import com.torteren.secondmoveliveproject.activity.onekeyHi.OneKeyHiEditActivity
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.base.BaseRVAdapter
import com.torteren.secondmoveliveproject.base.BaseViewHolder
import com.torteren.secondmoveliveproject.bean.AuthListBean
import com.torteren.secondmoveliveproject.databinding.ActivityMyAuthenticationBinding
import com.torteren.secondmoveliveproject.utils.HelperGlide
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams

class MyAuthenticationActivity : BaseActivityNew() {
    private lateinit var binding: ActivityMyAuthenticationBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyAuthenticationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    /**
     * Assigned once in initView and notified from getList_2's success callback, so it must exist
     * before the first reply is handled.
     */
    lateinit var baseRVAdapterNear: BaseRVAdapter<AuthListBean.DataBean.ListBean>

    /**
     * The adapter is given this same object and reads rows by position from it, so getList_2
     * changes its contents rather than assigning a new list.
     */
    var list: ArrayList<AuthListBean.DataBean.ListBean> = arrayListOf()
    /**
     * Every launched screen uses this request code; onActivityResult decides on the result code
     * alone.
     */
    var CODE = 0

    fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        // The refresh spinner is cleared at once, without waiting for the reply; progress is shown
        // through the loading dialog that getList_2 opens.
        binding.smartrefreshlayout.setOnRefreshListener {
            getList_2()
            binding.smartrefreshlayout.isRefreshing = false
        }
        baseRVAdapterNear =
            object : BaseRVAdapter<AuthListBean.DataBean.ListBean>(this@MyAuthenticationActivity, list) {
                override fun getLayoutId(viewType: Int): Int {
                    return R.layout.item_myauth
                }

                override fun onBind(holder: BaseViewHolder, position: Int) {
                    // Reads from the activity's list, the same object the adapter holds, so
                    // position matches the adapter's item count.
                    val bean = list[position]
                    HelperGlide.loadImg(this@MyAuthenticationActivity,bean.logo,holder.getView<View>(R.id.img_type) as ImageView)
                    holder.getView<View>(R.id.img_type)

                    holder.setTextView(R.id.tv_title, bean.authName)

                    // The subtitle is chosen by authNameEn: the two profile-style items get their
                    // own fixed text, and every other type shares one reward line.
                    if (TextUtils.equals(bean.authNameEn, "WANSHAN_AUTH")) {
                        holder.setTextView(R.id.tv_money, "头像、视频墙等资料")
                    }else if (TextUtils.equals(bean.authNameEn, "DASHAN_AUTH")) {
                        holder.setTextView(R.id.tv_money, "配置文字、语音、图片用于搭讪")
                    } else {
                        holder.setTextView(R.id.tv_money, "认证可获得钻石奖励")
                    }

                    // The action label is shown by the status branches below; for status 2 it is
                    // hidden and its text is not set.
                    val tv = (holder.getView<View>(R.id.go_auth)) as TextView

                    // status: 0 = not started, 1 = under review, 2 = done
                    if (bean.status == 0) {
                        // Each branch sets both views' visibility, because recycled holders keep
                        // whatever the previous row left.
                        holder.getView<View>(R.id.go_auth).visibility = View.VISIBLE
                        holder.getView<View>(R.id.already_img).visibility = View.GONE

                        if (TextUtils.equals(bean.authNameEn, "WANSHAN_AUTH")) {
                            tv.text = "去完善"
                        }else if (TextUtils.equals(bean.authNameEn, "DASHAN_AUTH")) {
                            tv.text = "去完善"
                        } else {
                            tv.text = "去认证"
                        }
                    } else if (bean.status == 1) {
                        holder.getView<View>(R.id.go_auth).visibility = View.VISIBLE
                        holder.getView<View>(R.id.already_img).visibility = View.GONE
                        tv.text = "审核中"
                    } else if (bean.status == 2) {
                        holder.getView<View>(R.id.already_img).visibility = View.VISIBLE
                        holder.getView<View>(R.id.go_auth).visibility = View.GONE
                    } else {
                        // Any status other than 0, 1 or 2 is shown exactly like status 0.
                        holder.getView<View>(R.id.go_auth).visibility = View.VISIBLE
                        holder.getView<View>(R.id.already_img).visibility = View.GONE
                        if (TextUtils.equals(bean.authNameEn, "WANSHAN_AUTH")) {
                            tv.text = "去完善"
                        }else if (TextUtils.equals(bean.authNameEn, "DASHAN_AUTH")) {
                            tv.text = "去完善"
                        } else {
                            tv.text = "去认证"
                        }
                    }

                    val ll = holder.getView<View>(R.id.ll)
                    ll.setOnClickListener {
                        // The status checked is the one captured when the row was bound, so a row
                        // only becomes tappable or untappable after a refresh rebinds it.
                        if (bean.status == 2 || bean.status == 1) {
                            return@setOnClickListener
                        }
                        // Dispatch is by authNameEn; a name matching none of these branches does
                        // nothing. For REAL_AUTH the screen depends on userDataBean.sex, where "1"
                        // opens RealPersonManActivity and any other value opens
                        // RealPersonAuthActivity.
                        if (bean.authNameEn.equals("EDU_AUTH")) {
                            startActivityForResult(EduAuthActivity::class.java,CODE)
                        } else if (bean.authNameEn.equals("REAL_NAME_AUTH")) {
                            startActivityForResult(ReallyAuthActivity::class.java,CODE)
                        } else if (bean.authNameEn.equals("CAR_AUTH")) {
                            startActivityForResult(CarAuthActivity::class.java,CODE)
                        } else if (bean.authNameEn.equals("HOUSE_AUTH")) {
                            startActivityForResult(HouseAuthActivity::class.java,CODE)
                        } else if (bean.authNameEn.equals("VOICE")) {
                            startActivityForResult(VoiceRecordActivity::class.java,CODE)
                        } else if (bean.authNameEn.equals("REAL_AUTH")) {
                            if ("1" == userDataBean.sex) {
                                startActivityForResult(RealPersonManActivity::class.java,CODE)
                            } else {
                                startActivityForResult(RealPersonAuthActivity::class.java,CODE)
                            }
                        }else if (TextUtils.equals(bean.authNameEn, "WANSHAN_AUTH")) {
                            startActivityForResult(EditDataActivity::class.java,CODE)
                        }else if (TextUtils.equals(bean.authNameEn, "DASHAN_AUTH")) {
                            startActivityForResult(OneKeyHiEditActivity::class.java,CODE)
                        }
                    }
                }
            }

        binding.recyAuth.adapter = baseRVAdapterNear
        binding.recyAuth.layoutManager = LinearLayoutManager(this@MyAuthenticationActivity)
        binding.recyAuth.isNestedScrollingEnabled = false
        // First load of the list, made after the adapter and layout manager are attached.
        getList_2()
        binding.tvRule.setOnClickListener {
            startActivity(Intent(this@MyAuthenticationActivity, AuthRuleActivity::class.java))
        }
    }

    /**
     * Wraps the class in an explicit Intent; a null class throws NullPointerException through the
     * !! before anything is launched.
     */
    fun startActivityForResult(cls: Class<*>?,code:Int) {
        val intent = Intent()
        intent.setClass(this, cls!!)
        startActivityForResult(intent, code)
    }

    /**
     * Posts an empty parameter set with the access token and timestamp flags on, opening the
     * loading dialog first and closing it on both error and success.
     */
    private fun getList_2() {
        val params = HttpParams()
        showLoading("正在加载~~~")
        EasyHttp.post(BaseNetWorkAllApi.APP_AUTH_LIST)
            .accessToken(true)
            .params(params)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    hideLoading()
                }

                override fun onSuccess(t: String) {
                    hideLoading()
                    var bean = Gson().fromJson(t, AuthListBean::class.java)
                    // Only reply code 0 replaces the rows; other codes and network errors leave
                    // the previous rows on screen. A null data or list in a code-0 reply throws
                    // through the !!.
                    if (bean.code == 0) {
                        list.clear()
                        list.addAll(bean.data!!.list!!)
                        baseRVAdapterNear.notifyDataSetChanged()
                    }
                }

            })
    }

    /**
     * Any launched screen that finishes with RESULT_OK triggers a reload, whatever its request
     * code; a cancelled return leaves the list as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i("tag", "----------数据刷新----------")
        if (resultCode == RESULT_OK){
            getList_2()
        }

    }

    fun initData() {

    }
}
