/*
 * Binds fragment_dr_dynamic_vp and exposes a nested LinearLayout, three text views and a
 * ViewPager2 as final fields. Both inflate overloads inflate without attaching, optionally add the
 * root to a parent, and hand it to bind. bind checks ll_head, tv_all, tv_dr, tv_zl and v_pager2 in
 * that order and either builds the holder or throws, naming the first missing id.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torteren.secondmoveliveproject.R;

/**
 * Binding for fragment_dr_dynamic_vp. Every view below is required.
 */
public final class FragmentDrDynamicVpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvDr;

  @NonNull
  public final TextView tvZl;

  /**
   * Only the ViewPager2 reference is stored; nothing here sets an adapter on it, so it shows no
   * pages until a caller does.
   */
  @NonNull
  public final ViewPager2 vPager2;

  private FragmentDrDynamicVpBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llHead,
      @NonNull TextView tvAll, @NonNull TextView tvDr, @NonNull TextView tvZl,
      @NonNull ViewPager2 vPager2) {
    this.rootView = rootView;
    this.llHead = llHead;
    this.tvAll = tvAll;
    this.tvDr = tvDr;
    this.tvZl = tvZl;
    this.vPager2 = vPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrDynamicVpBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrDynamicVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dr_dynamic_vp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrDynamicVpBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    missingId: {
      id = R.id.ll_head;
      // findChildViewById skips rootView itself, so ll_head must be a descendant even though the
      // root is also a LinearLayout.
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_dr;
      TextView tvDr = ViewBindings.findChildViewById(rootView, id);
      if (tvDr == null) {
        break missingId;
      }

      id = R.id.tv_zl;
      TextView tvZl = ViewBindings.findChildViewById(rootView, id);
      if (tvZl == null) {
        break missingId;
      }

      id = R.id.v_pager2;
      ViewPager2 vPager2 = ViewBindings.findChildViewById(rootView, id);
      if (vPager2 == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after all five children are found; a root of
      // another type throws ClassCastException at this point.
      return new FragmentDrDynamicVpBinding((LinearLayout) rootView, llHead, tvAll, tvDr, tvZl,
          vPager2);
    }
    // id holds the first view not found, in the order checked above.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with tv_dr missing, ll_head and tv_all are found, id holds R.id.tv_dr, tv_zl and
    // v_pager2 are skipped, and the message names tv_dr.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
