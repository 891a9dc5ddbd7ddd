/*
 * Holds typed references to four child views of the activity_main_circle layout so that callers do
 * not have to look them up again. Both inflate overloads build the view tree and hand its root to
 * bind. bind finds iv_back, ll_root, tv_title and vp_circle in that order, casts the root to
 * LinearLayout and builds the instance through the private constructor. If any child is absent,
 * bind throws before an instance exists, so every public field is non-null in a returned binding.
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
import com.torteren.secondmoveliveproject.view.NoScrollViewPager;

/**
 * Binding for activity_main_circle.
 */
public final class ActivityMainCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final NoScrollViewPager vpCircle;

  private ActivityMainCircleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llRoot, @NonNull TextView tvTitle,
      @NonNull NoScrollViewPager vpCircle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llRoot = llRoot;
    this.tvTitle = tvTitle;
    this.vpCircle = vpCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout parameters and keeps attachToRoot false, because with true
    // inflate would return the parent instead of the layout root and bind would search the wrong
    // tree.
    View root = inflater.inflate(R.layout.activity_main_circle, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainCircleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    missingId: {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_circle;
      NoScrollViewPager vpCircle = ViewBindings.findChildViewById(rootView, id);
      if (vpCircle == null) {
        break missingId;
      }

      return new ActivityMainCircleBinding((LinearLayout) rootView, ivBack, llRoot, tvTitle,
          vpCircle);
    }
    // Example: if iv_back and ll_root are found but tv_title is not, id still holds R.id.tv_title
    // and vp_circle is never checked. The name looked up here has the form package:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
