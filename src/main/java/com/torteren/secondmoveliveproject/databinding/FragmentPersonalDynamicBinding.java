/*
 * Wraps the fragment_personal_dynamic layout in typed, non-null view references. The inflate
 * overloads build the view tree and pass its root to bind, which looks up each required child by
 * id and only then calls the private constructor. The root RelativeLayout doubles as rlAlllayout.
 * The view included at in_null is exposed through its own AllStatLayoutBinding. If any lookup
 * fails, bind throws instead of returning a partial binding.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

/**
 * Binding for fragment_personal_dynamic.
 */
public final class FragmentPersonalDynamicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AllStatLayoutBinding inNull;

  @NonNull
  public final RecyclerView recyviewDynamicList;

  @NonNull
  public final RelativeLayout rlAlllayout;

  @NonNull
  public final TextView tvUnlock;

  @NonNull
  public final TextView tvUnlock1;

  /**
   * Private, so every instance comes from bind, which has already checked each argument.
   */
  private FragmentPersonalDynamicBinding(@NonNull RelativeLayout rootView,
      @NonNull AllStatLayoutBinding inNull, @NonNull RecyclerView recyviewDynamicList,
      @NonNull RelativeLayout rlAlllayout, @NonNull TextView tvUnlock,
      @NonNull TextView tvUnlock1) {
    this.rootView = rootView;
    this.inNull = inNull;
    this.recyviewDynamicList = recyviewDynamicList;
    this.rlAlllayout = rlAlllayout;
    this.tvUnlock = tvUnlock;
    this.tvUnlock1 = tvUnlock1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by hand below, so bind receives the
    // layout's own root rather than the parent; with attachToParent true, a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_personal_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalDynamicBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    missingId: {
      id = R.id.in_null;
      View inNull = ViewBindings.findChildViewById(rootView, id);
      if (inNull == null) {
        break missingId;
      }
      AllStatLayoutBinding binding_inNull = AllStatLayoutBinding.bind(inNull);

      id = R.id.recyview_dynamic_list;
      RecyclerView recyviewDynamicList = ViewBindings.findChildViewById(rootView, id);
      if (recyviewDynamicList == null) {
        break missingId;
      }

      // rlAlllayout needs no lookup because it is the root itself; the cast throws
      // ClassCastException if bind is given a root that is not a RelativeLayout.
      RelativeLayout rlAlllayout = (RelativeLayout) rootView;

      id = R.id.tv_unlock;
      TextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      id = R.id.tv_unlock1;
      TextView tvUnlock1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock1 == null) {
        break missingId;
      }

      return new FragmentPersonalDynamicBinding((RelativeLayout) rootView, binding_inNull,
          recyviewDynamicList, rlAlllayout, tvUnlock, tvUnlock1);
    }
    // Example: if in_null is found but recyview_dynamic_list is not, id still holds
    // R.id.recyview_dynamic_list, so the message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
