/*
 * Wraps the tree inflated from R.layout.activity_circle_guard_modify, exposing three EditText
 * fields, two images, a nested layout and a TextView as non-null fields. bind builds it only once
 * all seven ids have been found below the LinearLayout root.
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
 * Binding for activity_circle_guard_modify.
 */
public final class ActivityCircleGuardModifyBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding holds only the EditText; any text typed into it is read and parsed by the caller.
   */
  @NonNull
  public final EditText etPriceForever;

  @NonNull
  public final EditText etPriceMonth;

  @NonNull
  public final EditText etPriceYear;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGuard;

  /**
   * Found among the root's descendants, so it is never rootView itself.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvSave;

  /**
   * Only bind calls this, after every lookup returned a view.
   */
  private ActivityCircleGuardModifyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPriceForever, @NonNull EditText etPriceMonth,
      @NonNull EditText etPriceYear, @NonNull ImageView ivBack, @NonNull ImageView ivGuard,
      @NonNull LinearLayout llRoot, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etPriceForever = etPriceForever;
    this.etPriceMonth = etPriceMonth;
    this.etPriceYear = etPriceYear;
    this.ivBack = ivBack;
    this.ivGuard = ivGuard;
    this.llRoot = llRoot;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleGuardModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleGuardModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so matching LayoutParams get built; attaching is done below, and only
    // on request.
    View root = inflater.inflate(R.layout.activity_circle_guard_modify, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing id in field order, so only that one is reported.
   */
  @NonNull
  public static ActivityCircleGuardModifyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    missingId: {
      id = R.id.et_price_forever;
      // A view with this id but not an EditText throws ClassCastException at this assignment.
      EditText etPriceForever = ViewBindings.findChildViewById(rootView, id);
      if (etPriceForever == null) {
        break missingId;
      }

      id = R.id.et_price_month;
      EditText etPriceMonth = ViewBindings.findChildViewById(rootView, id);
      if (etPriceMonth == null) {
        break missingId;
      }

      id = R.id.et_price_year;
      EditText etPriceYear = ViewBindings.findChildViewById(rootView, id);
      if (etPriceYear == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_guard;
      ImageView ivGuard = ViewBindings.findChildViewById(rootView, id);
      if (ivGuard == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityCircleGuardModifyBinding((LinearLayout) rootView, etPriceForever,
          etPriceMonth, etPriceYear, ivBack, ivGuard, llRoot, tvSave);
    }
    // id holds the failing lookup: with the three price fields found and iv_back missing, the
    // message ends with a name of the form package:id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
