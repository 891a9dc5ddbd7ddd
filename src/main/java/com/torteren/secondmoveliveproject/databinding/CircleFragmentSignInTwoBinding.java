/*
 * Binds the circle_fragment_sign_in_two layout, exposing one ProgressBar and six TextViews found
 * beneath a LinearLayout root. Either inflate overload inflates the layout, optionally attaches
 * it, and passes the root to bind. bind checks the ids one at a time in field-name order. It
 * builds the binding only when all of them resolve, and otherwise throws a NullPointerException
 * naming the first failure.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

/**
 * Binding for circle_fragment_sign_in_two.
 */
public final class CircleFragmentSignInTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a ProgressBar under id pb_diamond; a view of another class under that id makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final ProgressBar pbDiamond;

  @NonNull
  public final TextView tvBrowserNum;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final TextView tvModel;

  /**
   * The field name and the id tv_onlien_num match character for character, so renaming one without
   * the other breaks the lookup.
   */
  @NonNull
  public final TextView tvOnlienNum;

  @NonNull
  public final TextView tvPrizePool;

  @NonNull
  public final TextView tvSignInNum;

  /**
   * Assigns the found views unchanged; callers read them through the public final fields.
   */
  private CircleFragmentSignInTwoBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbDiamond, @NonNull TextView tvBrowserNum, @NonNull TextView tvDiamond,
      @NonNull TextView tvModel, @NonNull TextView tvOnlienNum, @NonNull TextView tvPrizePool,
      @NonNull TextView tvSignInNum) {
    this.rootView = rootView;
    this.pbDiamond = pbDiamond;
    this.tvBrowserNum = tvBrowserNum;
    this.tvDiamond = tvDiamond;
    this.tvModel = tvModel;
    this.tvOnlienNum = tvOnlienNum;
    this.tvPrizePool = tvPrizePool;
    this.tvSignInNum = tvSignInNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleFragmentSignInTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleFragmentSignInTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root correct layout params; a true
    // attachToParent with a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.circle_fragment_sign_in_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleFragmentSignInTwoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    // Each failed lookup exits this block with id set to the id just tried; the successful path
    // returns before the block ends.
    missingId: {
      id = R.id.pb_diamond;
      ProgressBar pbDiamond = ViewBindings.findChildViewById(rootView, id);
      if (pbDiamond == null) {
        break missingId;
      }

      id = R.id.tv_browser_num;
      TextView tvBrowserNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowserNum == null) {
        break missingId;
      }

      id = R.id.tv_diamond;
      TextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tv_model;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_onlien_num;
      TextView tvOnlienNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlienNum == null) {
        break missingId;
      }

      id = R.id.tv_prize_pool;
      TextView tvPrizePool = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizePool == null) {
        break missingId;
      }

      id = R.id.tv_sign_in_num;
      TextView tvSignInNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInNum == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all seven
      // lookups succeed.
      return new CircleFragmentSignInTwoBinding((LinearLayout) rootView, pbDiamond, tvBrowserNum,
          tvDiamond, tvModel, tvOnlienNum, tvPrizePool, tvSignInNum);
    }
    // Only the first missing id is reported: if tv_diamond and tv_sign_in_num are both absent, the
    // message ends in ":id/tv_diamond".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
