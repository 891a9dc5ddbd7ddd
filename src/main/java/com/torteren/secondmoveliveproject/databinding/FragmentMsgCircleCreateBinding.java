/*
 * Binds fragment_msg_circle_create. Either inflate overload builds the view tree and passes its
 * root to bind, which finds the RecyclerView and the SmartRefreshLayout by id and wraps them
 * together with the root. bind can also be called directly on a view that was inflated elsewhere.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Typed references to the views of fragment_msg_circle_create. Every child is required, so each
 * field is non-null once built.
 */
public final class FragmentMsgCircleCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCreate;

  @NonNull
  public final SmartRefreshLayout rvRefreshLayout;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private FragmentMsgCircleCreateBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCreate, @NonNull SmartRefreshLayout rvRefreshLayout) {
    this.rootView = rootView;
    this.rvCreate = rvCreate;
    this.rvRefreshLayout = rvRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsgCircleCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one; the caller adds it to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsgCircleCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.fragment_msg_circle_create, parent, false);
    // Inflating with attach false and then adding by hand keeps root as the inflated layout
    // itself; attaching inside inflate would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsgCircleCreateBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The lookups run in order and id keeps the one being tried. So with rv_create present but
      // rv_refresh_layout absent, the error names rv_refresh_layout.
      id = R.id.rv_create;
      RecyclerView rvCreate = ViewBindings.findChildViewById(rootView, id);
      if (rvCreate == null) {
        break missingId;
      }

      id = R.id.rv_refresh_layout;
      SmartRefreshLayout rvRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvRefreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentMsgCircleCreateBinding((LinearLayout) rootView, rvCreate, rvRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
