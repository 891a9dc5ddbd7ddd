/*
 * Builds a typed handle over the item_home_online_user layout, whose LinearLayout root holds eight
 * required children including a ConstraintLayout. inflate creates the views and defers to bind.
 * bind resolves the children in the order cl_media, iv_avatar, iv_type, iv_video, ll_video,
 * tv_fee, tv_nickname, tv_online_status and returns a binding only when none is missing. Otherwise
 * it throws a NullPointerException naming the first absent id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

/**
 * Typed references to the views of item_home_online_user. Every child is required, so each field is
 * non-null once built.
 */
public final class ItemHomeOnlineUserBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so the layout's root element must be a LinearLayout for bind to
   * succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child declared as ConstraintLayout. If the view with id cl_media is any other
   * ViewGroup, bind fails with ClassCastException rather than the missing-view
   * NullPointerException.
   */
  @NonNull
  public final ConstraintLayout clMedia;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOnlineStatus;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private ItemHomeOnlineUserBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clMedia, @NonNull ImageView ivAvatar, @NonNull ImageView ivType,
      @NonNull ImageView ivVideo, @NonNull LinearLayout llVideo, @NonNull TextView tvFee,
      @NonNull TextView tvNickname, @NonNull TextView tvOnlineStatus) {
    this.rootView = rootView;
    this.clMedia = clMedia;
    this.ivAvatar = ivAvatar;
    this.ivType = ivType;
    this.ivVideo = ivVideo;
    this.llVideo = llVideo;
    this.tvFee = tvFee;
    this.tvNickname = tvNickname;
    this.tvOnlineStatus = tvOnlineStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeOnlineUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): the root is created detached and its XML
    // layout_ size attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeOnlineUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.item_home_online_user, parent, false);
    // Adding after inflation, rather than letting the inflater attach, keeps root pointing at the
    // inflated LinearLayout that bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeOnlineUserBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cl_media;
      // Lookups run in this fixed order; if cl_media and tv_fee were both absent, the exception
      // would name only cl_media.
      ConstraintLayout clMedia = ViewBindings.findChildViewById(rootView, id);
      if (clMedia == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_online_status;
      TextView tvOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineStatus == null) {
        break missingId;
      }

      // All eight lookups succeeded; the cast fails with ClassCastException if the root is not a
      // LinearLayout.
      return new ItemHomeOnlineUserBinding((LinearLayout) rootView, clMedia, ivAvatar, ivType,
          ivVideo, llVideo, tvFee, tvNickname, tvOnlineStatus);
    }
    // id is left at the lookup that returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    // Yields a message made of the prefix and a name ending in ":id/tv_online_status" when only
    // that child is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
