/*
 * Shows a matching dialog that starts a TRTC room and then steps aside while the match runs.
 * Tapping match checks camera and microphone permissions and the call state, then asks IMActVM to
 * create a room. The createRoomResult observer joins that room, sets the matching flag on the
 * shared TRTCHelper instance and hides the dialog. Hiding keeps the matching state; dismissing
 * runs a listener that clears it and notifies the host through IClickListener.delRoom. Meanwhile
 * HomeListVM fetches recommended users to fill six avatar slots, and a background image spins
 * endlessly.
 */
package com.torteren.secondmoveliveproject.dialog

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ScreenUtils
import com.by.im.utils.TRTCHelper
import com.torteren.secondmoveliveproject.bean.NearbyPeopleBean
import com.torteren.secondmoveliveproject.bean.TRTCCreateRoomBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.databinding.DialogManMatchBinding
import com.torteren.secondmoveliveproject.presenter.HomeListVM
import com.torteren.secondmoveliveproject.presenter.IMActVM
import com.torteren.secondmoveliveproject.utils.GlideUtils
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper
import com.galsabex.common.QyCommon

class ManMatchDialog(var act: Activity) {
    var dialog: AlertDialog
    var binding: DialogManMatchBinding
    private lateinit var imActVM: IMActVM
    private lateinit var homeListVM: HomeListVM
   var iClickListener: IClickListener? = null

    init {
        binding = DialogManMatchBinding.inflate(act.layoutInflater)
        dialog = DialogUtils.showNormalDialog(act, binding.root, 0, false)
        initVM()
        // While a match is running, the dialog is only hidden. This keeps it alive and skips the
        // dismiss listener, so the matching state survives; otherwise the dialog is dismissed.
        binding.ivZoom.setOnClickListener {
            if (TRTCHelper.getInstance().isMatching){
                iClickListener?.zoomMatch()
                dialog.hide()
            }else{
                dialog.dismiss()
            }
        }
        binding.ivClose.setOnClickListener {
            dialog.dismiss()
        }
        binding.tvMatch.setOnClickListener {
            // Both camera and microphone permissions are needed. If either is missing, both are
            // requested with request code 100 and nothing else happens here, so the user must tap
            // again after granting; the result goes to the activity's permission callback.
            if (ContextCompat.checkSelfPermission(
                    act, Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                    act, Manifest.permission.RECORD_AUDIO
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                val permissions = arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
                )
                ActivityCompat.requestPermissions(act, permissions, 100)
            } else {
                // A match is refused while a single call is active or incoming calls are being
                // rejected; both cases show the same toast.
                if (TRTCHelper.getInstance().isSingleCalling) {
                    ToastshowUtils.showToastSafe("您正在通话中")
                    return@setOnClickListener
                }
                if (QyCommon.rejectIncomingCall) {
                    ToastshowUtils.showToastSafe("您正在通话中")
                    return@setOnClickListener
                }
                val userBean = UserBeanHelper.getUserBean(act)
                val userInfoBean = userBean.data
                // Room creation is asynchronous, and its outcome arrives through the
                // createRoomResult observer registered in initVM.
                imActVM.imRoomCreate(userInfoBean.id, userInfoBean.tengxuncode.toInt())
            }
        }
        // Runs on dismiss only, not on hide. It ends matching and calls delRoom, and it clears the
        // room signature and the call-rejection flag only when TRTCHelper has no other user id.
        dialog.setOnDismissListener {
            TRTCHelper.getInstance().isMatching = false
            if (TextUtils.isEmpty(TRTCHelper.getInstance().otherUserId)){
                QyCommon.rejectIncomingCall = false
                TRTCHelper.getInstance().roomSig = null
            }
            iClickListener?.delRoom()
        }
        // Syncs the buttons with the current matching flag on the shared TRTCHelper instance.
        setBtnShow()
        // The background starts enlarged by 1.2 on both axes before it begins rotating.
        binding.ivAnimBg.scaleX = 1.2f
        binding.ivAnimBg.scaleY = 1.2f
        animScaleIn()
        //判断免费匹配
        if (UserBeanHelper.getUserBean(act).data.freetime != 0){
            // A non-zero freetime on the stored user shows the free badge; zero hides it.
            binding.ivFree.visibility = View.VISIBLE
        }else{
            binding.ivFree.visibility = View.GONE
        }
    }

