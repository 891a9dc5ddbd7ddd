/*
 * Builds or wraps the item_find_couple view tree: a LinearLayout root holding ivAvatar, the nested
 * LinearLayout llOnlineStatus and tvNickname. Both inflate overloads feed their root to bind. bind
 * resolves each id in turn and either constructs the binding or throws with the name of the first
 * missing id.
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
 * Typed references to the views of item_find_couple. Every child is required, so each field is
 * non-null once built.
 */
public final class ItemFindCoupleBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as the exact view bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llOnlineStatus;

  @NonNull
  public final TextView tvNickname;

  /**
   * Private, so every instance passes through bind's checks first.
   */
  private ItemFindCoupleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout llOnlineStatus, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llOnlineStatus = llOnlineStatus;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. The root gets no LayoutParams from a container, so the
   * layout_ sizes in the XML are not applied.
   */
  @NonNull
  public static ItemFindCoupleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindCoupleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.item_find_couple, parent, false);
    // Attach was false in the inflate call so that the item root, not the parent, came back. It is
    // attached here instead when asked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindCoupleBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in the order written. When several views are absent, only the first one checked
    // is reported.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_online_status;
      // The result is cast to LinearLayout at this assignment. A view with this id of another type
      // throws ClassCastException here.
      LinearLayout llOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (llOnlineStatus == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The layout's root must itself be a LinearLayout for this cast to succeed.
      return new ItemFindCoupleBinding((LinearLayout) rootView, ivAvatar, llOnlineStatus,
          tvNickname);
    }
    // Example: iv_avatar is found but ll_online_status is not. id stays R.id.ll_online_status,
    // tv_nickname is never checked, and the message names ll_online_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
