/*
 * Gives typed access to the views of activity_create_circle_model under a LinearLayout root: an
 * EditText, a back ImageView, four LinearLayouts and four TextViews. inflate produces the tree,
 * and bind resolves the ten ids in declaration order. bind stores them through the private
 * constructor only once every lookup has returned a view. The first id that cannot be found stops
 * bind with a NullPointerException carrying its resource name, so a binding never exists with a
 * null field.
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
 * Binding for activity_create_circle_model.
 */
public final class ActivityCreateCircleModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText; the binding neither reads its text nor validates it as a number.
   */
  @NonNull
  public final EditText etPrice;

  @NonNull
  public final ImageView ivBack;

  /**
   * Each of llFree, llPay, llPayModel and llRoot has its own id and its own null check in bind;
   * none is derived from another.
   */
  @NonNull
  public final LinearLayout llFree;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final LinearLayout llPayModel;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayModel;

  /**
   * Private: only bind builds instances, after all ten views were found, so every argument is
   * non-null.
   */
  private ActivityCreateCircleModelBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPrice, @NonNull ImageView ivBack, @NonNull LinearLayout llFree,
      @NonNull LinearLayout llPay, @NonNull LinearLayout llPayModel, @NonNull LinearLayout llRoot,
      @NonNull TextView tvFree, @NonNull TextView tvNext, @NonNull TextView tvPay,
      @NonNull TextView tvPayModel) {
    this.rootView = rootView;
    this.etPrice = etPrice;
    this.ivBack = ivBack;
    this.llFree = llFree;
    this.llPay = llPay;
    this.llPayModel = llPayModel;
    this.llRoot = llRoot;
    this.tvFree = tvFree;
    this.tvNext = tvNext;
    this.tvPay = tvPay;
    this.tvPayModel = tvPayModel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateCircleModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateCircleModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies the root's LayoutParams. attachToRoot stays false so bind gets the
    // layout root, and addView then requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_create_circle_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateCircleModelBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    // Lookups stop at the first null. For example, if et_price through ll_root are found but
    // tv_free is not, id is R.id.tv_free when control leaves, and tv_next, tv_pay and tv_pay_model
    // are never searched.
    missingId: {
      id = R.id.et_price;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_free;
      LinearLayout llFree = ViewBindings.findChildViewById(rootView, id);
      if (llFree == null) {
        break missingId;
      }

      id = R.id.ll_pay;
      LinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.ll_pay_model;
      LinearLayout llPayModel = ViewBindings.findChildViewById(rootView, id);
      if (llPayModel == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_model;
      TextView tvPayModel = ViewBindings.findChildViewById(rootView, id);
      if (tvPayModel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityCreateCircleModelBinding((LinearLayout) rootView, etPrice, ivBack, llFree,
          llPay, llPayModel, llRoot, tvFree, tvNext, tvPay, tvPayModel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
