package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

/**
 * Binding for activity_release_dynamic_new.
 */
public final class ActivityReleaseDynamicNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCircleCover;

  @NonNull
  public final ImageView ivLoc;

  @NonNull
  public final ImageView ivMenuImage;

  @NonNull
  public final ImageView ivMenuVideo;

  @NonNull
  public final ImageView ivMenuVoice;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llAddVoice;

  @NonNull
  public final LinearLayout llCircle;

  @NonNull
  public final LinearLayout llMenuImage;

  @NonNull
  public final LinearLayout llMenuVideo;

  @NonNull
  public final LinearLayout llMenuVoice;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llVoiceLayout;

  @NonNull
  public final RelativeLayout rlVoice;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCircleName;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMenuImage;

  @NonNull
  public final TextView tvMenuVideo;

  @NonNull
  public final TextView tvMenuVoice;

  @NonNull
  public final TextView tvRelease;

  @NonNull
  public final TextView tvVoiceTime;

  private ActivityReleaseDynamicNewBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull ImageView ivBack, @NonNull ImageView ivCircleCover,
      @NonNull ImageView ivLoc, @NonNull ImageView ivMenuImage, @NonNull ImageView ivMenuVideo,
      @NonNull ImageView ivMenuVoice, @NonNull ImageView ivPlay, @NonNull LinearLayout llAddVoice,
      @NonNull LinearLayout llCircle, @NonNull LinearLayout llMenuImage,
      @NonNull LinearLayout llMenuVideo, @NonNull LinearLayout llMenuVoice,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llVoiceLayout,
      @NonNull RelativeLayout rlVoice, @NonNull RecyclerView rv, @NonNull TextView tvCircleName,
      @NonNull TextView tvCity, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
      @NonNull TextView tvCount, @NonNull TextView tvMenuImage, @NonNull TextView tvMenuVideo,
      @NonNull TextView tvMenuVoice, @NonNull TextView tvRelease, @NonNull TextView tvVoiceTime) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.ivCircleCover = ivCircleCover;
    this.ivLoc = ivLoc;
    this.ivMenuImage = ivMenuImage;
    this.ivMenuVideo = ivMenuVideo;
    this.ivMenuVoice = ivMenuVoice;
    this.ivPlay = ivPlay;
    this.llAddVoice = llAddVoice;
    this.llCircle = llCircle;
    this.llMenuImage = llMenuImage;
    this.llMenuVideo = llMenuVideo;
    this.llMenuVoice = llMenuVoice;
    this.llRoot = llRoot;
    this.llVoiceLayout = llVoiceLayout;
    this.rlVoice = rlVoice;
    this.rv = rv;
    this.tvCircleName = tvCircleName;
    this.tvCity = tvCity;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvMenuImage = tvMenuImage;
    this.tvMenuVideo = tvMenuVideo;
    this.tvMenuVoice = tvMenuVoice;
    this.tvRelease = tvRelease;
    this.tvVoiceTime = tvVoiceTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReleaseDynamicNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReleaseDynamicNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_release_dynamic_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReleaseDynamicNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_circle_cover;
      ImageView ivCircleCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleCover == null) {
        break missingId;
      }

      id = R.id.iv_loc;
      ImageView ivLoc = ViewBindings.findChildViewById(rootView, id);
      if (ivLoc == null) {
        break missingId;
      }

      id = R.id.iv_menu_image;
      ImageView ivMenuImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuImage == null) {
        break missingId;
      }

      id = R.id.iv_menu_video;
      ImageView ivMenuVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuVideo == null) {
        break missingId;
      }

      id = R.id.iv_menu_voice;
      ImageView ivMenuVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuVoice == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_add_voice;
      LinearLayout llAddVoice = ViewBindings.findChildViewById(rootView, id);
      if (llAddVoice == null) {
        break missingId;
      }

      id = R.id.ll_circle;
      LinearLayout llCircle = ViewBindings.findChildViewById(rootView, id);
      if (llCircle == null) {
        break missingId;
      }

      id = R.id.ll_menu_image;
      LinearLayout llMenuImage = ViewBindings.findChildViewById(rootView, id);
      if (llMenuImage == null) {
        break missingId;
      }

      id = R.id.ll_menu_video;
      LinearLayout llMenuVideo = ViewBindings.findChildViewById(rootView, id);
      if (llMenuVideo == null) {
        break missingId;
      }

      id = R.id.ll_menu_voice;
      LinearLayout llMenuVoice = ViewBindings.findChildViewById(rootView, id);
      if (llMenuVoice == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_voice_layout;
      LinearLayout llVoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (llVoiceLayout == null) {
        break missingId;
      }

      id = R.id.rl_voice;
      RelativeLayout rlVoice = ViewBindings.findChildViewById(rootView, id);
      if (rlVoice == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_circle_name;
      TextView tvCircleName = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleName == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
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

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_menu_image;
      TextView tvMenuImage = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuImage == null) {
        break missingId;
      }

      id = R.id.tv_menu_video;
      TextView tvMenuVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuVideo == null) {
        break missingId;
      }

      id = R.id.tv_menu_voice;
      TextView tvMenuVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuVoice == null) {
        break missingId;
      }

      id = R.id.tv_release;
      TextView tvRelease = ViewBindings.findChildViewById(rootView, id);
      if (tvRelease == null) {
        break missingId;
      }

      id = R.id.tv_voice_time;
      TextView tvVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      return new ActivityReleaseDynamicNewBinding((LinearLayout) rootView, etContent, ivBack,
          ivCircleCover, ivLoc, ivMenuImage, ivMenuVideo, ivMenuVoice, ivPlay, llAddVoice, llCircle,
          llMenuImage, llMenuVideo, llMenuVoice, llRoot, llVoiceLayout, rlVoice, rv, tvCircleName,
          tvCity, tvConfirm, tvContent, tvCount, tvMenuImage, tvMenuVideo, tvMenuVoice, tvRelease,
          tvVoiceTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
