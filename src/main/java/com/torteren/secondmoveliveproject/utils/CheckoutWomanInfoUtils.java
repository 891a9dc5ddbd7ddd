/*
 * Gates user actions behind profile and reply checks, each guarded by its own time-window debounce
 * kept in static timestamps. For users whose sex is not 1, checkout first runs
 * checkoutCertification, then collects which profile items are missing and opens either
 * OneKeyHiEditActivity or MyAuthenticationActivity; checkoutOneKeyHi and checkoutVideo repeat
 * single parts of that test. The chat checks share one timestamp and show a dismiss-only dialog
 * through showTip when the other side has not replied. Return meanings differ: checkout and
 * checkoutCertification return true when the caller should stop, while the others return true when
 * the action may go ahead.
 */
package com.torteren.secondmoveliveproject.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.torteren.secondmoveliveproject.activity.mine.CertificationAuditActivity;
import com.torteren.secondmoveliveproject.activity.mine.EditDataActivity;
import com.torteren.secondmoveliveproject.activity.mine.auth.MyAuthenticationActivity;
import com.torteren.secondmoveliveproject.activity.onekeyHi.OneKeyHiEditActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.dialog.DialogNormalNew;
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper;
import com.galsabex.common.QyCommon;

public class CheckoutWomanInfoUtils {

    /**
     * Debounce windows in milliseconds: 800 for checkout, 200 for the chat, certification and
     * video checks, 300 for the one-key greeting check.
     */
    private static final long TIME = 800;
    private static final long TIME_CHAT = 200;
    private static final long TIME_CHAT_HI = 300;

    /**
     * Last accepted time per debounce channel; starting at 0, the first call of each channel
     * passes because currentTimeMillis is far larger than any window.
     */
    private static long lastClickTime;
    private static long lastClickTimeChat;
    private static long lastClickTimeCertification;
    private static long lastClickTimeChatHI;
    private static long lastClickTimeVideo;

    /**
     * Returns true when called within 800 ms of the last accepted call; the timestamp is updated
     * only on accepted calls, so a burst of taps does not extend the window. Example: accepted at
     * 1000, a call at 1500 gives 500 < 800 and is rejected, and a call at 1900 gives 900, so it is
     * accepted and 1900 is stored.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Shared by chatCheckout, chatCheckoutVideo and chatCheckoutSay, so a pass through any one of
     * them blocks all three for 200 ms.
     */
    public static boolean isFastDoubleClickChat() {
        long time = System.currentTimeMillis();
        if (time - lastClickTimeChat < TIME_CHAT) {
            return true;
        }
        lastClickTimeChat = time;
        return false;
    }

    /**
     * Same scheme with a 300 ms window, used only by checkoutOneKeyHi.
     */
    public static boolean isFastDoubleClickChatHi() {
        long time = System.currentTimeMillis();
        if (time - lastClickTimeChatHI < TIME_CHAT_HI) {
            return true;
        }
        lastClickTimeChatHI = time;
        return false;
    }

    /**
     * Uses the 200 ms window but its own timestamp, so it does not interfere with the chat checks.
     */
    public static boolean isFastDoubleCertification() {
        long time = System.currentTimeMillis();
        if (time - lastClickTimeCertification < TIME_CHAT) {
            return true;
        }
        lastClickTimeCertification = time;
        return false;
    }

    public static boolean isFastDoubleVideo() {
        long time = System.currentTimeMillis();
        if (time - lastClickTimeVideo < TIME_CHAT) {
            return true;
        }
        lastClickTimeVideo = time;
        return false;
    }

    /**
     * Reset on each checkout pass and set when the avatar or video wall label is added to the tip
     * text.
     */
    private static boolean basicInfo;

