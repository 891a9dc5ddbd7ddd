/*
 * Gives typed access to an inflated layout whose root is a FrameLayout, with one FrameLayout and
 * three LinearLayout children. Both inflate overloads build the tree from the layout resource and
 * end in bind, which resolves fl_video, ll_hi, ll_online and ll_video in that order and hands them
 * to the private constructor. Both the stored root and getRoot are typed as FrameLayout.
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
 * Typed references to the views of fragment_short_video. Every child is required, so each field is
 * non-null once built.
 */
public final class FragmentShortVideoBinding implements ViewBinding {
  /**
   * Typed as FrameLayout so getRoot can return the layout's root element without a cast at the
   * call site.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final LinearLayout llHi;

  @NonNull
  public final LinearLayout llOnline;

  @NonNull
  public final LinearLayout llVideo;

  private FragmentShortVideoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flVideo,
      @NonNull LinearLayout llHi, @NonNull LinearLayout llOnline, @NonNull LinearLayout llVideo) {
    this.rootView = rootView;
    this.flVideo = flVideo;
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
  public static FragmentShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.fragment_short_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShortVideoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // A failure at any of the four lookups skips the rest; for example, a missing ll_online
      // leaves ll_video unchecked and the error names ll_online.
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

      // The cast to FrameLayout is unchecked; passing bind a view of another type that still has
      // all four ids fails here with ClassCastException.
      return new FragmentShortVideoBinding((FrameLayout) rootView, flVideo, llHi, llOnline,
          llVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
