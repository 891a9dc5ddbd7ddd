/*
 * Gives typed access to the views of the activity_splash layout, whose root is a RelativeLayout.
 * The inflate overloads inflate that layout and hand its root to bind. bind resolves each required
 * child by id and throws a NullPointerException naming the first one it cannot find. llContent is
 * not looked up, because it is the root view itself, so llContent and getRoot return the same
 * object.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.view.CustomVideoView;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frontAdContainer;

  @NonNull
  public final ImageView ivSplash;

  /**
   * The same object as rootView, because the layout root carries this id.
   */
  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final FrameLayout openAds;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomVideoView videoSplash;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frontAdContainer, @NonNull ImageView ivSplash,
      @NonNull RelativeLayout llContent, @NonNull FrameLayout openAds,
      @NonNull ProgressBar progressBar, @NonNull CustomVideoView videoSplash) {
    this.rootView = rootView;
    this.frontAdContainer = frontAdContainer;
    this.ivSplash = ivSplash;
    this.llContent = llContent;
    this.openAds = openAds;
    this.progressBar = progressBar;
    this.videoSplash = videoSplash;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is always the layout root. Attaching
    // is done afterwards by hand, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    // id is set before each lookup, so when a view is missing the break leaves id pointing at it.
    missingId: {
      id = R.id.frontAdContainer;
      FrameLayout frontAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (frontAdContainer == null) {
        break missingId;
      }

      id = R.id.iv_splash;
      ImageView ivSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivSplash == null) {
        break missingId;
      }

      // Here the root is cast instead of looked up, so there is nothing to miss and id keeps the
      // previous value. A root of another type throws ClassCastException.
      RelativeLayout llContent = (RelativeLayout) rootView;

      id = R.id.openAds;
      FrameLayout openAds = ViewBindings.findChildViewById(rootView, id);
      if (openAds == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.video_splash;
      CustomVideoView videoSplash = ViewBindings.findChildViewById(rootView, id);
      if (videoSplash == null) {
        break missingId;
      }

      // rootView appears twice: once as the root and once as llContent.
      return new ActivitySplashBinding((RelativeLayout) rootView, frontAdContainer, ivSplash,
          llContent, openAds, progressBar, videoSplash);
    }
    // Only reached through a break. The message carries the resource name of the first id that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
