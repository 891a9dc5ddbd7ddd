/*
 * Wraps the item_home_list layout: its LinearLayout root plus nine required children, which are
 * six ImageViews, one LinearLayout and two TextViews. Data flows from inflate through bind to the
 * private constructor. bind checks children in declaration order from animation_view to
 * tv_nickname and stops at the first one it cannot find, throwing a NullPointerException instead
 * of building the object. The fields are final, so a binding is tied to one inflated tree.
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
 * Typed references to the views of item_home_list. Every child is required, so each field is
 * non-null once built.
 */
public final class ItemHomeListBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it holds the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView animationView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivLevelDiamond;

  @NonNull
  public final ImageView ivOnline;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llHi;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNickname;

  /**
   * Only bind constructs instances, so no field can be set to a view that was not found.
   */
  private ItemHomeListBinding(@NonNull LinearLayout rootView, @NonNull ImageView animationView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivLevel, @NonNull ImageView ivLevelDiamond,
      @NonNull ImageView ivOnline, @NonNull ImageView ivVideo, @NonNull LinearLayout llHi,
      @NonNull TextView tvLocation, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.ivAvatar = ivAvatar;
    this.ivLevel = ivLevel;
    this.ivLevelDiamond = ivLevelDiamond;
    this.ivOnline = ivOnline;
    this.ivVideo = ivVideo;
    this.llHi = llHi;
    this.tvLocation = tvLocation;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the returned root has no parent and
    // no LayoutParams from its XML layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.item_home_list, parent, false);
    // addView runs after inflation so that bind receives the inflated root, not the parent.
    // Passing attachToParent as true to the inflater itself would return the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.animation_view;
      // findChildViewById returns a generic type, so the ImageView cast happens here. A different
      // view type with id animation_view fails with ClassCastException before any later child is
      // checked.
      ImageView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_level_diamond;
      ImageView ivLevelDiamond = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelDiamond == null) {
        break missingId;
      }

      id = R.id.iv_online;
      ImageView ivOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ll_hi;
      LinearLayout llHi = ViewBindings.findChildViewById(rootView, id);
      if (llHi == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The constructor is reached only if all nine lookups returned non-null views.
      return new ItemHomeListBinding((LinearLayout) rootView, animationView, ivAvatar, ivLevel,
          ivLevelDiamond, ivOnline, ivVideo, llHi, tvLocation, tvNickname);
    }
    // id is left at the lookup that returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown text is the fixed prefix plus the full resource name. For example, it ends in
    // ":id/iv_level_diamond" when that is the first absent child, even if tv_location is also
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
