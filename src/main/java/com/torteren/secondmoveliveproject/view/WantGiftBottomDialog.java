/*
 * A bottom sheet where the user picks a gift, types a wish and attaches one picture, then hands
 * the result to iWantGiftSend. Tapping the gift row opens SelectGiftBottomDialog, whose callback
 * builds bean. Tapping the image opens either CameraActivity or the system picker, and the
 * returned picture is copied to a local path in imgPath. The submit button checks gift, text and
 * picture in that order and uploads the picture through OssUtils. It then stores the returned
 * address in bean and only after that calls send and closes.
 */
package com.torteren.secondmoveliveproject.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bumptech.glide.Glide;
import com.by.im.message.ImCrazyAdventureMessage;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.ToastshowUtils;
import com.tencent.qcloud.tuikit.tuichat.component.camera.CameraActivity;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.xinyue.a30seconds.utils.oss.OssUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 心愿礼物弹窗：选一个礼物（SelectGiftBottomDialog）、写心愿、附一张照片（isCamera 时现拍），
 * 照片上传后把心愿交给 iWantGiftSend
 */
public class WantGiftBottomDialog extends BottomSheetDialogFragment {

    public interface IWantGiftSend {
        void send(ImCrazyAdventureMessage to);
    }

    /**
     * Read when the dialog is built and when the image is tapped, so it must be set before
     * showing.
     */
    public boolean isCamera;
    public IWantGiftSend iWantGiftSend;

    private String userid;
    private String tengxuncode;
    private String identity;
    private C2CChatPresenter presenter;

    /**
     * Null until a gift is picked; each pick replaces it with a new message.
     */
    private ImCrazyAdventureMessage bean;
    /**
     * An empty path means no usable picture yet, which blocks submit; copyToCache also returns an
     * empty path on failure.
     */
    private String imgPath = "";
    private TextView tvGift;
    private ImageView ivImage;

    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires
     * registration before the fragment is created.
     */
    private final ActivityResultLauncher<Intent> launcherImage = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // Cancelled picks, or results without a uri, leave imgPath and the preview unchanged.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null && result.getData().getData() != null) {
            imgPath = copyToCache(result.getData().getData());
            Glide.with(ivImage).load(imgPath).into(ivImage);
        }
    });

    public void setUserid(String userid, String tengxuncode, String identity) {
        this.userid = userid;
        this.tengxuncode = tengxuncode;
        this.identity = identity;
    }

    public void setPer(C2CChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(requireActivity(), R.style.Theme_MaterialComponents_BottomSheetDialog);
        dialog.setContentView(R.layout.dialog_want_gift_bottom);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        EditText etContent = dialog.findViewById(R.id.et_content);
        tvGift = dialog.findViewById(R.id.tv_gift);
        ivImage = dialog.findViewById(R.id.iv_image);
        tvTitle.setText(isCamera ? "现拍" : "心愿单");
        tvGift.setOnClickListener(v -> {
            SelectGiftBottomDialog selectGift = new SelectGiftBottomDialog();
            selectGift.iSelectGift = gift -> {
                bean = new ImCrazyAdventureMessage();
                // The id and price are stored as text; a numeric id 52 becomes "52".
                bean.setGiftsId("" + gift.getId());
                bean.setGiftImg(gift.getPicture());
                bean.setGiftsName(gift.getGiftname());
                bean.setGiftsPrice("" + gift.getGoldmoney());
                bean.setSvgaUrl(gift.getSvgaaddress());
                tvGift.setText(gift.getGiftname());
            };
            // Shown through the child fragment manager, so it belongs to this dialog.
            selectGift.show(getChildFragmentManager(), "selectGift");
        });
        ivImage.setOnClickListener(v -> {
            if (isCamera) {
                launcherImage.launch(new Intent(requireActivity(), CameraActivity.class).putExtra("camera_type", 257));
            } else {
                launcherImage.launch(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"));
            }
        });
        dialog.findViewById(R.id.tv_want_gift).setOnClickListener(v -> {
            if (bean == null) {
                ToastshowUtils.showToastSafe("请选择礼物");
                return;
            }
            // Trimmed, so a wish of only spaces counts as empty.
            String text = etContent.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                ToastshowUtils.showToastSafe("请输入心愿");
                return;
            }
            if (TextUtils.isEmpty(imgPath)) {
                ToastshowUtils.showToastSafe("请选择图片");
                return;
            }
            bean.setText(text);
            // The upload is asynchronous; OssUtils posts its callbacks on the main thread, so the
            // toast and dismiss run there.
            OssUtils.Companion.getInstance().uploadByPath("image/", imgPath, new OssUtils.IOssCallBack() {
                @Override
                public void success(String url) {
                    bean.setResourceUrl(url);
                    if (iWantGiftSend != null) {
                        iWantGiftSend.send(bean);
                    }
                    // dismissAllowingStateLoss still closes the sheet if the activity's state was
                    // already saved when the upload returns.
                    dismissAllowingStateLoss();
                }

                @Override
                public void failure() {
                    // The sheet stays open with its inputs, so the user can submit again.
                    ToastshowUtils.showToastSafe("上传失败");
                }

                @Override
                public void progress(int progress) {
                }
            });
        });
        return dialog;
    }

    /**
     * 选到的图片复制到缓存目录，上传要的是文件路径
     */
    private String copyToCache(Uri uri) {
        // A file uri already names a local path and is used as it is.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Other uris, such as content ones, are copied to a new cache file named by the current
        // time, so each pick gets its own file.
        File file = new File(requireContext().getCacheDir(), "want_gift_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = requireContext().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the empty path makes submit ask for a picture again.
            return "";
        }
        return file.getAbsolutePath();
    }
}
