/*
 * Gives typed access to the fragment_anchor_special_crowd views under a RelativeLayout root: an
 * ImageView ivDog, a RecyclerView and a ViewPager. inflate creates the tree from that layout and
 * passes its root to bind. bind resolves the three children by id and throws naming the first
 * absent one, so a returned binding never has a null field.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.torteren.secondmoveliveproject.R;

public final class FragmentAnchorSpecialCrowdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDog;

  @NonNull
  public final RecyclerView rvClass;

  @NonNull
  public final ViewPager vpDynamic;

  private FragmentAnchorSpecialCrowdBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDog, @NonNull RecyclerView rvClass, @NonNull ViewPager vpDynamic) {
    this.rootView = rootView;
    this.ivDog = ivDog;
    this.rvClass = rvClass;
    this.vpDynamic = vpDynamic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnchorSpecialCrowdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnchorSpecialCrowdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, and the view is added, if at all, by the check below.
    View root = inflater.inflate(R.layout.fragment_anchor_special_crowd, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnchorSpecialCrowdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_dog;
      ImageView ivDog = ViewBindings.findChildViewById(rootView, id);
      if (ivDog == null) {
        break missingId;
      }

      id = R.id.rv_class;
      RecyclerView rvClass = ViewBindings.findChildViewById(rootView, id);
      if (rvClass == null) {
        break missingId;
      }

      id = R.id.vp_dynamic;
      ViewPager vpDynamic = ViewBindings.findChildViewById(rootView, id);
      if (vpDynamic == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentAnchorSpecialCrowdBinding((RelativeLayout) rootView, ivDog, rvClass,
          vpDynamic);
    }
    // For example, a tree with iv_dog and rv_class but no vp_dynamic reports the vp_dynamic
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
