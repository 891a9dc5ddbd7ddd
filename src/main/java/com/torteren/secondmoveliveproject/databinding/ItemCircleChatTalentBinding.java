/*
 * Gives typed, final references to the LinearLayout root of item_circle_chat_talent and its twelve
 * required children: three ImageViews, four LinearLayouts, one RecyclerView and four TextViews.
 * The inflate overloads build the tree and hand it to bind, which looks up the twelve ids one
 * after another and only then calls the private constructor. A missing id stops the sequence and
 * throws a NullPointerException naming it, so a built instance holds no null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

/**
 * Typed references to the views of item_circle_chat_talent. Every child is required, so each field
 * is non-null once built.
 */
public final class ItemCircleChatTalentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final LinearLayout llOnline;

  @NonNull
  public final LinearLayout llRealName;

  @NonNull
  public final LinearLayout llRealPerson;

  @NonNull
  public final LinearLayout llVideo;

  /**
   * Bound as the bare view: nothing here sets an adapter or layout manager, so it shows no rows
   * until the caller attaches them.
   */
  @NonNull
  public final RecyclerView recycImageView;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSay;

  @NonNull
  public final TextView tvSign;

  /**
   * Private, so instances come only from bind, after each of the twelve arguments has passed its
   * null check.
   */
  private ItemCircleChatTalentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivGender, @NonNull ImageView ivTag, @NonNull LinearLayout llOnline,
      @NonNull LinearLayout llRealName, @NonNull LinearLayout llRealPerson,
      @NonNull LinearLayout llVideo, @NonNull RecyclerView recycImageView, @NonNull TextView tvAge,
      @NonNull TextView tvNickname, @NonNull TextView tvSay, @NonNull TextView tvSign) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivGender = ivGender;
    this.ivTag = ivTag;
    this.llOnline = llOnline;
    this.llRealName = llRealName;
    this.llRealPerson = llRealPerson;
    this.llVideo = llVideo;
    this.recycImageView = recycImageView;
    this.tvAge = tvAge;
    this.tvNickname = tvNickname;
    this.tvSay = tvSay;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleChatTalentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes from XML are not turned into layout params;
    // the three-argument overload with a parent and false keeps them without attaching the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleChatTalentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.item_circle_chat_talent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleChatTalentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Ids are checked in field-name order; if both ll_real_name and tv_say are absent, the block
    // breaks at ll_real_name, leaving id on it, and tv_say is never looked up.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      // If iv_tag exists but is not an ImageView, the implied cast in this assignment throws
      // ClassCastException before the null check is reached.
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.ll_online;
      LinearLayout llOnline = ViewBindings.findChildViewById(rootView, id);
      if (llOnline == null) {
        break missingId;
      }

      id = R.id.ll_real_name;
      LinearLayout llRealName = ViewBindings.findChildViewById(rootView, id);
      if (llRealName == null) {
        break missingId;
      }

      id = R.id.ll_real_person;
      LinearLayout llRealPerson = ViewBindings.findChildViewById(rootView, id);
      if (llRealPerson == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      // recyc_image_view is checked after the four LinearLayout ids, so an error naming it means
      // those four were all found.
      id = R.id.recyc_image_view;
      RecyclerView recycImageView = ViewBindings.findChildViewById(rootView, id);
      if (recycImageView == null) {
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

      id = R.id.tv_say;
      TextView tvSay = ViewBindings.findChildViewById(rootView, id);
      if (tvSay == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order; the
      // root cast runs only here, after all twelve lookups, so a wrong root type shows up as
      // ClassCastException only when no child is missing.
      return new ItemCircleChatTalentBinding((LinearLayout) rootView, ivAvatar, ivGender, ivTag,
          llOnline, llRealName, llRealPerson, llVideo, recycImageView, tvAge, tvNickname, tvSay,
          tvSign);
    }
    // id is left at the lookup that returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
