/*
 * Binds the circle_item_member layout, giving typed access to two ImageViews, two TextViews and a
 * plain View beneath a LinearLayout root. Each inflate overload inflates the layout, attaches it
 * only when asked, and delegates to bind. bind resolves every id before constructing the binding,
 * and otherwise throws a NullPointerException naming the first id not found.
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
 * Binding for circle_item_member.
 */
public final class CircleItemMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvTab;

  /**
   * Declared as plain View, so any view class under id v_line passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View vLine;

  private CircleItemMemberBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivMore, @NonNull TextView tvNick, @NonNull TextView tvTab,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivMore = ivMore;
    this.tvNick = tvNick;
    this.tvTab = tvTab;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleItemMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached and has no parent layout params until the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleItemMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the next step attaches only when requested, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.circle_item_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleItemMemberBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    // Ids are tried in field-name order and the block is left through a break at the first one not
    // found.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      // Unlike the lookups above, this one cannot fail on type, only on absence.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new CircleItemMemberBinding((LinearLayout) rootView, ivAvatar, ivMore, tvNick, tvTab,
          vLine);
    }
    // With tv_tab and v_line both missing, the break happens at tv_tab, so the message ends in
    // ":id/tv_tab".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
