/*
 * Gives typed access to the seven views of the activity_circle_sign_in_list layout, including a
 * SmartRefreshLayout, a RecyclerView and a ViewPager. inflate builds the tree and calls bind,
 * which finds each view by id in order and throws a NullPointerException naming the first id it
 * cannot find. The private constructor runs only after every lookup has succeeded.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.torteren.secondmoveliveproject.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_circle_sign_in_list.
 */
public final class ActivityCircleSignInListBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ImageView pointerLeft;

  @NonNull
  public final ImageView pointerRight;

  /**
   * Must be a SmartRefreshLayout from the smartrefresh library at refresh_layout, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCircleSignIn;

  @NonNull
  public final ViewPager vpSignIn;

  /**
   * Private; bind is the only caller, and it passes only non-null views.
   */
  private ActivityCircleSignInListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llRoot, @NonNull ImageView pointerLeft, @NonNull ImageView pointerRight,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvCircleSignIn,
      @NonNull ViewPager vpSignIn) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llRoot = llRoot;
    this.pointerLeft = pointerLeft;
    this.pointerRight = pointerRight;
    this.refreshLayout = refreshLayout;
    this.rvCircleSignIn = rvCircleSignIn;
    this.vpSignIn = vpSignIn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleSignInListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the layout's own root comes back, then adds it to parent only
   * when attachToParent is true; that case needs a non-null parent.
   */
  @NonNull
  public static ActivityCircleSignInListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_circle_sign_in_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing view. For example, if iv_back and ll_root exist but pointer_left
   * does not, id is left as R.id.pointer_left and that id's resource name ends up in the message.
   */
  @NonNull
  public static ActivityCircleSignInListBinding bind(@NonNull View rootView) {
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

      id = R.id.pointer_left;
      ImageView pointerLeft = ViewBindings.findChildViewById(rootView, id);
      if (pointerLeft == null) {
        break missingId;
      }

      id = R.id.pointer_right;
      ImageView pointerRight = ViewBindings.findChildViewById(rootView, id);
      if (pointerRight == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_circle_sign_in;
      RecyclerView rvCircleSignIn = ViewBindings.findChildViewById(rootView, id);
      if (rvCircleSignIn == null) {
        break missingId;
      }

      id = R.id.vp_sign_in;
      ViewPager vpSignIn = ViewBindings.findChildViewById(rootView, id);
      if (vpSignIn == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all seven lookups succeed and throws
      // ClassCastException for another root type.
      return new ActivityCircleSignInListBinding((LinearLayout) rootView, ivBack, llRoot,
          pointerLeft, pointerRight, refreshLayout, rvCircleSignIn, vpSignIn);
    }
    // id still holds the failed lookup's value, because each step sets id before it searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
