/*
 * Shows a list of limited-time tasks, lets the user act on each one, and shows the accumulated
 * time for the first task. onCreate sets up a sign-in result observer and then the views, and the
 * view setup starts the task list request. When that request succeeds, the adapter is filled and a
 * second request fetches progress for the first task's code. The loading indicator shown before
 * the list request stays up through that progress request, and is hidden earlier only when the
 * chain stops. A tapped task either opens a screen chosen by its jumpType or claims its reward,
 * and a successful claim reloads the whole list.
 */
package com.torteren.secondmoveliveproject.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.activity.dongtai.ReleaseDynamicNewActivity
import com.torteren.secondmoveliveproject.activity.home.WebViewActivity
import com.torteren.secondmoveliveproject.activity.mine.EditDataActivity
import com.torteren.secondmoveliveproject.activity.mine.RealPersonAuthActivity
import com.torteren.secondmoveliveproject.activity.mine.RechargeActivity
import com.torteren.secondmoveliveproject.activity.mine.VipNewActivity
import com.torteren.secondmoveliveproject.activity.mine.auth.ReallyAuthActivity
import com.torteren.secondmoveliveproject.adapter.LimitTaskListAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.MineRenWuDataBean
import com.torteren.secondmoveliveproject.databinding.ActLimitTaskBinding
import com.torteren.secondmoveliveproject.dialog.CheckUpDialog
import com.torteren.secondmoveliveproject.dialog.DialogSignInResult
import com.torteren.secondmoveliveproject.presenter.SignInVM
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException

import org.json.JSONObject

class LimitTaskAct : BaseActivityNew() {

    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate, so every
     * later use of binding refers to that same view tree.
     */
    private val binding by lazy { ActLimitTaskBinding.inflate(layoutInflater) }

    /**
     * Every entry is cast to MineRenWuDataBean.TaskItemBean when read, so the list must hold only
     * that type.
     */
    private val mAdapter by lazy { LimitTaskListAdapter() }

    /**
     * Assigned in initVM, which runs before initView, so nothing may read it before onCreate has
     * reached that point.
     */
    private lateinit var signInVM: SignInVM


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        statusBar(true)

