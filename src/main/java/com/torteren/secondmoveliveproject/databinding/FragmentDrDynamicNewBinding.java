/*
 * Binds fragment_dr_dynamic_new, whose root is a FrameLayout, and exposes a RecyclerView, a
 * SmartRefreshLayout and a StateLayout as final fields. inflate creates the tree without
 * attaching, adds it to the parent only on request, and passes it to bind. bind requires all three
 * ids in turn and throws on the first missing one, so a binding is never built with a null field.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;

/**
 * Binding for fragment_dr_dynamic_new. Every view below is required.
 */
public final class FragmentDrDynamicNewBinding implements ViewBinding {
  /**
   * The root here is a FrameLayout, and getRoot returns that type, so bind's cast needs the
   * layout's root to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyDynamic;

  @NonNull
  public final SmartRefreshLayout smartrefreshlayout;

  @NonNull
  public final StateLayout stateLayout;

  private FragmentDrDynamicNewBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyDynamic, @NonNull SmartRefreshLayout smartrefreshlayout,
      @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.recyDynamic = recyDynamic;
    this.smartrefreshlayout = smartrefreshlayout;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrDynamicNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrDynamicNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A true attachToParent with a null parent fails at addView with
    // a NullPointerException, because the parent serves only for layout params.
    View root = inflater.inflate(R.layout.fragment_dr_dynamic_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrDynamicNewBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still identifies the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.recy_dynamic;
      RecyclerView recyDynamic = ViewBindings.findChildViewById(rootView, id);
      if (recyDynamic == null) {
        break missingId;
      }

      id = R.id.smartrefreshlayout;
      SmartRefreshLayout smartrefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (smartrefreshlayout == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // Reaching the constructor means recy_dynamic, smartrefreshlayout and state_layout were all
      // found below the root.
      return new FragmentDrDynamicNewBinding((FrameLayout) rootView, recyDynamic,
          smartrefreshlayout, stateLayout);
    }
    // Example: if smartrefreshlayout is absent, id holds R.id.smartrefreshlayout, state_layout is
    // never looked up, and that resource name goes into the exception message. When several views
    // are missing, one run reports only the first of them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
