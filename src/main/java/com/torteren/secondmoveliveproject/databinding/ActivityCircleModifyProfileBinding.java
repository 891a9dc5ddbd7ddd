package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

/**
 * Binding for activity_circle_modify_profile.
 */
public final class ActivityCircleModifyProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etIntimacy;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBgBig;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPhotoSelect;

  @NonNull
  public final LinearLayout llCircleNick;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TextView tvCircleName;

  @NonNull
  public final TextView tvCircleTab;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  private ActivityCircleModifyProfileBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull EditText etIntimacy, @NonNull ImageView ivBack,
      @NonNull ImageView ivBg, @NonNull ImageView ivBgBig, @NonNull ImageView ivCover,
      @NonNull ImageView ivPhotoSelect, @NonNull LinearLayout llCircleNick,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llTab, @NonNull TextView tvCircleName,
      @NonNull TextView tvCircleTab, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
      @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etIntimacy = etIntimacy;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivBgBig = ivBgBig;
    this.ivCover = ivCover;
    this.ivPhotoSelect = ivPhotoSelect;
    this.llCircleNick = llCircleNick;
    this.llRoot = llRoot;
    this.llTab = llTab;
    this.tvCircleName = tvCircleName;
    this.tvCircleTab = tvCircleTab;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleModifyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleModifyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_circle_modify_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleModifyProfileBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_intimacy;
      EditText etIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (etIntimacy == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bg_big;
      ImageView ivBgBig = ViewBindings.findChildViewById(rootView, id);
      if (ivBgBig == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_photo_select;
      ImageView ivPhotoSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoSelect == null) {
        break missingId;
      }

      id = R.id.ll_circle_nick;
      LinearLayout llCircleNick = ViewBindings.findChildViewById(rootView, id);
      if (llCircleNick == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.tv_circle_name;
      TextView tvCircleName = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleName == null) {
        break missingId;
      }

      id = R.id.tv_circle_tab;
      TextView tvCircleTab = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleTab == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityCircleModifyProfileBinding((LinearLayout) rootView, etContent, etIntimacy,
          ivBack, ivBg, ivBgBig, ivCover, ivPhotoSelect, llCircleNick, llRoot, llTab, tvCircleName,
          tvCircleTab, tvConfirm, tvContent, tvSave, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
