/*
 * Wraps one inflated layout whose FrameLayout root holds an included sub-layout, a list and a
 * refresh layout. inflate inflates without attaching, adds the root to the parent if asked, then
 * hands off to bind. bind resolves each child by id in order and wraps the included view in its
 * own AllStatLayoutBinding. It then returns the holder, or throws naming the first id it could not
 * find. The nested binding is built in the middle of the lookups, so anything it throws surfaces
 * before the later children are checked.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_linkman_child. Every view below is required.
 */
public final class FragmentLinkmanChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is a nested binding rather than a raw View, so the included layout's own views are
   * reached through this field.
   */
  @NonNull
  public final AllStatLayoutBinding inNull;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlView;

  private FragmentLinkmanChildBinding(@NonNull FrameLayout rootView,
      @NonNull AllStatLayoutBinding inNull, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout srlView) {
    this.rootView = rootView;
    this.inNull = inNull;
    this.rvList = rvList;
    this.srlView = srlView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLinkmanChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLinkmanChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_linkman_child, parent, false);
    if (attachToParent) {
      // Attaching comes before bind, so a lookup failure still leaves the root added to the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLinkmanChildBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    missingId: {
      id = R.id.in_null;
      View inNull = ViewBindings.findChildViewById(rootView, id);
      if (inNull == null) {
        break missingId;
      }
      // The nested bind runs before rv_list and srl_view are looked up, so any exception it throws
      // propagates first and the id-based message below is never built.
      AllStatLayoutBinding binding_inNull = AllStatLayoutBinding.bind(inNull);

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

      // The cast requires a FrameLayout root; a different root type throws ClassCastException only
      // after all three children were found.
      return new FragmentLinkmanChildBinding((FrameLayout) rootView, binding_inNull, rvList,
          srlView);
    }
    // id holds the first view not found, in the order checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
