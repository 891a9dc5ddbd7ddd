/*
 * Binds the views of the fragment_home_list layout so callers reach them as typed final fields
 * instead of repeated lookups. Either inflate overload builds the tree and hands its root to bind,
 * which looks up each required child by ID in a fixed order and stops at the first one missing.
 * bind can also be called alone on a tree inflated elsewhere.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentHomeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AllStatLayoutBinding inNull;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlView;

  private FragmentHomeListBinding(@NonNull RelativeLayout rootView,
      @NonNull AllStatLayoutBinding inNull, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout srlView) {
    this.rootView = rootView;
    this.inNull = inNull;
    this.rvList = rvList;
    this.srlView = srlView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // without adding the view. The view is added only when attachToParent is true, and then parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeListBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so the error can name the missing view.
    int id;
    // A break skips the return and lands on the throw below, with id still naming the failed
    // lookup. For example, a tree with in_null but no rv_list ends with id equal to R.id.rv_list,
    // and srl_view is never searched.
    missingId: {
      id = R.id.in_null;
      View inNull = ViewBindings.findChildViewById(rootView, id);
      if (inNull == null) {
        break missingId;
      }
      AllStatLayoutBinding inNull__ = AllStatLayoutBinding.bind(inNull);

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl_view;
      SmartRefreshLayout srlView = ViewBindings.findChildViewById(rootView, id);
      if (srlView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new FragmentHomeListBinding((RelativeLayout) rootView, inNull__, rvList, srlView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
