/*
 * Creates a typed holder for the item_video_tt_short_info layout, either by inflating the layout
 * or by binding a root that already exists. Both inflate paths pass their root to bind. bind looks
 * up seven required children in order and calls the private constructor only when every lookup
 * succeeds. Otherwise it throws an exception that names the first id it could not find.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

/**
 * Typed references to the views of item_video_tt_short_info. Every child is required, so each field
 * is non-null once built.
 */
public final class ItemVideoTtShortInfoBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to that type. Callers reach it only through
   * getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is a child FrameLayout with its own id, separate from the root even though both have the
   * same type.
   */
  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final LinearLayout llHi;

  @NonNull
  public final LinearLayout llOnline;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  /**
   * Only bind calls this constructor, so each field is non-null from a lookup that succeeded.
   */
  private ItemVideoTtShortInfoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flVideo,
      @NonNull LinearLayout llHi, @NonNull LinearLayout llOnline, @NonNull LinearLayout llVideo,
      @NonNull TextView tvAge, @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.flVideo = flVideo;
    this.llHi = llHi;
    this.llOnline = llOnline;
    this.llVideo = llVideo;
    this.tvAge = tvAge;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoTtShortInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, which leaves the root's XML layout attributes unapplied until
    // some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoTtShortInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.item_video_tt_short_info, parent, false);
    // Attaching by hand keeps the inflated root, not the parent, as the view passed on to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoTtShortInfoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // fl_video is checked first, so if it is missing the exception names it even when later ids
      // are missing too.
      id = R.id.fl_video;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.ll_hi;
      LinearLayout llHi = ViewBindings.findChildViewById(rootView, id);
      if (llHi == null) {
        break missingId;
      }

      id = R.id.ll_online;
      LinearLayout llOnline = ViewBindings.findChildViewById(rootView, id);
      if (llOnline == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout. It is reached only
      // once all seven children are found.
      return new ItemVideoTtShortInfoBinding((FrameLayout) rootView, flVideo, llHi, llOnline,
          llVideo, tvAge, tvName, tvPrice);
    }
    // id is left at the lookup that returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing id, as returned by
    // getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
