/*
 * Binds the item_new_invite_user layout, an avatar image and six text views, into one object.
 * inflate creates the tree and optionally adds it to a parent, then passes the item root to bind.
 * bind checks the seven children one by one and constructs the binding only when every lookup
 * succeeds; otherwise it throws with the name of the first missing id. Instances are reached only
 * through inflate or bind, and callers read the public final fields directly.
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
 * Typed references to the views of item_new_invite_user. Every child is required, so each field is
 * non-null once built.
 */
public final class ItemNewInviteUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvLastOnline;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTotalReward;

  @NonNull
  public final TextView tvVerifyStatus;

  /**
   * The constructor is private, so bind is the only path to an instance. Every argument has
   * already passed its null check, and each field is assigned exactly once here.
   */
  private ItemNewInviteUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull TextView tvId, @NonNull TextView tvLastOnline, @NonNull TextView tvNickname,
      @NonNull TextView tvReward, @NonNull TextView tvTotalReward,
      @NonNull TextView tvVerifyStatus) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvId = tvId;
    this.tvLastOnline = tvLastOnline;
    this.tvNickname = tvNickname;
    this.tvReward = tvReward;
    this.tvTotalReward = tvTotalReward;
    this.tvVerifyStatus = tvVerifyStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewInviteUserBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflate(inflater, null, false). The root gets no layout params from a
    // parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewInviteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.item_new_invite_user, parent, false);
    if (attachToParent) {
      // The parent is added to explicitly, after inflation, so the returned binding wraps the item
      // root. Inflating with attach set to true would return the parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewInviteUserBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      // findChildViewById is generic, so its result is cast to ImageView at this assignment. A
      // view that has this id but a different class throws ClassCastException here, not the
      // missing-view NullPointerException.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_last_online;
      TextView tvLastOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvLastOnline == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_total_reward;
      TextView tvTotalReward = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalReward == null) {
        break missingId;
      }

      id = R.id.tv_verify_status;
      TextView tvVerifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyStatus == null) {
        break missingId;
      }

      // The seven ids are searched in order, from iv_avatar to tv_verify_status. If tv_reward were
      // absent, the fifth lookup would break out with id still R.id.tv_reward, and tv_total_reward
      // and tv_verify_status would never be searched.
      return new ItemNewInviteUserBinding((LinearLayout) rootView, ivAvatar, tvId, tvLastOnline,
          tvNickname, tvReward, tvTotalReward, tvVerifyStatus);
    }
    // id is left at the lookup that returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so callers must catch that type to handle a
    // layout that lacks one of the bound views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
