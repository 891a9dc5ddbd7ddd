/*
 * Wraps one inflated item_couple_list row and exposes its seven child views as typed final fields:
 * two avatars, a gift icon, and nickname, right-hand nickname, price and time texts. Both inflate
 * overloads end in bind, which looks up each view by id in a fixed order. Only after every lookup
 * succeeds does bind call the private constructor, so a built object never holds a partial set of
 * views. The object keeps no mutable state. getRoot returns the layout's top-level LinearLayout.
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
 * Typed references to the views of item_couple_list. Every child is required, so each field is
 * non-null once built.
 */
public final class ItemCoupleListBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. It is typed LinearLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatarLeft;

  @NonNull
  public final ImageView ivAvatarRight;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNicknameRight;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only way in. bind checks each argument for null before this runs.
   */
  private ItemCoupleListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatarLeft,
      @NonNull ImageView ivAvatarRight, @NonNull ImageView ivGift, @NonNull TextView tvNickname,
      @NonNull TextView tvNicknameRight, @NonNull TextView tvPrice, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatarLeft = ivAvatarLeft;
    this.ivAvatarRight = ivAvatarRight;
    this.ivGift = ivGift;
    this.tvNickname = tvNickname;
    this.tvNicknameRight = tvNicknameRight;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoupleListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, no parent layout params apply, and the addView branch is
    // skipped, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoupleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.item_couple_list, parent, false);
    if (attachToParent) {
      // The view is added here rather than by inflating with attachToRoot true, because
      // LayoutInflater then returns the parent instead of the row root, and bind needs the row
      // root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoupleListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // A break from this labeled block skips the return and lands on the error path. Example: if
    // both avatars are found but iv_gift is missing, id still holds R.id.iv_gift at the break, and
    // the later lookups never run.
    missingId: {
      id = R.id.iv_avatar_left;
      ImageView ivAvatarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarLeft == null) {
        break missingId;
      }

      id = R.id.iv_avatar_right;
      ImageView ivAvatarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRight == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_nickname_right;
      TextView tvNicknameRight = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameRight == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Assumes the layout's top element is a LinearLayout. Any other root type fails this cast
      // with a ClassCastException.
      return new ItemCoupleListBinding((LinearLayout) rootView, ivAvatarLeft, ivAvatarRight, ivGift,
          tvNickname, tvNicknameRight, tvPrice, tvTime);
    }
    // id is left at the lookup that returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, which ends in "id/tv_price"
    // when the price view is the one missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
