/*
 * Gives typed access to the views of activity_create_circle_profile under a LinearLayout root: an
 * EditText, four ImageViews, a nested LinearLayout and three TextViews. inflate builds the tree
 * and passes it to bind. bind resolves the nine ids in declaration order and builds the binding
 * only when each one was found. Otherwise bind throws a NullPointerException naming the first id
 * it could not find, so no field is ever null.
 */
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
 * Binding for activity_create_circle_profile.
 */
public final class ActivityCreateCircleProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgBig;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: only bind calls it, once all nine lookups succeeded, so it stores the arguments
   * without checks.
   */
  private ActivityCreateCircleProfileBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull ImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull ImageView ivBgBig, @NonNull ImageView ivCover, @NonNull LinearLayout llRoot,
      @NonNull TextView tvName, @NonNull TextView tvNext, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivBgBig = ivBgBig;
    this.ivCover = ivCover;
    this.llRoot = llRoot;
    this.tvName = tvName;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateCircleProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateCircleProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs. Attaching
    // is left to addView, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_circle_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateCircleProfileBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    // Ids are checked in the order et_content, iv_avatar, iv_back, iv_bg_big, iv_cover, ll_root,
    // tv_name, tv_next, tv_title. For example, a missing iv_cover leaves id at R.id.iv_cover and
    // skips the last four lookups.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view; the cast requires rootView to be a
      // LinearLayout.
      return new ActivityCreateCircleProfileBinding((LinearLayout) rootView, etContent, ivAvatar,
          ivBack, ivBgBig, ivCover, llRoot, tvName, tvNext, tvTitle);
    }
    // Runs only after a break; getResourceName converts the int id to a package:id/name string so
    // the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
