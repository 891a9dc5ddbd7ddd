/*
 * Binds the activity_my_authentication layout: a LinearLayout root with a back image, a
 * RecyclerView, an androidx SwipeRefreshLayout and a TextView. The inflate overloads build the
 * tree and hand its root to bind. bind resolves the four children in declared order and constructs
 * the instance only when all of them exist. A missing child ends bind with an exception naming the
 * first absent id.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

/**
 * Binding for activity_my_authentication.
 */
public final class ActivityMyAuthenticationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyAuth;

  /**
   * Typed as androidx SwipeRefreshLayout; the field and id are named smartrefreshlayout, so
   * callers must use SwipeRefreshLayout's API on it.
   */
  @NonNull
  public final SwipeRefreshLayout smartrefreshlayout;

  @NonNull
  public final TextView tvRule;

  private ActivityMyAuthenticationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView recyAuth, @NonNull SwipeRefreshLayout smartrefreshlayout,
      @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyAuth = recyAuth;
    this.smartrefreshlayout = smartrefreshlayout;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root, not the parent; a non-null
    // parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_my_authentication, parent, false);
    // Setting attachToParent to true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAuthenticationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recy_auth;
      RecyclerView recyAuth = ViewBindings.findChildViewById(rootView, id);
      if (recyAuth == null) {
        break missingId;
      }

      id = R.id.smartrefreshlayout;
      SwipeRefreshLayout smartrefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (smartrefreshlayout == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      return new ActivityMyAuthenticationBinding((LinearLayout) rootView, ivBack, recyAuth,
          smartrefreshlayout, tvRule);
    }
    // Example: if recy_auth is absent, id was set to R.id.recy_auth just before the break, so the
    // exception names that id and the later smartrefreshlayout and tv_rule checks are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
