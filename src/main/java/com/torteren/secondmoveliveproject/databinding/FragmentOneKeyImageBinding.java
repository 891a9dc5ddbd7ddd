/*
 * Binds an inflated layout with a LinearLayout root to four required children: a LinearLayout, a
 * RecyclerView and two TextViews. inflate creates the tree and hands it to bind, which looks the
 * children up one by one in the order ll_btn, rv_image, tv_add, tv_camera; it builds the holder
 * only after all four are found and otherwise throws for the first one missing.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

/**
 * Typed references to the views of fragment_one_key_image. Every child is required, so each field
 * is non-null once built.
 */
public final class FragmentOneKeyImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCamera;

  private FragmentOneKeyImageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBtn,
      @NonNull RecyclerView rvImage, @NonNull TextView tvAdd, @NonNull TextView tvCamera) {
    this.rootView = rootView;
    this.llBtn = llBtn;
    this.rvImage = rvImage;
    this.tvAdd = tvAdd;
    this.tvCamera = tvCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOneKeyImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneKeyImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.fragment_one_key_image, parent, false);
    // When true, the caller's parent gets the root as its last child via addView, before bind has
    // checked any children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOneKeyImageBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Checking stops at the first miss, so if ll_btn and tv_camera are both absent the message
      // names only ll_btn.
      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_camera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      // Each argument is non-null here because every lookup above broke out on null; the root cast
      // is unchecked.
      return new FragmentOneKeyImageBinding((LinearLayout) rootView, llBtn, rvImage, tvAdd,
          tvCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required id with an unchecked exception, so callers get no
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
