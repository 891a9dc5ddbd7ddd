/*
 * Binds the activity_card_bag layout: a LinearLayout root with a back image, an llRoot container
 * and three text views, tvList, tvTextCount and tvVideoCount. inflate creates the view tree from
 * the layout and passes the root to bind. bind looks up every child by id and either returns a
 * fully filled binding or throws, naming the first absent id. Callers reach the views through the
 * final public fields and the top view through getRoot.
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

/**
 * Binding for activity_card_bag.
 */
public final class ActivityCardBagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvList;

  @NonNull
  public final TextView tvTextCount;

  @NonNull
  public final TextView tvVideoCount;

  private ActivityCardBagBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llRoot, @NonNull TextView tvList, @NonNull TextView tvTextCount,
      @NonNull TextView tvVideoCount) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llRoot = llRoot;
    this.tvList = tvList;
    this.tvTextCount = tvTextCount;
    this.tvVideoCount = tvVideoCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardBagBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes a null parent and false, so the root comes back unattached and without
    // layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_card_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardBagBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so llRoot is a descendant, distinct from
      // the root that getRoot returns.
      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_list;
      TextView tvList = ViewBindings.findChildViewById(rootView, id);
      if (tvList == null) {
        break missingId;
      }

      id = R.id.tv_text_count;
      TextView tvTextCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCount == null) {
        break missingId;
      }

      id = R.id.tv_video_count;
      TextView tvVideoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCount == null) {
        break missingId;
      }

      // Reaching this return means all five lookups succeeded. The cast still needs the layout's
      // top view to be a LinearLayout.
      return new ActivityCardBagBinding((LinearLayout) rootView, ivBack, llRoot, tvList,
          tvTextCount, tvVideoCount);
    }
    // If tv_video_count is the only absent view, the first four lookups pass and id ends as
    // R.id.tv_video_count. The message then ends with its package:id/tv_video_count name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
