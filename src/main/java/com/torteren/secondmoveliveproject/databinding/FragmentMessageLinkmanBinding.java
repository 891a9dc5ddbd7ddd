/*
 * Gives typed access to two text views and a ViewPager2 in one inflated layout. Callers either
 * inflate, which inflates detached, optionally adds the root to a parent and then calls bind, or
 * they call bind on a view they already have. bind checks the three ids in a fixed order and
 * returns an immutable holder whose fields are all non-null. Otherwise it throws a
 * NullPointerException built from the resource name of the first missing id.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torteren.secondmoveliveproject.R;

/**
 * Binding for fragment_message_linkman. Every view below is required.
 */
public final class FragmentMessageLinkmanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * A ViewPager2 needs an adapter set by the caller before it shows any pages; this binding sets
   * none.
   */
  @NonNull
  public final ViewPager2 vp;

  private FragmentMessageLinkmanBinding(@NonNull LinearLayout rootView, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageLinkmanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageLinkmanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_message_linkman, parent, false);
    if (attachToParent) {
      // With attachToParent true a null parent fails here with a NullPointerException, before any
      // view lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageLinkmanBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    missingId: {
      // tv1 is checked first, so if both text views are missing the error names tv1, not tv2.
      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here
      // rather than the missing-view error.
      return new FragmentMessageLinkmanBinding((LinearLayout) rootView, tv1, tv2, vp);
    }
    // id holds the first view not found, in the order checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
