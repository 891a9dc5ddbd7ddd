/*
 * Shows the daily sign-in calendar built from a SignBean.DataBean: the streak count in highlighted
 * text, and the day list in a four-column grid whose last cell is double width. Tapping sign-in
 * asks SignInVM for the request, and its signInResult LiveData drives the outcome: success opens
 * DialogSignInResult and closes this dialog, while failure toasts the server message. Closing
 * posts ShowRecommendEvent on EventBus.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.AlertDialog
import android.text.Html
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.torteren.secondmoveliveproject.adapter.SignInAdapter
import com.torteren.secondmoveliveproject.bean.SignBean
import com.torteren.secondmoveliveproject.databinding.DialogSignInBinding
import com.torteren.secondmoveliveproject.event.ShowRecommendEvent
import com.torteren.secondmoveliveproject.presenter.SignInVM
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import org.greenrobot.eventbus.EventBus

class DialogSignIn(context: FragmentActivity,signBean:SignBean.DataBean) {
    var context:FragmentActivity
    var binding:DialogSignInBinding
    var dialog:AlertDialog
    var vm= SignInVM()
    var adapter:SignInAdapter
    init {
        this.context = context
        this.binding = DialogSignInBinding.inflate(this.context.layoutInflater)
        dialog = DialogUtils.showNormalDialog(this.context,binding.root,20,false)

        binding.ivClose.setOnClickListener {
            EventBus.getDefault().post(ShowRecommendEvent())
            dialog.dismiss()
        }
        //已连续签到
        binding.tvSignInCount.text = Html.fromHtml("<html>已连续签到<font color='#FFE311'>${signBean.onDay}</font>天</html>")

        adapter = SignInAdapter(signBean.list as ArrayList<SignBean.DataBean.ListBean>)
        adapter.onDay = signBean.onDay
        binding.rvSignIn.adapter = adapter
        binding.rvSignIn.layoutManager = GridLayoutManager(this.context,4).apply {
            // With 7 days, positions 0–5 take one column and position 6 takes two, so the grid
            // fills rows of 4 and then 2 + 2.
            this.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // 最后一项占两列
                override fun getSpanSize(position: Int): Int =
                    if (position == this@DialogSignIn.adapter.itemCount - 1) 2 else 1
            }
        }
        binding.ivSignIn.setOnClickListener {
            vm.requestSignIn()
        }

        // A code of 0 counts as success; any other code shows the server's msg and keeps this
        // dialog open for another try.
        vm.signInResult.observeForever {
            if(it.code == 0){
                DialogSignInResult(this@DialogSignIn.context,it.data).dialog.show()
                dialog.dismiss()
            }else{
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
    }
}
