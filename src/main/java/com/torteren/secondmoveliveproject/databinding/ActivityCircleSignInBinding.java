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
 * Binding for activity_circle_sign_in.
 */
public final class ActivityCircleSignInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCircleCover;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivLoc;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llAddVoice;

  @NonNull
  public final LinearLayout llCircle;

  @NonNull
  public final LinearLayout llCircleLayout;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout llPayLayout;

  @NonNull
  public final LinearLayout llPaySet;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llUploadImg;

  @NonNull
  public final LinearLayout llUploadVideo;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final LinearLayout llVoiceLayout;

  @NonNull
  public final RelativeLayout rlUploadVideo;

  @NonNull
  public final RelativeLayout rlVoice;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final TextView tvCircleName;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPrizePool;

  @NonNull
  public final TextView tvRelease;

  @NonNull
  public final TextView tvTab;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final TextView tvVoiceTime;

  private ActivityCircleSignInBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull EditText etTitle, @NonNull ImageView ivBack, @NonNull ImageView ivCircleCover,
      @NonNull ImageView ivDel, @NonNull ImageView ivLoc, @NonNull ImageView ivPlay,
      @NonNull ImageView ivVideo, @NonNull LinearLayout llAddVoice, @NonNull LinearLayout llCircle,
      @NonNull LinearLayout llCircleLayout, @NonNull LinearLayout llImage,
      @NonNull LinearLayout llPayLayout, @NonNull LinearLayout llPaySet,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llTab, @NonNull LinearLayout llUploadImg,
      @NonNull LinearLayout llUploadVideo, @NonNull LinearLayout llVideo,
      @NonNull LinearLayout llVoiceLayout, @NonNull RelativeLayout rlUploadVideo,
      @NonNull RelativeLayout rlVoice, @NonNull RecyclerView rvImg, @NonNull TextView tvCircleName,
      @NonNull TextView tvCity, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
      @NonNull TextView tvPrizePool, @NonNull TextView tvRelease, @NonNull TextView tvTab,
      @NonNull TextView tvTopic, @NonNull TextView tvVoiceTime) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.ivBack = ivBack;
    this.ivCircleCover = ivCircleCover;
    this.ivDel = ivDel;
    this.ivLoc = ivLoc;
    this.ivPlay = ivPlay;
    this.ivVideo = ivVideo;
    this.llAddVoice = llAddVoice;
    this.llCircle = llCircle;
    this.llCircleLayout = llCircleLayout;
    this.llImage = llImage;
    this.llPayLayout = llPayLayout;
    this.llPaySet = llPaySet;
    this.llRoot = llRoot;
    this.llTab = llTab;
    this.llUploadImg = llUploadImg;
    this.llUploadVideo = llUploadVideo;
    this.llVideo = llVideo;
    this.llVoiceLayout = llVoiceLayout;
    this.rlUploadVideo = rlUploadVideo;
    this.rlVoice = rlVoice;
    this.rvImg = rvImg;
    this.tvCircleName = tvCircleName;
    this.tvCity = tvCity;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvPrizePool = tvPrizePool;
    this.tvRelease = tvRelease;
    this.tvTab = tvTab;
    this.tvTopic = tvTopic;
    this.tvVoiceTime = tvVoiceTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_circle_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleSignInBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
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

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_loc;
      ImageView ivLoc = ViewBindings.findChildViewById(rootView, id);
      if (ivLoc == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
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

      id = R.id.ll_circle_layout;
      LinearLayout llCircleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCircleLayout == null) {
        break missingId;
      }

      id = R.id.ll_image;
      LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.ll_pay_layout;
      LinearLayout llPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPayLayout == null) {
        break missingId;
      }

      id = R.id.ll_pay_set;
      LinearLayout llPaySet = ViewBindings.findChildViewById(rootView, id);
      if (llPaySet == null) {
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

      id = R.id.ll_upload_img;
      LinearLayout llUploadImg = ViewBindings.findChildViewById(rootView, id);
      if (llUploadImg == null) {
        break missingId;
      }

      id = R.id.ll_upload_video;
      LinearLayout llUploadVideo = ViewBindings.findChildViewById(rootView, id);
      if (llUploadVideo == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.ll_voice_layout;
      LinearLayout llVoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (llVoiceLayout == null) {
        break missingId;
      }

      id = R.id.rl_upload_video;
      RelativeLayout rlUploadVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlUploadVideo == null) {
        break missingId;
      }

      id = R.id.rl_voice;
      RelativeLayout rlVoice = ViewBindings.findChildViewById(rootView, id);
      if (rlVoice == null) {
        break missingId;
      }

      id = R.id.rv_img;
      RecyclerView rvImg = ViewBindings.findChildViewById(rootView, id);
      if (rvImg == null) {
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

      id = R.id.tv_prize_pool;
      TextView tvPrizePool = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizePool == null) {
        break missingId;
      }

      id = R.id.tv_release;
      TextView tvRelease = ViewBindings.findChildViewById(rootView, id);
      if (tvRelease == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.tv_voice_time;
      TextView tvVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      return new ActivityCircleSignInBinding((LinearLayout) rootView, etContent, etTitle, ivBack,
          ivCircleCover, ivDel, ivLoc, ivPlay, ivVideo, llAddVoice, llCircle, llCircleLayout,
          llImage, llPayLayout, llPaySet, llRoot, llTab, llUploadImg, llUploadVideo, llVideo,
          llVoiceLayout, rlUploadVideo, rlVoice, rvImg, tvCircleName, tvCity, tvConfirm, tvContent,
          tvPrizePool, tvRelease, tvTab, tvTopic, tvVoiceTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
