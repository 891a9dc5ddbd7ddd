/*
 * Inflates or wraps the item_circle_sign_in_dynamic layout and keeps a typed reference to its
 * LinearLayout root and to each of its twelve required children. Both inflate overloads end in
 * bind. bind looks up every child by id in a fixed order, then either builds the binding or throws
 * naming the first absent view. All fields are final and set once in the private constructor, so a
 * binding stays tied to the single view tree it was built from.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

/**
 * Typed references to the views of item_circle_sign_in_dynamic. Every child is required, so each
 * field is non-null once built.
 */
public final class ItemCircleSignInDynamicBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; it is the same view object passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * clPayUnlockTip and clPayUnlockTipPhoto come from two distinct ids, cl_pay_unlock_tip and
   * cl_pay_unlock_tip_photo, each looked up on its own.
   */
  @NonNull
  public final ConstraintLayout clPayUnlockTip;

  @NonNull
  public final ConstraintLayout clPayUnlockTipPhoto;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoiceTime;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the arguments are
   * stored as given, with no checks of their own.
   */
  private ItemCircleSignInDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clPayUnlockTip, @NonNull ConstraintLayout clPayUnlockTipPhoto,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivVideoCover, @NonNull LinearLayout llVoice,
      @NonNull RelativeLayout rlVideo, @NonNull RecyclerView rvPhoto, @NonNull TextView tvContent,
      @NonNull TextView tvNick, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvVoiceTime) {
    this.rootView = rootView;
    this.clPayUnlockTip = clPayUnlockTip;
    this.clPayUnlockTipPhoto = clPayUnlockTipPhoto;
    this.ivAvatar = ivAvatar;
    this.ivVideoCover = ivVideoCover;
    this.llVoice = llVoice;
    this.rlVideo = rlVideo;
    this.rvPhoto = rvPhoto;
    this.tvContent = tvContent;
    this.tvNick = tvNick;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvVoiceTime = tvVoiceTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static ItemCircleSignInDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleSignInDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.item_circle_sign_in_dynamic, parent, false);
    // Attaching happens here rather than inside the inflater call, and before bind; the child
    // lookups below search under root, so they work whether or not it has a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleSignInDynamicBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in field order, and the first null jumps past the return, so later views are
    // never searched. For example, if ll_voice is missing, ivAvatar and the other three views
    // found before it are dropped and id stays R.id.ll_voice.
    missingId: {
      id = R.id.cl_pay_unlock_tip;
      ConstraintLayout clPayUnlockTip = ViewBindings.findChildViewById(rootView, id);
      if (clPayUnlockTip == null) {
        break missingId;
      }

      id = R.id.cl_pay_unlock_tip_photo;
      ConstraintLayout clPayUnlockTipPhoto = ViewBindings.findChildViewById(rootView, id);
      if (clPayUnlockTipPhoto == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_voice_time;
      TextView tvVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of another type fails here
      // with ClassCastException even when every child was found.
      return new ItemCircleSignInDynamicBinding((LinearLayout) rootView, clPayUnlockTip,
          clPayUnlockTipPhoto, ivAvatar, ivVideoCover, llVoice, rlVideo, rvPhoto, tvContent, tvNick,
          tvTime, tvTitle, tvVoiceTime);
    }
    // id is left at the lookup that returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a null being returned, so callers never hold a
    // partly built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
