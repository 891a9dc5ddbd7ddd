/*
 * Gives typed access to the views of activity_circle_vip_buy, whose root is a LinearLayout. Both
 * inflate overloads build the view tree and hand it to bind. bind resolves thirteen child ids in a
 * fixed order and passes them to the private constructor, and getRoot returns the root bind was
 * given. A binding is either complete or never created: the first absent id makes bind throw a
 * NullPointerException naming that id, so no field can hold null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

/**
 * Binding for activity_circle_vip_buy.
 */
public final class ActivityCircleVipBuyBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot; it is the same view that was passed to
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlVip1;

  @NonNull
  public final RelativeLayout rlVip2;

  @NonNull
  public final RelativeLayout rlVip3;

  @NonNull
  public final RecyclerView rvAction;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvVip1;

  @NonNull
  public final TextView tvVip2;

  @NonNull
  public final TextView tvVip3;

  private ActivityCircleVipBuyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivBack, @NonNull LinearLayout llRoot, @NonNull RelativeLayout rlVip1,
      @NonNull RelativeLayout rlVip2, @NonNull RelativeLayout rlVip3,
      @NonNull RecyclerView rvAction, @NonNull TextView tvSave, @NonNull TextView tvTime,
      @NonNull TextView tvTip1, @NonNull TextView tvVip1, @NonNull TextView tvVip2,
      @NonNull TextView tvVip3) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.llRoot = llRoot;
    this.rlVip1 = rlVip1;
    this.rlVip2 = rlVip2;
    this.rlVip3 = rlVip3;
    this.rvAction = rvAction;
    this.tvSave = tvSave;
    this.tvTime = tvTime;
    this.tvTip1 = tvTip1;
    this.tvVip1 = tvVip1;
    this.tvVip2 = tvVip2;
    this.tvVip3 = tvVip3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleVipBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is not attached anywhere;
    // the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleVipBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. Parent is still passed so the inflater derives the root's
    // LayoutParams from it, while the attach is left to addView below; this keeps root pointing at
    // the layout's own root instead of at parent.
    View root = inflater.inflate(R.layout.activity_circle_vip_buy, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleVipBuyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    // Lookups stop at the first null. For example, if iv_avatar through rv_action are found but
    // tv_save is not, id equals R.id.tv_save when control leaves, and tv_time onward are never
    // searched.
    missingId: {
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

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.rl_vip1;
      RelativeLayout rlVip1 = ViewBindings.findChildViewById(rootView, id);
      if (rlVip1 == null) {
        break missingId;
      }

      id = R.id.rl_vip2;
      RelativeLayout rlVip2 = ViewBindings.findChildViewById(rootView, id);
      if (rlVip2 == null) {
        break missingId;
      }

      id = R.id.rl_vip3;
      RelativeLayout rlVip3 = ViewBindings.findChildViewById(rootView, id);
      if (rlVip3 == null) {
        break missingId;
      }

      id = R.id.rv_action;
      RecyclerView rvAction = ViewBindings.findChildViewById(rootView, id);
      if (rvAction == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_vip1;
      TextView tvVip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVip1 == null) {
        break missingId;
      }

      id = R.id.tv_vip2;
      TextView tvVip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVip2 == null) {
        break missingId;
      }

      id = R.id.tv_vip3;
      TextView tvVip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvVip3 == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityCircleVipBuyBinding((LinearLayout) rootView, ivAvatar, ivBack, llRoot,
          rlVip1, rlVip2, rlVip3, rvAction, tvSave, tvTime, tvTip1, tvVip1, tvVip2, tvVip3);
    }
    // Reached only through a break. getResourceName turns the int id into a package:id/name
    // string, so the message names the absent view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