        // Order matters: the observer is registered before initView starts any network work.
        initVM()
        initView()
    }

    private fun initVM() {
        signInVM = SignInVM()
        // The observer is tied to this activity's lifecycle. On code 0 it needs data to be
        // non-null because of the !!, and otherwise it shows the server's msg as a toast.
        signInVM.getSignInResult().observe(this) {
            hideLoading()
            if (it.code == 0) {
                val make = DialogSignInResult(this, it.data!!)
                make.dialog.show()
            } else ToastshowUtils.showToastSafe(it.msg)
        }
    }

    private fun initView() {
        binding.rlBackWhite.setOnClickListener { finish() }
        val rlRightBtn = binding.rlRightBtn
        // The rule button is hidden only when sex equals "1". TextUtils.equals returns false for a
        // null sex, so in that case the button stays visible.
        rlRightBtn.visibility =
            if (TextUtils.equals(userDataBean.sex, "1")) View.GONE else View.VISIBLE
        rlRightBtn.setOnClickListener {
            getConfigData()
        }
        val rvLimitTaskList = binding.rvLimitTaskList
        rvLimitTaskList.layoutManager = LinearLayoutManager(this)
        rvLimitTaskList.adapter = mAdapter
        // The id must be registered here so that taps on that child view reach the child click
        // listener set below.
        mAdapter.addChildClickViewIds(R.id.tv_itemOnclick)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_itemOnclick) {
                // The position comes from the adapter, so it indexes the same data list the row
                // was built from.
                val bean = mAdapter.data[position] as MineRenWuDataBean.TaskItemBean
                // An uncompleted task navigates. A completed task that is not yet received claims
                // its reward. Any other combination, such as completed and received, does nothing.
                if (bean.isCompleted == 0) {
                    val jumpType = bean.jumpType
                    // A jumpType that matches none of these strings, including null, falls through
                    // without any action.
                    when (jumpType) {
                        "real_auth" -> {
                            startActivity(
                                Intent(
                                    this@LimitTaskAct,
                                    RealPersonAuthActivity::class.java
                                )
                            )
                        }

                        "recharge" -> {
                            startActivity(
                                Intent(
                                    this@LimitTaskAct,
                                    RechargeActivity::class.java
                                )
                            )
                        }

                        "profile" -> {
                            startActivity(
                                Intent(
                                    this@LimitTaskAct,
                                    EditDataActivity::class.java
                                )
                            )
                        }

                        "h5" -> {
                            // The H5 task passes its jumpUrl and its taskName to the web screen as
                            // the "url" and "title" extras.
                            startActivity(
                                Intent(
                                    this@LimitTaskAct,
                                    WebViewActivity::class.java
                                ).putExtra(
                                    "url",
                                    bean.jumpUrl
                                ).putExtra("title", bean.taskName)
                            )
                        }

                        "vip" -> {
                            startActivity(
                                Intent(
                                    this@LimitTaskAct,
                                    VipNewActivity::class.java
                                )
                            )
                        }

                        "home" -> {
                            // MainActivity gets "task" set to "home" here ("chat" for message),
                            // and this screen closes so the user lands on that tab.
                            startActivity(
                                Intent(
                                    this@LimitTaskAct,
                                    MainActivity::class.java
                                ).putExtra("task", "home")
                            )
                            finish()
                        }

                        "identity_auth" -> {
                            startActivity(
                                Intent(
                                    this@LimitTaskAct,
                                    ReallyAuthActivity::class.java
                                )
                            )
                        }

                        "message" -> {
                            startActivity(
                                Intent(
                                    this@LimitTaskAct,
                                    MainActivity::class.java
                                ).putExtra("task", "chat")
                            )
                            finish()
                        }

                        "dynamic" -> {
                            startActivity(
                                Intent(
                                    this@LimitTaskAct,
                                    ReleaseDynamicNewActivity::class.java
                                )
                            )
                        }
                    }
                } else if (bean.isCompleted == 1 && bean.isReceived == 0) {
                    // The claim is made by the record id, not by the task code.
                    claimYourMissionReward(bean.recordId)
                }
            }
        }
        // The first load happens once, at the end of view setup.
        getLimitTaskListData()
    }

    /**
     * 获取任务列表数据
     */
    private fun getLimitTaskListData() {
        // This indicator is hidden either by getTaskProgress or by one of the early exits below,
        // never at the end of this method.
        showLoading("加载中...")
        // A POST with type "1", sending the access token and a timestamp.
        EasyHttp.post(BaseNetWorkAllApi.APP_GET_USER_TASKS)
            .params("type", "1")
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String?>() {
                override fun onError(e: ApiException) {
                    // A network error ends the chain here, so the indicator is hidden and the list
                    // is left as it was.
                    Log.i("=====限时任务列表=onError==", e.message + "==")
                    hideLoading()
                }

                override fun onSuccess(s: String?) {
                    Log.i("=====限时任务列表=onSuccess==", s + "==")
                    try {
                        // The response is parsed twice: once as JSONObject to check code, then
                        // with Gson to get the typed list at data.limitedTask.
                        val json = JSONObject(s)
                        if (json.getInt("code") == 0) {
                            val listBeanList =
                                Gson().fromJson(s, MineRenWuDataBean::class.java).data.limitedTask
                            mAdapter.setNewInstance(listBeanList)
                            mAdapter.notifyDataSetChanged()
                            // Only the first task's taskCode is used for progress. With an empty
                            // list no second request runs, so the indicator is hidden here and
                            // zero minutes are shown.
                            if (mAdapter.data.size > 0) {
                                val bean = mAdapter.data[0] as MineRenWuDataBean.TaskItemBean
                                getTaskProgress(bean.taskCode)
                            } else {
                                hideLoading()
                                binding.tvCumulativeDuration.text =
                                    "当前累计时长：0分钟"
                            }
                        } else {
                            ToastshowUtils.showToastSafe(json.getString("msg"))
                            hideLoading()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        hideLoading()
                    }
                }
            })
    }

    /**
     * 获取任务进度
     *
     */
    private fun getTaskProgress(taskCode: String) {
        // No showLoading here, because the caller's indicator is still visible and is hidden by
        // both callbacks below.
        EasyHttp.get(BaseNetWorkAllApi.GET_TASK_PROGRESS)
            .params("taskCode", taskCode)
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String?>() {
                override fun onError(e: ApiException) {
                    hideLoading()
                    Log.i("=====获取配置=onError==", e.message + "==")
                }

                override fun onSuccess(s: String?) {
                    hideLoading()
                    Log.i("=====获取配置=onSuccess==", s + "==")
                    try {
                        val json = JSONObject(s)
                        if (json.getInt("code") == 0) {
                            // data is read as an int and divided by 60 with integer division. For
                            // example, 150 shows 2 minutes, 59 shows 0, and 0 or a negative value
                            // takes the else branch and also shows 0.
                            val time = json.getInt("data")
                            if (time > 0) {
                                val realTime = time / 60
                                binding.tvCumulativeDuration.text =
                                    "当前累计时长：" + realTime + "分钟"
                            } else {
                                binding.tvCumulativeDuration.text =
                                    "当前累计时长：0分钟"
                            }
                        } else {
                            // Prefixing "" turns the msg value into a new string before it is
                            // shown.
                            ToastshowUtils.showToastSafe("" + json.getString("msg"))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }


    /**
     * 获取配置
     *
     */
    private fun getConfigData() {
        showLoading("加载中...")
        // A GET for the config key "task_limit_rule". Its data string is passed unchanged to
        // ruleDialog.
        EasyHttp.get(BaseNetWorkAllApi.GET_SYSTEM_CONFIG)
            .params("key", "task_limit_rule")
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String?>() {
                override fun onError(e: ApiException) {
                    hideLoading()
                    Log.i("=====获取配置=onError==", e.message + "==")
                }

                override fun onSuccess(s: String?) {
                    hideLoading()
                    Log.i("=====获取配置=onSuccess==", s + "==")
                    try {
                        val json = JSONObject(s)
                        if (json.getInt("code") == 0) {
                            val str = json.getString("data")
                            // The dialog opens only on code 0. Errors either toast or are only
                            // logged.
                            ruleDialog(str)
                        } else {
                            ToastshowUtils.showToastSafe("" + json.getString("msg"))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    private fun ruleDialog(contentStr: String) {
        // requestWindowFeature has to come before setContentView on an Android dialog, otherwise
        // the no-title request fails.
        val dialog = CheckUpDialog(this, R.style.MyDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_rule_layout)
        // Back and outside taps do not close it. Only the button below dismisses it.
        dialog.setCancelable(false)
        // Each !! throws if dialog_rule_layout lacks the given id.
        val tvTitle = dialog.findViewById<TextView>(R.id.tv_dialog_title)!!
        tvTitle.text = "限时任务规则"
        val tvContent = dialog.findViewById<TextView>(R.id.tv_dialog_content)!!
        tvContent.text = contentStr
        val tvButtonOk = dialog.findViewById<TextView>(R.id.tv_btn)!!
        tvButtonOk.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * 领取任务奖励
     *
     */
    private fun claimYourMissionReward(recordId: Int) {
        // Starts its own indicator, because this runs from a tap with nothing else pending.
        showLoading("加载中...")
        EasyHttp.get(BaseNetWorkAllApi.CLAIM_THE_TASK)
            .params("recordId", recordId.toString())
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String?>() {
                override fun onError(e: ApiException) {
                    Log.i("=====领取奖励=onError==", e.message + "==")
                    hideLoading()
                }

                override fun onSuccess(s: String?) {
                    // Hidden before a possible reload, and getLimitTaskListData shows it again
                    // straight away.
                    hideLoading()
                    Log.i("=====领取奖励=onSuccess==", s + "==")
                    try {
                        val json = JSONObject(s)
                        if (json.getInt("code") == 0) {
                            // A successful claim reloads the list and progress, so the row's
                            // completed and received state comes from the server and is not
                            // patched locally.
                            getLimitTaskListData()
                        } else {
                            // A failed claim leaves the list unchanged and only shows the server's
                            // message.
                            ToastshowUtils.showToastSafe(json.getString("msg"))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }


}
