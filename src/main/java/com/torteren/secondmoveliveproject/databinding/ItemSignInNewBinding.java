/*
 * Gives typed access to a LinearLayout row with a gift image, a RelativeLayout background, a day
 * label and a money label. Either inflate overload creates the row unattached, adds it to the
 * parent only when asked, then passes it to bind. bind looks up the ids in the order iv_gift,
 * rl_bg, tv_day, tv_money and stops at the first one that is absent. It builds the binding only
 * when none is missing, and throws a NullPointerException carrying that id's resource name
 * otherwise.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

/**
 * Typed references to the views of item_sign_in_new. Every child is required, so each field is
 * non-null once built.
 */
public final class ItemSignInNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGift;

  /**
   * The background container is exposed as its own field next to the row's root, which stays
   * private behind getRoot.
   */
  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMoney;

  private ItemSignInNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGift,
      @NonNull RelativeLayout rlBg, @NonNull TextView tvDay, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.rlBg = rlBg;
    this.tvDay = tvDay;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The row view that bind received, so it is the same view that was added to the parent.
    return rootView;
  }

  @NonNull
  public static ItemSignInNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignInNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.item_sign_in_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignInNewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_gift;
      // The search covers the whole subtree below the root, so a view nested inside rl_bg is still
      // found by its id.
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      return new ItemSignInNewBinding((LinearLayout) rootView, ivGift, rlBg, tvDay, tvMoney);
    }
    // The id holds whichever lookup failed last. For example, if tv_day is absent, the message
    // names tv_day and tv_money is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
