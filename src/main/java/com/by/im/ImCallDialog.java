/*
 * Shows a bottom sheet offering a voice call or a video call, and each choice closes the sheet
 * before notifying the caller's listener. When the logged-in user's sex is 1, price labels are
 * shown and filled asynchronously from the other user's profile. Otherwise the labels are hidden.
 * The view, dialog and close icon live in static fields that the dismiss listener clears only for
 * the dialog being dismissed.
 */
package com.by.im;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torteren.secondmoveliveproject.bean.GetOtherUserDataBean;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.utils.ToastshowUtils;
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper;
import com.shulu.ntgf.R;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

public class ImCallDialog {


    private OnItemListener onItemListener;
    private static Dialog releaseDialog;
    private static View inflate;
    private static ImageView ivClose;


    /**
     * The listener passed here is the one the buttons call, and it must be non-null before either
     * button is tapped.
     */
    public static Dialog createDialog(Context context, ChatInfo info, OnItemListener listener) {
        inflate = LayoutInflater.from(context).inflate(R.layout.dialog_call_layout, null, false);
        initDialogView(context, inflate, listener, info);
        releaseDialog = new Dialog(context, R.style.ReleaseDialog);
        // The identity check keeps a newer sheet's static state intact when an older sheet is
        // dismissed.
        releaseDialog.setOnDismissListener(d -> {
            if (releaseDialog == d) {
                releaseDialog = null;
                inflate = null;
                ivClose = null;
            }
        });
        releaseDialog.setContentView(inflate);
        Window window = releaseDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        // Back presses cancel the sheet, and outside touches follow the theme's default because
        // setCanceledOnTouchOutside is not called.
        releaseDialog.setCancelable(true);
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        releaseDialog.show();
        return releaseDialog;
    }

    private static void initDialogView(Context context, View v, OnItemListener listener, ChatInfo info) {

        ivClose = inflate.findViewById(R.id.ivClose);
        TextView tvVoiceCall = inflate.findViewById(R.id.tvVoiceCall);
        TextView tvVideoCall = inflate.findViewById(R.id.tvVideoCall);
        TextView tvVoiceDiamondPrice = inflate.findViewById(R.id.tvVoiceDiamondPrice);
        TextView tvVideoDiamondPrice = inflate.findViewById(R.id.tvVideoDiamondPrice);

        ivClose.setOnClickListener(v12 -> releaseDialog.dismiss());

        // The sheet is dismissed before the callback runs, so the listener starts the call with
        // the sheet already closing.
        tvVoiceCall.setOnClickListener(v1 -> {
            releaseDialog.dismiss();
            listener.voiceCall();
        });
        tvVideoCall.setOnClickListener(v1 -> {
            releaseDialog.dismiss();
            listener.videoCall();
        });


        // The logged-in user's own sex decides this. For example, sex 1 shows both labels and
        // starts the price fetch, and sex 2 hides them without any request.
        if (UserBeanHelper.getUserBean(context).getData().getSex() == 1){
            tvVoiceDiamondPrice.setVisibility(View.VISIBLE);
            tvVideoDiamondPrice.setVisibility(View.VISIBLE);
            getUserInfo(tvVoiceDiamondPrice, tvVideoDiamondPrice, info);
        } else {
            tvVoiceDiamondPrice.setVisibility(View.GONE);
            tvVideoDiamondPrice.setVisibility(View.GONE);
        }

    }

    /**
     * Fills the price labels asynchronously. On a network error, a non-zero code or null data, the
     * labels keep their layout text; a network error also shows its message.
     */
    private static void getUserInfo(TextView tvVoiceDiamondPrice, TextView tvVideoDiamondPrice, ChatInfo info) {
        HttpParams params = new HttpParams();
        // The chat's id is sent as the other user's id, so prices belong to the person being
        // called.
        params.put("userid", info.getId());
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.OTHER_USER_BASE_INFO);
        request.params(params);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                WrapperBean wrapperBean = new WrapperBean();
                wrapperBean.code = -1;
                wrapperBean.msg = e.getMessage();
                e.printStackTrace();
                // Only the toast reaches the user; the price labels keep their layout text.
                ToastshowUtils.showToastSafe(e.getMessage());
            }

            @Override
            public void onSuccess(String o) {
                Gson gson = new Gson();
                // The TypeToken keeps the generic data type so Gson builds a
                // GetOtherUserDataBean.DataBean rather than a plain map.
                WrapperBean<GetOtherUserDataBean.DataBean> wrapperBean = gson.fromJson(o, new TypeToken<WrapperBean<GetOtherUserDataBean.DataBean>>() {
                }.getType());
                if (wrapperBean.code == 0) {
                    GetOtherUserDataBean.DataBean dataBean = wrapperBean.data;
                    if (dataBean != null) {
                        // Each price is shown per minute, so a video price of 20 renders as
                        // "20/分钟".
                        tvVideoDiamondPrice.setText(dataBean.getVideoPrice() + "/分钟");
                        tvVoiceDiamondPrice.setText(dataBean.getVoicePrice() + "/分钟");
                    }
                }
            }
        });
    }

    public interface OnItemListener {
        void voiceCall();

        void videoCall();
    }

    /**
     * This stores the listener on an instance, while the static createDialog uses its own listener
     * argument.
     */
    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }


}