    /**
     * Returns true when the caller should stop: on a rejected debounce, when certification
     * redirected, or when a sex 2 user has a missing item and has been sent to an editing screen;
     * otherwise false.
     */
    public static boolean checkout(Activity activity) {
        if (isFastDoubleClick()) {
            return true;
        }

        //如果未认证就进入认证界面
        if (checkoutCertification(activity)) return true;

        basicInfo = false;
        //sex 1男 2女
        if (UserBeanHelper.getUserBean(activity).getData().getSex() == 2) {
            MinePersonalBean.DataBean data = UserBeanHelper.getUserBean(activity).getData();
            if (data == null) return true;
            // Each missing item appends its label followed by a full-width comma; the result
            // equals the greeting label alone only when avatar and video wall are both in order,
            // which decides the target screen below.
            String tips = "";
            // The avatar counts as missing while it still equals QyCommon.DEFAULT_WOMAN_AVATAR.
            if (TextUtils.equals(data.getPic(), QyCommon.DEFAULT_WOMAN_AVATAR)) {
                basicInfo = true;
                tips += "头像，";
            }
            // The video wall counts as missing when empty, and also when present but with
            // videostate other than 0 or 1.
            if (TextUtils.isEmpty(data.video)) {
                tips += "视频墙，";
                basicInfo = true;
            } else if (data.videostate != 0 && data.videostate != 1) {
                tips += "视频墙，";
                basicInfo = true;
            }

            // oneChatstate 0 adds the greeting label but does not set basicInfo.
            if (data.oneChatstate == 0) {
                tips += "一键搭讪，";
            }

            if (!TextUtils.isEmpty(tips)) {

                // Only the greeting item missing opens OneKeyHiEditActivity; any avatar or video
                // item opens MyAuthenticationActivity instead, even if the greeting is also
                // missing.
                if (TextUtils.equals(tips, "一键搭讪，")) {
                    activity.startActivity(new Intent(activity, OneKeyHiEditActivity.class));
                } else {
                    Intent faceIntent = new Intent(activity, MyAuthenticationActivity.class);
                    activity.startActivity(faceIntent);
                }
                return true;
            }
        }


        return false;
    }


    /**
     * Dialog with the cancel button hidden and a confirm button that only dismisses it; used by
     * the chat checks.
     */
    private static void showTip(FragmentActivity activity, String s) {
        DialogNormalNew dialogNormal = new DialogNormalNew(activity);
        dialogNormal.hintCancel();
        dialogNormal.setData("温馨提示", s);
        dialogNormal.getBinding().tvConfirm.setOnClickListener((v) -> {
            dialogNormal.getDialog().dismiss();
        });
        dialogNormal.getDialog().show();
    }


    /**
     * 检查是否符合一键搭讪发起条件
     *
     * @return true = 跳转界面, false = 不跳转界面
     */
    public static boolean checkoutOneKeyHi(Activity activity) {
        MinePersonalBean.DataBean data = UserBeanHelper.getUserBean(activity).getData();
        if (data == null) {
            return false;
        }

        //1 = 男
        if (data.getSex() == 1) {
            return true;
        }

        // The debounce applies only after the sex test, so users with sex 1 are never throttled
        // here; a rejected tap returns false.
        if (isFastDoubleClickChatHi()) {
            return false;
        }

        // oneChatstate 0 sends the user to set up the greeting and blocks the action by returning
        // false; any other value allows it.
        if (data.oneChatstate == 0) {
            activity.startActivity(new Intent(activity, OneKeyHiEditActivity.class));
            return false;
        }

        return true;
    }

