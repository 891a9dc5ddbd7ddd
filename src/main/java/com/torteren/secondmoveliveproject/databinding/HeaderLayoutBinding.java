/*
 * Gives typed access to the ImageButton and the TextView inside header_layout. inflate produces
 * the view tree, bind finds both children by id, and the private constructor stores them with the
 * LinearLayout root.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

/**
 * Binding for header_layout.
 */
public final class HeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton headerImgBtnBack;

  @NonNull
  public final TextView headerTvTitle;

  private HeaderLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageButton headerImgBtnBack,
      @NonNull TextView headerTvTitle) {
    this.rootView = rootView;
    this.headerImgBtnBack = headerImgBtnBack;
    this.headerTvTitle = headerTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root with no parent to size its layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_layout, parent, false);
    // Reached only with attachToParent true, where parent must be non-null or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    missingId: {
      id = R.id.header_img_btn_back;
      // header_img_btn_back is checked first, so if both children are missing, the error names it
      // rather than header_tv_title.
      ImageButton headerImgBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (headerImgBtnBack == null) {
        break missingId;
      }

      id = R.id.header_tv_title;
      TextView headerTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTvTitle == null) {
        break missingId;
      }

      // The root cast requires the top view of header_layout to be a LinearLayout; any other type
      // throws ClassCastException.
      return new HeaderLayoutBinding((LinearLayout) rootView, headerImgBtnBack, headerTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
