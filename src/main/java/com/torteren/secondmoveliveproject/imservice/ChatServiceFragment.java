/*
 * Customises the stock one-to-one chat fragment. initView hides the title bar's right group and
 * the user list. For chat id 669768815 it turns off most input options; for any other id it hides
 * the whole input area, resets MainActivity.onlineNotifyNum and posts OnlineNotifyEvent. picPhoto
 * opens a single-image gallery, compresses the chosen file through compressImageCallback and sends
 * the result as an image message via chatView. onDestroy repeats the counter reset and event for
 * chats other than that id.
 */
package com.torteren.secondmoveliveproject.imservice;

import android.text.TextUtils;
import android.view.View;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.event.OnlineNotifyEvent;
import com.torteren.secondmoveliveproject.utils.GlideEngine;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatFragment;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ChatServiceFragment extends TUIC2CChatFragment {

    @Override
    protected void initView() {
        super.initView();
        chatView.getTitleBar().getRightGroup().setVisibility(View.GONE); //头部右侧
        chatView.findViewById(R.id.rv_user).setVisibility(View.GONE);

        // Any exception here, such as one from a chat info that is not yet set, is printed. The
        // remaining view changes are then skipped, but the screen still opens.
        try {
            if (TextUtils.equals(getChatInfo().getId(), "669768815")) {
                chatView.getInputLayout().disableAudioInput(true);
                chatView.getChatInfo().setEnableRecordVideo(false);
                chatView.getChatInfo().setEnableFile(false);
                chatView.getChatInfo().setEnableTakePhoto(false);
                chatView.getChatInfo().setEnableAlbum(false);
                chatView.getInputLayout().disableShowCustomFace(true);
                chatView.getInputLayout().disableMoreInput(true);
                chatView.btn_gift.setVisibility(View.GONE);
                chatView.btn_call.setVisibility(View.GONE);
                chatView.ivCommonWords.setVisibility(View.GONE);
            } else {
                // The counter is cleared before the event is posted, so a subscriber reading it
                // sees 0.
                MainActivity.onlineNotifyNum = 0;
                EventBus.getDefault().post(new OnlineNotifyEvent());
                chatView.getInputLayout().setVisibility(View.GONE);
                chatView.ll_bottom_more.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 相册
     */
    private void picPhoto() {
        PictureSelector.create(requireActivity())
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // An empty result sends nothing; with single selection only the first item
                        // is used.
                        if (result.isEmpty()) return;
                        LocalMedia media = result.get(0);
                        String path;
                        // The compressed path is preferred, then the real path; if both are empty
                        // the path is empty and no message is sent.
                        if (!TextUtils.isEmpty(media.getCompressPath())) {
                            path = media.getCompressPath();
                        } else if (!TextUtils.isEmpty(media.getRealPath())) {
                            path = media.getRealPath();
                        } else if (!TextUtils.isEmpty(media.getRealPath())) {
                            path = media.getRealPath();
                        } else {
                            path = "";
                        }
                        if (!TextUtils.isEmpty(path)) {
                            // Sending happens in the compression callback, so it runs only after
                            // Luban reports success or failure.
                            compressImageCallback(path, new ICompressResult() {
                                @Override
                                public void compressResult(String compressPath) {
                                    TUIMessageBean bean = ChatMessageBuilder.buildImageMessage(compressPath);
                                    chatView.sendMessage(bean, false);
                                }
                            });
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void compressImageCallback(String path, ICompressResult iCompressResult) {
        // ignoreBy(200) makes Luban skip compression for files under about 200 KB and return them
        // as they are.
        Luban.with(requireContext()).load(new File(path)).ignoreBy(200).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                iCompressResult.compressResult(file.getAbsolutePath());
            }

            @Override
            public void onError(Throwable e) {
                // On failure the original path is passed on, so the image is still sent, only
                // uncompressed.
                iCompressResult.compressResult(path);
            }
        }).launch();
    }

    /**
     * Left empty without calling super, so tapping an avatar in this chat does nothing.
     */
    @Override
    protected void onUserIconClicked(View view, TUIMessageBean messageInfo) {
    }

    /**
     * Receives the final file path, either the compressed copy or the original.
     */
    public interface ICompressResult {
        void compressResult(String path);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ChatInfo chatInfo = getChatInfo();
        // The null check covers a fragment destroyed before its chat info was set. The 669768815
        // chat is excluded here just as in initView.
        if (chatInfo != null && !TextUtils.equals(chatInfo.getId(), "669768815")){
            MainActivity.onlineNotifyNum = 0;
            EventBus.getDefault().post(new OnlineNotifyEvent());
        }
    }
}
