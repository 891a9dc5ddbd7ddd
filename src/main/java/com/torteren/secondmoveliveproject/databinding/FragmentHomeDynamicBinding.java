/*
 * Binds fragment_home_dynamic and exposes an image, a nested LinearLayout, an XTabLayout and a
 * NoScrollViewPager as final fields. inflate creates the tree detached, attaches it to the parent
 * only when asked, and then delegates to bind. bind resolves the four ids in a fixed order and
 * throws a NullPointerException naming the first one not found. An instance therefore always
 * carries all four views.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;
import com.androidkun.xtablayout.XTabLayout;
import com.torteren.secondmoveliveproject.view.NoScrollViewPager;

/**
 * Binding for fragment_home_dynamic. Every view below is required.
 */
public final class FragmentHomeDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llTab;

  /**
   * Only the reference is kept; nothing here connects this tab layout to vpCircle, so the caller
   * must link them.
   */
  @NonNull
  public final XTabLayout tabLayoutFriend;

  /**
   * The pager's class lives in this app's view package; bind checks only that the id exists and
   * that the view can be assigned to this type.
   */
  @NonNull
  public final NoScrollViewPager vpCircle;

  private FragmentHomeDynamicBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llTab, @NonNull XTabLayout tabLayoutFriend,
      @NonNull NoScrollViewPager vpCircle) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.llTab = llTab;
    this.tabLayoutFriend = tabLayoutFriend;
    this.vpCircle = vpCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root without parent layout params, for callers that add it to a container
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeDynamicBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    missingId: {
      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.tab_layout_friend;
      // A view with tab_layout_friend that is not an XTabLayout throws ClassCastException on this
      // assignment instead of breaking out.
      XTabLayout tabLayoutFriend = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutFriend == null) {
        break missingId;
      }

      id = R.id.vp_circle;
      NoScrollViewPager vpCircle = ViewBindings.findChildViewById(rootView, id);
      if (vpCircle == null) {
        break missingId;
      }

      return new FragmentHomeDynamicBinding((LinearLayout) rootView, ivSearch, llTab,
          tabLayoutFriend, vpCircle);
    }
    // id holds the first view not found, in the order checked above.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if ll_tab is missing, iv_search passes, id holds R.id.ll_tab, tab_layout_friend and
    // vp_circle are never looked up, and the message names ll_tab.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
