/*
 * Shows a bottom sheet of phrases fetched from the server for the sex passed to createDialog, and
 * hands a tapped phrase to the caller's listener. The phrase list, adapter, dialog and context are
 * static fields shared by createDialog, the adapter callbacks and the network callbacks. A long
 * press on a user-added phrase opens a confirm dialog. Confirming posts a delete request, and on
 * success the sheet closes and the list is fetched again. Network replies arrive after the request
 * returns, so those callbacks check the adapter for null before refreshing.
 */
package com.by.im;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.by.im.ui.AddCommonWordsActivity;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.base.BaseRVAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.CommonWord;
import com.torteren.secondmoveliveproject.dialog.CheckUpDialog;
import com.shulu.ntgf.R;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bottom sheet listing common phrases for a given sex. The list, adapter and dialog are static, so
 * every opened sheet shares them; dismissing the sheet drops the views and the context it holds.
 */
public class CommonWordsDialog {

    private static Dialog releaseDialog;
    private static View inflate;
    private static Intent intent;

    private static Context mContext;


    private static CheckUpDialog dialog;
    /**
     * Read by getList on every fetch, including the refresh after a delete, so it must be set
     * before the first fetch.
     */
    private static int mSex;
    private static BaseRVAdapter adapter;

    private static OnItemListener onItemListener;

    /**
     * Survives dismissal, so a reopened sheet first shows the previous phrases until the new fetch
     * replaces them.
     */
    private static List<CommonWord.DataDTO> data = new ArrayList<>();

    /**
     * mContext and mSex are set before initDialogView because that method starts getList, which
     * reads mSex, and the long-press path reads mContext.
     */
    public static Dialog createDialog(Context context, int sex, OnItemListener itemListener) {
        inflate = LayoutInflater.from(context).inflate(R.layout.commonword_dialog_layout, null, false);
        mContext = context;
        mSex = sex;
        initDialogView(context, inflate, sex, itemListener);
        releaseDialog = new Dialog(context, R.style.ReleaseDialog);
        // The identity check means dismissing a sheet that is no longer the current one leaves the
        // newer sheet's state intact. The data list and mSex are not cleared here.
        releaseDialog.setOnDismissListener(d -> {
            if (releaseDialog == d) {
                releaseDialog = null;
                inflate = null;
                mContext = null;
                adapter = null;
                dialog = null;
            }
        });
        releaseDialog.setContentView(inflate);
        Window window = releaseDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        // Back presses and outside touches are ignored, so the sheet closes only through its close
        // icon, an item tap, the add icon or a successful delete.
        releaseDialog.setCanceledOnTouchOutside(false);
        releaseDialog.setCancelable(false);
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        releaseDialog.show();
        return releaseDialog;
    }

    private static void initDialogView(Context context, View v, int sex, OnItemListener itemListener) {


        ImageView tvAdd = inflate.findViewById(R.id.tvAdd);
        ImageView ivClose = inflate.findViewById(R.id.ivClose);
        RecyclerView recyclerView = inflate.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        adapter = new BaseRVAdapter(context, data) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                holder.getTextView(R.id.tvContent).setText(data.get(position).getContent());


                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Only phrases whose isCommon is exactly 0 can be deleted. For example,
                        // isCommon 1 or a missing value shows the toast, and 0 opens the confirm
                        // dialog.
                        if (data.get(position).getIsCommon() == null || data.get(position).getIsCommon() != 0) {
                            ToastUtil.toastShortMessage("不可以删除默认句子奥");
                            return true;
                        }
                        // The id is narrowed to int and then sent as text, so an id of 42 becomes
                        // "42".
                        showDelete(data.get(position).getId().intValue() + "");

                        return true;
                    }
                });

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the listener passed to createDialog, not the static field set by
                        // setOnItemListener.
                        itemListener.sendInfo(data.get(position).getContent());
                        releaseDialog.dismiss();
                    }
                });
            }

            @Override
            public int getLayoutId(int position) {
                return R.layout.item_common_words;
            }
        };

        recyclerView.setAdapter(adapter);

        // The fetch runs asynchronously, and the adapter is refreshed when the response arrives.
        getList();

        tvAdd.setOnClickListener(v1 -> {
            releaseDialog.dismiss();
            // This uses the captured parameter rather than mContext, which the dismiss listener
            // clears.
            context.startActivity(new Intent(context, AddCommonWordsActivity.class));
        });
        ivClose.setOnClickListener(v2 -> releaseDialog.dismiss());
    }

    private static void showDelete(String id) {
        // Built on mContext, so it works only while a sheet is open. It cannot be cancelled, so
        // the user must pick the close icon or confirm.
        dialog = new CheckUpDialog(mContext, com.hjyt.adsdk.R.style.MyDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_audio_videosf_dialog);
        dialog.setCancelable(false);
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        tv_content.setText("确定要删除吗");
        dialog.findViewById(R.id.iv_closeIcon).setOnClickListener(v -> dialog.dismiss());
        // The confirm dialog closes before the request is sent, and the request carries the id
        // captured at the long press.
        dialog.findViewById(R.id.tv_payBuy).setOnClickListener(v -> {
            dialog.dismiss();
            deleteWord(id);

        });
        dialog.show();
    }

    private static void deleteWord(String id) {
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_EXPRESSIONSDEL);
        request.params("id", id + "");
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // org.json's optInt gives 0 when "code" is absent, so a reply without a code
                    // counts as success here.
                    if (jsonObject.optInt("code") == 0) {
                        // After this dismissal the adapter is null, so the refresh that follows
                        // only updates the shared list for the next time the sheet opens.
                        if (releaseDialog != null) releaseDialog.dismiss();
                        getList();
                        ToastUtil.toastShortMessage("删除成功");
                    } else {
                        ToastUtil.toastShortMessage(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    private static void getList() {
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_EXPRESSIONSLIST);
        // The sex value is sent as a decimal string, for example 2 becomes "2".
        request.params("sex", mSex + "");
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // A failed fetch empties the list rather than keeping stale phrases.
                data.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
                ToastUtil.toastShortMessage(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // The reply is parsed twice: once to read the code, then with Gson into
                    // CommonWord for the phrases. A non-zero code leaves the current list
                    // untouched without a message.
                    if (jsonObject.optInt("code") == 0) {
                        CommonWord word = new Gson().fromJson(s, CommonWord.class);
                        data.clear();
                        data.addAll(word.getData());
                        if (adapter != null) adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


        });
    }

    /**
     * This instance method writes the static listener, which createDialog does not read.
     */
    public void setOnItemListener(OnItemListener onItemListener) {
        CommonWordsDialog.onItemListener = onItemListener;
    }

    public interface OnItemListener {
        void sendInfo(String content);
    }


}
