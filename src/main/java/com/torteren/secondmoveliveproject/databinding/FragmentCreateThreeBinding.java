/*
 * Exposes five child views of the fragment_create_three layout, of several widget types, as final
 * fields on one object. inflate creates the tree without attaching, adds it to the parent only
 * when asked, and passes the root to bind. bind resolves the five ids one by one and throws on the
 * first that is not found. A binding therefore either holds all five references or is never
 * created.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

/**
 * Binding for fragment_create_three. Every view below is required.
 */
public final class FragmentCreateThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivVideo;

  /**
   * A nested LinearLayout, separate from rootView; both have the same type, but only this one is
   * found by the ll_video id.
   */
  @NonNull
  public final LinearLayout llVideo;

  /**
   * Only the RecyclerView reference is held; nothing here sets an adapter or layout manager, so
   * the caller must supply them.
   */
  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvImgTotal;

  private FragmentCreateThreeBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull ImageView ivVideo, @NonNull LinearLayout llVideo, @NonNull RecyclerView rvImage,
      @NonNull TextView tvImgTotal) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivVideo = ivVideo;
    this.llVideo = llVideo;
    this.rvImage = rvImage;
    this.tvImgTotal = tvImgTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_create_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateThreeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ll_video;
      // findChildViewById infers its return type from the assignment, so a view carrying ll_video
      // that is not a LinearLayout throws ClassCastException here rather than breaking out.
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tv_img_total;
      TextView tvImgTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvImgTotal == null) {
        break missingId;
      }

      return new FragmentCreateThreeBinding((LinearLayout) rootView, etContent, ivVideo, llVideo,
          rvImage, tvImgTotal);
    }
    // id holds the first view not found, in the order checked above.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with rv_image missing, et_content, iv_video and ll_video pass, id is R.id.rv_image
    // at the break, tv_img_total is never checked, and the exception names rv_image.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
