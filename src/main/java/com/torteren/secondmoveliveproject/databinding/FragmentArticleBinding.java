/*
 * Gives typed access to the fragment_article views, whose NestedScrollView root holds a refresh
 * image, a list, a refresh layout and an included layout exposed as an AllStatLayoutBinding.
 * inflate builds the tree from that layout and hands its root to bind. bind finds each child by id
 * in order and throws with the name of the first missing one. Otherwise it returns a binding with
 * every field set.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentArticleBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AllStatLayoutBinding inNull;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Not looked up by id, so it adds no failure case to bind.
   */
  @NonNull
  public final NestedScrollView rlRoot;

  private FragmentArticleBinding(@NonNull NestedScrollView rootView,
      @NonNull AllStatLayoutBinding inNull, @NonNull ImageView ivRefresh,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NestedScrollView rlRoot) {
    this.rootView = rootView;
    this.inNull = inNull;
    this.ivRefresh = ivRefresh;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only. Attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.in_null;
      View inNull = ViewBindings.findChildViewById(rootView, id);
      if (inNull == null) {
        break missingId;
      }
      // The included view is wrapped immediately, before the later lookups run.
      AllStatLayoutBinding binding_inNull = AllStatLayoutBinding.bind(inNull);

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // rlRoot is simply rootView cast, so rlRoot and getRoot() return the same instance. A root
      // that is not a NestedScrollView fails here with ClassCastException.
      NestedScrollView rlRoot = (NestedScrollView) rootView;

      return new FragmentArticleBinding((NestedScrollView) rootView, binding_inNull, ivRefresh,
          recyclerView, refreshLayout, rlRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
