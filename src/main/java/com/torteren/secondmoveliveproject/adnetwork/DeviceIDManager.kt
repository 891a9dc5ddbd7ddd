/*
 * Gathers three device identifiers and caches them in public fields: an OAID from OAIDUtils, a
 * boxId from the SmAntiFraud server-id callback and a UMID polled from UMConfigure.
 * startCollectDeviceId begins the OAID and boxId lookups. The async getters answer at once from a
 * valid cached value, and otherwise they query or wait. boxId and UMID each keep one shared
 * listener field. isValidIdentity is the test every result must pass before it is reported as
 * success.
 */
package com.torteren.secondmoveliveproject.adnetwork

import android.app.Application
import android.util.Log
import com.ishumei.smantifraud.SmAntiFraud
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.utils.OAIDUtils
import com.umeng.commonsdk.UMConfigure
import java.util.Timer
import java.util.TimerTask

object DeviceIDManager {
    private const val TAG = "DeviceIDManager"
    /**
     * Rejected by isValidIdentity, along with empty and all-zero values.
     */
    private const val OAID_NULL = "aaaaaaaa-aaaa-aaaa-aaaa-aaaaaaaaaaaa"
    var oaid: String? = null
    var boxId: String? = null
    var umid: String? = null
    private var umidListener: UmidListener? = null
    private var boxIdListener: SmRiskListener? = null

    interface UmidListener {
        fun onError(errorMsg: String?)
        fun onSuccess(umid: String)
    }
    interface SmRiskListener {
        fun onBoxId(boxId: String)
    }

    interface OaidListener {
        fun onSuccess(oaid: String)
        fun onError(errorMsg: String?)
    }

    fun startCollectDeviceId() {
        fetchOaid()
        fetchBoxId()
    }

    fun getBoxIdAsync(listener: SmRiskListener?) {
        // Replaces any earlier listener. The callback registered in fetchBoxId reads this field
        // when the id arrives, so the listener fires only if startCollectDeviceId has run. The
        // field is never cleared, so a later id would reach the listener again.
        boxIdListener=listener
        if (isValidIdentity(boxId)) {
            boxIdListener?.onBoxId(boxId?:"")
        } else {
            Log.d(TAG, "awaiting boxId")
        }
    }

    fun getOaidAsync(listener: OaidListener?) {
        if (isValidIdentity(oaid)) {
          listener?.onSuccess(oaid?:"")
            return
        }
        val application: Application = BaseAppLication.getInstance()
        OAIDUtils.getOAID(application, object : OAIDUtils.IOAIDCallBack {
            override fun result(oaid: String) {
                // Stores the result even when it is invalid, so the field may hold a rejected
                // value until a later lookup overwrites it.
                this@DeviceIDManager.oaid = oaid
                if (oaid.isNotEmpty()&& isValidIdentity(oaid)){
                    listener?.onSuccess(oaid)
                }else{
                    listener?.onError("oaid invalid: $oaid")
                }
            }
        })
    }

    fun getUmidAsync(listener: UmidListener?) {
        umidListener = listener
        if (!umid.isNullOrEmpty() && isValidIdentity(umid)) {
            umidListener?.onSuccess(umid?:"")
            umidListener = null
            return
        }
        // timer polls every 200 ms, starting at once, and timer2 ends the wait after 5 s.
        // Whichever finishes first cancels the other and nulls umidListener. Because umidListener
        // is a single shared field, a second call made before this one ends swaps the listener
        // that both timers deliver to.
        val timer = Timer()
        val timer2 = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                val umid: String? = UMConfigure.getUMIDString(BaseAppLication.getInstance())
                if (umid != null && isValidIdentity(umid)) {
                    this@DeviceIDManager.umid = umid
                    cancel()
                    timer.cancel()
                    timer2.cancel()
                    umidListener?.onSuccess(umid)
                    umidListener = null
                }
            }
        }, 0, 200)
        timer2.schedule(object : TimerTask() {
            override fun run() {
                timer.cancel()
                Log.d(TAG, "getUmid timeout")
                umidListener?.onError("getUmid timeout")
                umidListener = null
            }
        }, 5000)
    }

    private fun fetchOaid() {
        // Skips the query when a valid OAID is cached. The result is stored unchecked and is
        // reported to no listener.
        if (!isValidIdentity(oaid)) {
            val application: Application = BaseAppLication.getInstance()
            OAIDUtils.getOAID(application, object : OAIDUtils.IOAIDCallBack {
                override fun result(oaid: String) {
                    this@DeviceIDManager.oaid = oaid
                }
            })
        }
    }

    fun isValidIdentity(v: String?): Boolean {
        if (v.isNullOrEmpty() || v == OAID_NULL) return false
        // For example, "0000-0000" becomes "00000000" and is rejected, and "-" becomes empty and
        // is rejected too.
        return v.replace("-", "").any { it != '0' }
    }

    private fun fetchBoxId() {
        SmAntiFraud.registerServerIdCallback(object : SmAntiFraud.IServerSmidCallback {
            override fun onSuccess(id: String) {
                Log.d(TAG, "boxId: $id")
                if (isValidIdentity(id)){
                    boxId = id
                    boxIdListener?.onBoxId(id)
                }

            }
            override fun onError(errCode: Int) {
                Log.e(TAG, "boxId onError: $errCode")
            }
        })

        val app: Application = BaseAppLication.getInstance()
        val smOption = SmAntiFraud.SmOption()
        smOption.organization = app.getString(R.string.sm_appid)
        smOption.appId = "default"
        smOption.publicKey = app.getString(R.string.sm_key)
        smOption.notCollect = HashSet()

        // create runs on its own thread so the caller is not blocked. A failure is only logged,
        // which leaves boxId null.
        Thread {
            if (!SmAntiFraud.create(app, smOption)) {
                Log.e(TAG, "SmAntiFraud.create failed")
            }
        }.start()
    }
}
