/*
 * Gives typed access to the views of activity_terrace_list: a LinearLayout root that holds a
 * RecyclerView and a SmartRefreshLayout found by id. The inflate overloads produce the root and
 * pass it to bind. bind checks the two ids in order and throws a NullPointerException naming the
 * first one that is absent.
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

public final class ActivityTerraceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout allLinyout;

  @NonNull
  public final RecyclerView recyviewMessage;

  @NonNull
  public final SmartRefreshLayout smartrefreshlayout;

  private ActivityTerraceListBinding(@NonNull LinearLayout rootView,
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
  public static ActivityTerraceListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTerraceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always returned rather than the parent. Attaching happens afterwards through
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_terrace_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTerraceListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    missingId: {
      // A cast of the root instead of a lookup, so no id check applies to it. A root of another
      // type throws ClassCastException.
      LinearLayout allLinyout = (LinearLayout) rootView;

      // Looked up first, so when both views are missing only recyview_message appears in the
      // message.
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

      return new ActivityTerraceListBinding((LinearLayout) rootView, allLinyout, recyviewMessage,
          smartrefreshlayout);
    }
    // Only reached through a break. The message holds the resource name of the id left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
