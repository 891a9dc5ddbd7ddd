/*
 * Gives typed access to a FrameLayout item holding three LinearLayout containers. Callers inflate
 * it, optionally attached to a parent, or bind an existing view; both paths go through bind. bind
 * checks ll_hi, ll_online and ll_video in turn and builds the binding only when all are found. The
 * first missing one ends the lookup with a NullPointerException that names it.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

/**
 * Typed references to the views of item_video_tt_short. Every child is required, so each field is
 * non-null once built.
 */
public final class ItemVideoTtShortBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * All three containers are typed LinearLayout, so a view of another class under one of these ids
   * fails the lookup with ClassCastException.
   */
  @NonNull
  public final LinearLayout llHi;

  @NonNull
  public final LinearLayout llOnline;

  @NonNull
  public final LinearLayout llVideo;

  private ItemVideoTtShortBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llHi,
      @NonNull LinearLayout llOnline, @NonNull LinearLayout llVideo) {
    this.rootView = rootView;
    this.llHi = llHi;
    this.llOnline = llOnline;
    this.llVideo = llVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoTtShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoTtShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.item_video_tt_short, parent, false);
    // When attachToParent is false, the parent, if given, only shapes the root's layout params,
    // and the caller must add the view itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoTtShortBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // ll_hi is checked first: if several ids are missing, only ll_hi appears in the error.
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

      // The root must be a FrameLayout; any other root type fails here even though every child was
      // found.
      return new ItemVideoTtShortBinding((FrameLayout) rootView, llHi, llOnline, llVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
