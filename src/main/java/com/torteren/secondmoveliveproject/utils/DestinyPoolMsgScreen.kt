/*
 * Plays queued messages one at a time in a banner that scrolls from right to left over ten
 * seconds. showEnter adds a bean to the queue and, if nothing is running, formats the head with
 * tipXQuan, starts the animator and removes that head from the queue. The animator's end listener
 * clears startAnim and calls showEnter with no data until the queue is empty, then hides the
 * banner. The queue, the flag and the animator are object-wide state shared by every caller.
 */
package com.torteren.secondmoveliveproject.utils

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.bean.DestinyPoolMsgBean

object DestinyPoolMsgScreen {

    /**
     * First-in, first-out queue of pending messages; the head is removed only after its animation
     * has started.
     */
    private var pushList = ArrayList<DestinyPoolMsgBean>()
    /**
     * True while a banner is scrolling; while it is set, showEnter only adds to the queue.
     */
    var startAnim = false
    var obj : ObjectAnimator? = null

    /**
     * With data left null, nothing is added and the call only tries to start the next queued
     * message, which is how the end listener keeps the chain going.
     */
    fun showEnter(act: Activity, ll_pp: TextView, tvScreen: TextView, data : DestinyPoolMsgBean? = null){
        if(data != null) pushList.add(data)

        if(!startAnim){
            if(pushList.isNotEmpty()){
                startAnim = true
                val dataBean = pushList[0]

                tvScreen.text = tipXQuan(
                    act,
                    "恭喜",
                    dataBean.userNick,
                    "和",
                    "${dataBean.otherNick}"
                )

                tvScreen.width = 1200
                // A new animator is built only when none exists or the banner is not shown;
                // otherwise the existing one, with its listener already attached, is restarted for
                // the next message.
                if(!ll_pp.isShown || obj == null){
                    ll_pp.visibility = View.VISIBLE
                    // The banner starts 300dp to the right of its laid-out position and ends 300dp
                    // to the left; at density 3 that is +900px to -900px.
                    val offScreen = SizeUtils.dp2px(300f).toFloat()
                    obj = ObjectAnimator.ofFloat(ll_pp,"translationX", offScreen, -offScreen)
                    obj!!.duration = 10000
                    obj!!.setTarget(ll_pp)
                    // When one message has scrolled past, show the next queued one
                    obj!!.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}

                        override fun onAnimationEnd(animation: Animator) {
                            startAnim = false
                            if (pushList.isNotEmpty()) {
                                showEnter(act, ll_pp, tvScreen)
                            } else {
                                // Once the queue is empty, the banner is hidden and the animator
                                // is cleared, so the next showEnter builds a fresh one.
                                ll_pp.visibility = View.GONE
                                obj = null
                            }
                        }

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                }
                obj!!.start()
                // The head is removed after start(), so the text set above belongs to the message
                // that is now scrolling.
                pushList.removeAt(0)
            }
        }
    }

    /**
     * Joins five pieces in order: the prefix, fromUser, the joiner, toUser and a fixed closing
     * phrase. Both names are coloured with colour1 and the final fixed word with colour2.
     */
    fun tipXQuan(
        act: Activity,
        startContent: String,
        fromUser: String,
        centerContent: String,
        toUser: String
    ): SpannableStringBuilder {
        val ssb = SpannableStringBuilder(startContent)
        ssb.append(
            SpannableString(fromUser).apply {
                setSpan(ForegroundColorSpan(ContextCompat.getColor(act, R.color.destiny_pool_msg_color1)), 0, fromUser.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        )
        ssb.append(centerContent)
        ssb.append(SpannableString(toUser).apply {
            setSpan(ForegroundColorSpan(ContextCompat.getColor(act, R.color.destiny_pool_msg_color1)), 0, toUser.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        })
        ssb.append("开通了")
        ssb.append(SpannableString("小众搭子").apply {
            setSpan(ForegroundColorSpan(ContextCompat.getColor(act, R.color.destiny_pool_msg_color2)), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        })
        return ssb
    }

    /**
     * Uses the same layout as tipXQuan, but the text before the last word and the colour2 closing
     * word come from the caller.
     */
    fun scrollScreenMsg(
        act: Activity,
        startContent: String,
        fromUser: String,
        centerContent: String,
        toUser: String,
        endStrDes: String,
        endStr: String
    ): SpannableStringBuilder {
        val ssb = SpannableStringBuilder(startContent)
        ssb.append(
            SpannableString(fromUser).apply {
                setSpan(ForegroundColorSpan(ContextCompat.getColor(act, R.color.destiny_pool_msg_color1)), 0, fromUser.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        )
        ssb.append(centerContent)
        ssb.append(SpannableString(toUser).apply {
            setSpan(ForegroundColorSpan(ContextCompat.getColor(act, R.color.destiny_pool_msg_color1)), 0, toUser.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        })
        ssb.append(endStrDes)
        ssb.append(SpannableString(endStr).apply {
            setSpan(ForegroundColorSpan(ContextCompat.getColor(act, R.color.destiny_pool_msg_color2)), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        })
        return ssb
    }

}
