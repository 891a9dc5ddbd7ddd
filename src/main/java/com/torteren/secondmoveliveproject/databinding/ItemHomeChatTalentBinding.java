/*
 * Wraps the item_home_chat_talent layout in an object that holds its root and ten typed child
 * views. Both inflate overloads create the view tree and pass it to bind. bind looks up each child
 * by id in a fixed order and calls the private constructor only after all ten are found. The first
 * lookup that returns null ends the search with a NullPointerException, so a half-filled binding
 * is never returned.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

/**
 * Typed references to the views of item_home_chat_talent. Every child is required, so each field is
 * non-null once built.
 */
public final class ItemHomeChatTalentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llOnline;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTag;

  /**
   * Private, so bind is the only caller and every argument has already passed its null check.
   */
  private ItemHomeChatTalentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivGender, @NonNull LinearLayout llGender, @NonNull LinearLayout llOnline,
      @NonNull LinearLayout llTag, @NonNull LinearLayout llVideo, @NonNull TextView tvAge,
      @NonNull TextView tvNickname, @NonNull TextView tvSign, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivGender = ivGender;
    this.llGender = llGender;
    this.llOnline = llOnline;
    this.llTag = llTag;
    this.llVideo = llVideo;
    this.tvAge = tvAge;
    this.tvNickname = tvNickname;
    this.tvSign = tvSign;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeChatTalentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot generate LayoutParams, so the root element's
    // layout_width and layout_height are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeChatTalentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.item_home_chat_talent, parent, false);
    // Inflating with attach false and adding by hand keeps root as the inflated layout. If true
    // were passed to the inflater it would return the parent, and bind would search the wrong
    // view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeChatTalentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      // The lookup searches the views below rootView, and its result is cast to ImageView at this
      // assignment, so a view of another type under iv_avatar throws ClassCastException.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.ll_gender;
      LinearLayout llGender = ViewBindings.findChildViewById(rootView, id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.ll_online;
      LinearLayout llOnline = ViewBindings.findChildViewById(rootView, id);
      if (llOnline == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast still requires the root to be a
      // LinearLayout, otherwise it throws ClassCastException.
      return new ItemHomeChatTalentBinding((LinearLayout) rootView, ivAvatar, ivGender, llGender,
          llOnline, llTag, llVideo, tvAge, tvNickname, tvSign, tvTag);
    }
    // id is left at the lookup that returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields package:id/name, so a missing tv_sign gives a message ending in
    // ":id/tv_sign". If ll_online and tv_tag are both absent, only ll_online is named because it
    // is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
