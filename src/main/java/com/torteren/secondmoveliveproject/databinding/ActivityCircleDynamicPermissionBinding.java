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
 * Binding for activity_circle_dynamic_permission.
 */
public final class ActivityCircleDynamicPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivOneDay;

  @NonNull
  public final LinearLayout llFreePer;

  @NonNull
  public final LinearLayout llPayPer;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvFreePer;

  @NonNull
  public final TextView tvPayPer;

  @NonNull
  public final TextView tvTitle;

  private ActivityCircleDynamicPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivOneDay, @NonNull LinearLayout llFreePer,
      @NonNull LinearLayout llPayPer, @NonNull LinearLayout llRoot, @NonNull TextView tvFreePer,
      @NonNull TextView tvPayPer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivOneDay = ivOneDay;
    this.llFreePer = llFreePer;
    this.llPayPer = llPayPer;
    this.llRoot = llRoot;
    this.tvFreePer = tvFreePer;
    this.tvPayPer = tvPayPer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleDynamicPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleDynamicPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_circle_dynamic_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleDynamicPermissionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_one_day;
      ImageView ivOneDay = ViewBindings.findChildViewById(rootView, id);
      if (ivOneDay == null) {
        break missingId;
      }

      id = R.id.ll_free_per;
      LinearLayout llFreePer = ViewBindings.findChildViewById(rootView, id);
      if (llFreePer == null) {
        break missingId;
      }

      id = R.id.ll_pay_per;
      LinearLayout llPayPer = ViewBindings.findChildViewById(rootView, id);
      if (llPayPer == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_free_per;
      TextView tvFreePer = ViewBindings.findChildViewById(rootView, id);
      if (tvFreePer == null) {
        break missingId;
      }

      id = R.id.tv_pay_per;
      TextView tvPayPer = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityCircleDynamicPermissionBinding((LinearLayout) rootView, ivBack, ivOneDay,
          llFreePer, llPayPer, llRoot, tvFreePer, tvPayPer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
