/*
 * Gives typed access to the views of activity_task_center, rooted at a RelativeLayout. The layout
 * holds an ImageView, two LinearLayouts, two RecyclerViews and four RelativeLayouts, and all of
 * them are required. An instance comes from an inflate overload, or from passing an existing root
 * straight to bind. bind checks the nine ids in field order and throws a NullPointerException
 * naming the first one not found under the root. Every field is final and set once in the private
 * constructor, so the binding never changes after creation.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

public final class ActivityTaskCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from the id back_close. Like the other children, it is looked up under the root and
   * never null once bind returns.
   */
  @NonNull
  public final ImageView backClose;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llEverydayTaskLayout;

  @NonNull
  public final RecyclerView recyRenwuView;

  @NonNull
  public final RecyclerView recyRenwuday;

  @NonNull
  public final RelativeLayout rlBackWhite;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlWhiteTitle;

  private ActivityTaskCenterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backClose,
      @NonNull LinearLayout ll1, @NonNull LinearLayout llEverydayTaskLayout,
      @NonNull RecyclerView recyRenwuView, @NonNull RecyclerView recyRenwuday,
      @NonNull RelativeLayout rlBackWhite, @NonNull RelativeLayout rlRight,
      @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlWhiteTitle) {
    this.rootView = rootView;
    this.backClose = backClose;
    this.ll1 = ll1;
    this.llEverydayTaskLayout = llEverydayTaskLayout;
    this.recyRenwuView = recyRenwuView;
    this.recyRenwuday = recyRenwuday;
    this.rlBackWhite = rlBackWhite;
    this.rlRight = rlRight;
    this.rlTop = rlTop;
    this.rlWhiteTitle = rlWhiteTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root itself. When
    // attachToParent is true it is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_task_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskCenterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. For example, if
    // rl_top is absent, the block exits with id equal to R.id.rl_top and the later rl_white_title
    // lookup never runs.
    missingId: {
      id = R.id.back_close;
      ImageView backClose = ViewBindings.findChildViewById(rootView, id);
      if (backClose == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_everyday_task_layout;
      LinearLayout llEverydayTaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (llEverydayTaskLayout == null) {
        break missingId;
      }

      // Both RecyclerViews have separate ids and are checked one after the other, so each must
      // exist in the layout.
      id = R.id.recy_renwuView;
      RecyclerView recyRenwuView = ViewBindings.findChildViewById(rootView, id);
      if (recyRenwuView == null) {
        break missingId;
      }

      id = R.id.recy_renwuday;
      RecyclerView recyRenwuday = ViewBindings.findChildViewById(rootView, id);
      if (recyRenwuday == null) {
        break missingId;
      }

      id = R.id.rl_back_white;
      RelativeLayout rlBackWhite = ViewBindings.findChildViewById(rootView, id);
      if (rlBackWhite == null) {
        break missingId;
      }

      id = R.id.rl_right;
      RelativeLayout rlRight = ViewBindings.findChildViewById(rootView, id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rl_white_title;
      RelativeLayout rlWhiteTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlWhiteTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups return a view. The cast requires a RelativeLayout root.
      return new ActivityTaskCenterBinding((RelativeLayout) rootView, backClose, ll1,
          llEverydayTaskLayout, recyRenwuView, recyRenwuday, rlBackWhite, rlRight, rlTop,
          rlWhiteTitle);
    }
    // Only reached through a break. The numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