    /**
     * Creates both view models and subscribes with observeForever, so results are delivered
     * without any lifecycle owner. The recommend request at the end fires as soon as the dialog is
     * built.
     */
    private fun initVM() {
        imActVM = IMActVM()
        homeListVM = HomeListVM()
        val createRoomResult = imActVM.createRoomResult
        createRoomResult.observeForever { bean: WrapperBean<TRTCCreateRoomBean> ->
            if (bean.code == 0) {
                // On success, the room id and signature are stored on TRTCHelper before joining
                // with the user's tengxuncode as the user id. Matching is then flagged, the
                // buttons are updated and the dialog is hidden rather than dismissed, so the
                // dismiss cleanup does not run. Any non-zero code only shows the server message.
                TRTCHelper.getInstance().roomId = bean.data.roomId
                TRTCHelper.getInstance().roomSig = bean.data.userSig
                TRTCHelper.getInstance().joinRoom(
                    "" + UserBeanHelper.getUserBean(
                        act
                    ).data.tengxuncode, bean.data.userSig, bean.data.roomId
                )
                iClickListener?.createRoom()

                TRTCHelper.getInstance().isMatching = true
                setBtnShow()
                iClickListener?.zoomMatch()
                dialog.hide()
            }else{
                ToastshowUtils.showToastSafe(bean.msg)
            }
        }
        val recommendListResult = homeListVM.recommendListResult
        recommendListResult.observeForever { listResultBean: WrapperBean<ArrayList<NearbyPeopleBean.DataBean>> ->
            if (listResultBean.code == 0 && listResultBean.data.size >= 6) {
                // Avatars load only when the request succeeds with at least six entries. With five
                // entries nothing changes; with eight, only the first six icons are used.
                val lists = ArrayList<String>()
                for (homeListBean in listResultBean.data) {
                    lists.add(homeListBean.usericon)
                }
                loadRecommendAvatar(lists)
            }
        }
        homeListVM.getRecommendList(1)
    }

    private fun loadRecommendAvatar(lists: ArrayList<String>) {
        // Reads indexes 0 to 5, relying on the caller's check that the list holds at least six
        // items.
        GlideUtils.loadNormal(lists[0], binding.ivAvatar1)
        GlideUtils.loadNormal(lists[1], binding.ivAvatar2)
        GlideUtils.loadNormal(lists[2], binding.ivAvatar3)
        GlideUtils.loadNormal(lists[3], binding.ivAvatar4)
        GlideUtils.loadNormal(lists[4], binding.ivAvatar5)
        GlideUtils.loadNormal(lists[5], binding.ivAvatar6)
    }

    private fun setBtnShow(){
        // While matching, the function area goes INVISIBLE (keeping its space), the match button
        // is disabled and the matching indicator shows; the else branch reverses all three.
        if (TRTCHelper.getInstance().isMatching) {
            binding.clFunction.visibility = View.INVISIBLE
            binding.tvMatch.isEnabled = false
            binding.ivMatching.visibility = View.VISIBLE
        } else {
            binding.clFunction.visibility = View.VISIBLE
            binding.tvMatch.isEnabled = true
            binding.ivMatching.visibility = View.GONE
        }
    }
    private fun animScaleIn() { //旋转动画
        val x: Float
        val y: Float
        val viewWidth: Int = ScreenUtils.getScreenWidth()
        // The pivot is given in the view's own pixels at half the screen width on both axes. On a
        // 1080-pixel-wide screen it is (540, 540), which centres the spin on a square view as wide
        // as the screen.
        x = viewWidth.toFloat() / 2
        y = x //以自身为旋转中心
        val rotateAnimation = RotateAnimation(
            0f,
            -360f,
            x,
            y
        )
        // One full counter-clockwise turn every 5000 ms, restarting forever.
        rotateAnimation.duration = 5000
        rotateAnimation.repeatMode = Animation.RESTART
        rotateAnimation.repeatCount = Animation.INFINITE

        // Passing true makes the set's LinearInterpolator apply to its child, giving a constant
        // rotation speed.
        val as1 = AnimationSet(true)
        as1.interpolator = LinearInterpolator() //匀速
        as1.addAnimation(rotateAnimation)
        binding.ivAnimBg.startAnimation(as1)
    }

    /**
     * Host callbacks: createRoom after a room is joined, delRoom on every dismiss, and zoomMatch
     * whenever the dialog hides itself for a running match.
     */
    interface IClickListener {
        fun createRoom()
        fun delRoom()
        fun zoomMatch()
    }
}
