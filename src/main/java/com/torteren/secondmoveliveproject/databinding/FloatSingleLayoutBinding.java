/*
 * Gives typed access to the single TXCloudVideoView in the float_single_layout resource, held
 * under a ConstraintLayout root. inflate creates the tree from that layout and hands its root to
 * bind, which returns a binding only when the view with id tx_remote is found.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class FloatSingleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TXCloudVideoView txRemote;

  private FloatSingleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TXCloudVideoView txRemote) {
    this.rootView = rootView;
    this.txRemote = txRemote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatSingleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatSingleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout params. attachToParent then
    // decides whether to add the view, and it needs a non-null parent when true.
    View root = inflater.inflate(R.layout.float_single_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatSingleLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.tx_remote;
    TXCloudVideoView txRemote = ViewBindings.findChildViewById(rootView, id);
    if (txRemote == null) {
      // With one required view there is no labeled block: the lookup fails at once and names the
      // tx_remote resource in the exception.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FloatSingleLayoutBinding((ConstraintLayout) rootView, txRemote);
  }
}
