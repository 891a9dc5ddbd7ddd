/*
 * Gives typed access to the views of the activity_sm_zone_setting layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate that layout and pass the root to bind; bind can
 * also take a root that was inflated elsewhere. bind looks up each required child by id and throws
 * as soon as one is absent. The included title layout is wrapped in its own
 * TitleLayoutNoBgBinding, so its children are reached through inLayout. Every field is final and
 * set once in the private constructor.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

public final class ActivitySmZoneSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding built from the view with id in_layout, not that view itself.
   */
  @NonNull
  public final TitleLayoutNoBgBinding inLayout;

  @NonNull
  public final LinearLayout llModelPhoto;

  @NonNull
  public final LinearLayout llModelVideo;

  @NonNull
  public final TextView tvModelPhoto;

  @NonNull
  public final TextView tvModelPhotoDes;

  @NonNull
  public final TextView tvModelVideo;

  @NonNull
  public final TextView tvModelVideoDes;

  @NonNull
  public final TextView tvRelease;

  private ActivitySmZoneSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleLayoutNoBgBinding inLayout, @NonNull LinearLayout llModelPhoto,
      @NonNull LinearLayout llModelVideo, @NonNull TextView tvModelPhoto,
      @NonNull TextView tvModelPhotoDes, @NonNull TextView tvModelVideo,
      @NonNull TextView tvModelVideoDes, @NonNull TextView tvRelease) {
    this.rootView = rootView;
    this.inLayout = inLayout;
    this.llModelPhoto = llModelPhoto;
    this.llModelVideo = llModelVideo;
    this.tvModelPhoto = tvModelPhoto;
    this.tvModelPhotoDes = tvModelPhotoDes;
    this.tvModelVideo = tvModelVideo;
    this.tvModelVideoDes = tvModelVideoDes;
    this.tvRelease = tvRelease;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmZoneSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmZoneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so that the returned view is the layout root rather than the
    // parent, while a non-null parent still supplies layout params. A true attachToParent then
    // adds the root by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sm_zone_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmZoneSettingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found. Lookups run in field order, and only the first missing view is reported.
    missingId: {
      id = R.id.in_layout;
      View inLayout = ViewBindings.findChildViewById(rootView, id);
      if (inLayout == null) {
        break missingId;
      }
      // The found include is wrapped in its own binding before the remaining lookups continue.
      TitleLayoutNoBgBinding binding_inLayout = TitleLayoutNoBgBinding.bind(inLayout);

      id = R.id.ll_model_photo;
      LinearLayout llModelPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llModelPhoto == null) {
        break missingId;
      }

      id = R.id.ll_model_video;
      LinearLayout llModelVideo = ViewBindings.findChildViewById(rootView, id);
      if (llModelVideo == null) {
        break missingId;
      }

      id = R.id.tv_model_photo;
      TextView tvModelPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvModelPhoto == null) {
        break missingId;
      }

      id = R.id.tv_model_photo_des;
      TextView tvModelPhotoDes = ViewBindings.findChildViewById(rootView, id);
      if (tvModelPhotoDes == null) {
        break missingId;
      }

      id = R.id.tv_model_video;
      TextView tvModelVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvModelVideo == null) {
        break missingId;
      }

      id = R.id.tv_model_video_des;
      TextView tvModelVideoDes = ViewBindings.findChildViewById(rootView, id);
      if (tvModelVideoDes == null) {
        break missingId;
      }

      id = R.id.tv_release;
      TextView tvRelease = ViewBindings.findChildViewById(rootView, id);
      if (tvRelease == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast requires a ConstraintLayout root and
      // throws ClassCastException for any other type.
      return new ActivitySmZoneSettingBinding((ConstraintLayout) rootView, binding_inLayout,
          llModelPhoto, llModelVideo, tvModelPhoto, tvModelPhotoDes, tvModelVideo, tvModelVideoDes,
          tvRelease);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
