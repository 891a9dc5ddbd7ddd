/*
 * Gives typed access to the views of activity_system_message: a LinearLayout root that holds a
 * RecyclerView and a SmartRefreshLayout, both found by id in bind. The inflate overloads only
 * produce the root and then defer to bind. bind throws a NullPointerException naming the first
 * required id it cannot find under the root.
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

public final class ActivitySystemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same LinearLayout as rootView, reached under a second name.
   */
  @NonNull
  public final LinearLayout allLinyout;

  @NonNull
  public final RecyclerView recyviewMessage;

  @NonNull
  public final SmartRefreshLayout smartrefreshlayout;

  private ActivitySystemMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allLinyout, @NonNull RecyclerView recyviewMessage,
      @NonNull SmartRefreshLayout smartrefreshlayout) {
    this.rootView = rootView;
    this.allLinyout = allLinyout;
    this.recyviewMessage = recyviewMessage;
    this.smartrefreshlayout = smartrefreshlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the root itself is returned. A true attachToParent then
    // calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_system_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemMessageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    missingId: {
      // The root is cast, not looked up, so a root of another type fails here with
      // ClassCastException before any id is checked.
      LinearLayout allLinyout = (LinearLayout) rootView;

      // Checked before the refresh layout, so if both views are missing only recyview_message is
      // reported.
      id = R.id.recyview_message;
      RecyclerView recyviewMessage = ViewBindings.findChildViewById(rootView, id);
      if (recyviewMessage == null) {
        break missingId;
      }

      id = R.id.smartrefreshlayout;
      SmartRefreshLayout smartrefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (smartrefreshlayout == null) {
        break missingId;
      }

      return new ActivitySystemMessageBinding((LinearLayout) rootView, allLinyout, recyviewMessage,
          smartrefreshlayout);
    }
    // Only reached through a break. getResourceName gives the package:type/name form of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
