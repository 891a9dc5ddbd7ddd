/*
 * Binds the circle_fragment_sign_in_one layout to six typed fields under a LinearLayout root. The
 * inflate overloads inflate the layout, attach it only when requested, and call bind. bind
 * resolves each id in field-name order, and the constructor runs only when all six are present.
 * Otherwise bind throws a NullPointerException naming the first absent id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

/**
 * Binding for circle_fragment_sign_in_one.
 */
public final class CircleFragmentSignInOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * cl_sign_in and cl_sign_in_before must both be present in the layout, because bind requires
   * every field regardless of which one the screen currently shows.
   */
  @NonNull
  public final ConstraintLayout clSignIn;

  @NonNull
  public final ConstraintLayout clSignInBefore;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvPrizePool;

  @NonNull
  public final TextView tvSignInTime;

  /**
   * Reached only from bind, so every argument has already been null-checked.
   */
  private CircleFragmentSignInOneBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSignIn, @NonNull ConstraintLayout clSignInBefore,
      @NonNull ImageView ivBg, @NonNull TextView tvModel, @NonNull TextView tvPrizePool,
      @NonNull TextView tvSignInTime) {
    this.rootView = rootView;
    this.clSignIn = clSignIn;
    this.clSignInBefore = clSignInBefore;
    this.ivBg = ivBg;
    this.tvModel = tvModel;
    this.tvPrizePool = tvPrizePool;
    this.tvSignInTime = tvSignInTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleFragmentSignInOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleFragmentSignInOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached here, which keeps attaching under the
    // attachToParent flag below.
    View root = inflater.inflate(R.layout.circle_fragment_sign_in_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleFragmentSignInOneBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    // On success the block returns, so the lines after it run only when a lookup failed and id
    // names that view.
    missingId: {
      id = R.id.cl_sign_in;
      ConstraintLayout clSignIn = ViewBindings.findChildViewById(rootView, id);
      if (clSignIn == null) {
        break missingId;
      }

      id = R.id.cl_sign_in_before;
      ConstraintLayout clSignInBefore = ViewBindings.findChildViewById(rootView, id);
      if (clSignInBefore == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_model;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_prize_pool;
      TextView tvPrizePool = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizePool == null) {
        break missingId;
      }

      id = R.id.tv_sign_in_time;
      TextView tvSignInTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInTime == null) {
        break missingId;
      }

      // Throws ClassCastException instead if the layout's root is not a LinearLayout.
      return new CircleFragmentSignInOneBinding((LinearLayout) rootView, clSignIn, clSignInBefore,
          ivBg, tvModel, tvPrizePool, tvSignInTime);
    }
    // With only iv_bg missing, id holds iv_bg's id when the break runs and the message ends in
    // ":id/iv_bg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