    /**
     * Returns true for sex 1, otherwise only when the video wall is present with videostate 0 or
     * 1. With needToast false the failures just return false; with true a dialog whose confirm
     * button opens EditDataActivity is shown as well.
     */
    public static boolean checkoutVideo(FragmentActivity activity, boolean needToast) {
        MinePersonalBean.DataBean data = UserBeanHelper.getUserBean(activity).getData();
        if (data == null) {
            return false;
        }

        //1 = 男
        if (data.getSex() == 1) {
            return true;
        }
        // A rejected debounce returns false without any dialog.
        if (isFastDoubleVideo()) {
            return false;
        }
        if (TextUtils.isEmpty(data.video)) {
            if (needToast) {
                DialogNormalNew dialogNormalNew = new DialogNormalNew(activity);
                dialogNormalNew.setData("温馨提示", "请完善视频墙");
                dialogNormalNew.getBinding().tvConfirm.setText("去完善");
                dialogNormalNew.getBinding().tvCancel.setText("取消");
                dialogNormalNew.getBinding().tvConfirm.setOnClickListener(v -> {
                    activity.startActivity(new Intent(activity, EditDataActivity.class));
                    dialogNormalNew.getDialog().dismiss();
                });
                dialogNormalNew.getDialog().show();
            }
            return false;
        } else if (data.videostate != 0 && data.videostate != 1) {
            if (needToast) {
                DialogNormalNew dialogNormalNew = new DialogNormalNew(activity);
                dialogNormalNew.setData("温馨提示", "视频墙被驳回,请重新上传");
                dialogNormalNew.getBinding().tvConfirm.setText("去完善");
                dialogNormalNew.getBinding().tvCancel.setText("取消");
                dialogNormalNew.getBinding().tvConfirm.setOnClickListener(v -> {
                    activity.startActivity(new Intent(activity, EditDataActivity.class));
                    dialogNormalNew.getDialog().dismiss();
                });
                dialogNormalNew.getDialog().show();
            }
            return false;
        }
        return true;
    }


    /**
     * Returns false on a debounce hit or when the relevant reply state is 0; isVideo chooses
     * whether replyState or videoReplyState is tested and the other is ignored. Example:
     * replyState 1, videoReplyState 0, isVideo false passes.
     */
    public static boolean chatCheckout(FragmentActivity activity, int replyState, int videoReplyState, boolean isVideo) {
        if (isFastDoubleClickChat()) {
            return false;
        }

        if (replyState == 0 && !isVideo) {
            showTip(activity, "对方未回复，回复后才可以进行社交。");
            return false;
        } else if (videoReplyState == 0 && isVideo) {
            showTip(activity, "等对方回复，才可发起视频通话。");
            return false;
        }

        return true;
    }

    /**
     * An empty or null reason falls back to the built-in wait-for-reply text.
     */
    public static boolean chatCheckoutVideo(FragmentActivity activity, int videoReplyState, String reason) {
        if (isFastDoubleClickChat()) {
            return false;
        }

        if (videoReplyState == 0) {
            showTip(activity, TextUtils.isEmpty(reason) ? "等对方回复，才可发起视频通话。" : reason);
            return false;
        }

        return true;
    }

    /**
     * Same as chatCheckoutVideo but tests the text reply state; only replyState 0 blocks.
     */
    public static boolean chatCheckoutSay(FragmentActivity activity, int replyState, String reason) {
        if (isFastDoubleClickChat()) {
            return false;
        }

        if (replyState == 0) {
            showTip(activity, TextUtils.isEmpty(reason) ? "对方未回复，回复后才可以进行社交。" : reason);
            return false;
        }

        return true;
    }

    /**
     * Returns true on a debounce hit within 200 ms, or when isReal and isConstraintRealByTanPu are
     * both 1, after starting CertificationAuditActivity. The debounce runs before the sex test, so
     * even a sex 1 user gets true on a second call within 200 ms.
     */
    public static boolean checkoutCertification(Activity activity) {
        if (isFastDoubleCertification()) {
            return true;
        }

        //1 = 男
        if (UserBeanHelper.getUserBean(activity).getData().getSex() == 1) {
            return false;
        }
        int isReal = UserBeanHelper.getUserBean(activity).getData().getIsReal();
        // This flag is read through the application context, while sex and isReal are read through
        // the activity.
        int isConstraintRealByTanPu = UserBeanHelper.getUserBean(BaseAppLication.getAppContext()).getData().isConstraintRealByTanPu;
        if (isReal == 1 && isConstraintRealByTanPu == 1) {//未认证
            activity.startActivity(new Intent(activity, CertificationAuditActivity.class));
            return true;
        }
        return false;
    }


}
