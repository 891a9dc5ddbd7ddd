/*
 * Gives typed access to the views of the float_layout resource. The inflate overloads build the
 * tree from that layout and pass its root to bind. bind finds each required child by id and
 * returns a binding only when all of them are present, otherwise it throws. bind can also be used
 * alone on a tree inflated elsewhere.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

public final class FloatLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SurfaceView mTextureIew;

  @NonNull
  public final View vBorder;

  private FloatLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull SurfaceView mTextureIew, @NonNull View vBorder) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.mTextureIew = mTextureIew;
    this.vBorder = vBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be computed, and attaching is left to the
    // step below.
    View root = inflater.inflate(R.layout.float_layout, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.m_texture_iew;
      SurfaceView mTextureIew = ViewBindings.findChildViewById(rootView, id);
      if (mTextureIew == null) {
        break missingId;
      }

      id = R.id.v_border;
      View vBorder = ViewBindings.findChildViewById(rootView, id);
      if (vBorder == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast fails.
      return new FloatLayoutBinding((ConstraintLayout) rootView, ivClose, mTextureIew, vBorder);
    }
    // id still holds the last id tried: a tree with iv_close but no m_texture_iew reports that
    // resource name, and v_border is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
