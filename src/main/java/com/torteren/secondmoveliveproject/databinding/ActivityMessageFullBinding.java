/*
 * Exposes typed references to the activity_message_full layout, whose root is a DrawerLayout
 * holding, among others, a TUIKit ConversationLayout, a scwang SmartRefreshLayout and a
 * RecyclerView. Both inflate overloads create the tree and feed its root to bind. bind checks
 * fifteen child ids in a fixed order and, once all are found, passes them with the root to the
 * private constructor. The drawerView field is not looked up but taken from the root itself, so
 * drawerView and getRoot() return the same object. Any absent child aborts bind with an exception
 * naming the first missing id, so every field in a built instance is non-null.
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
import androidx.constraintlayout.widget.Group;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationLayout;

/**
 * Binding for activity_message_full.
 */
public final class ActivityMessageFullBinding implements ViewBinding {
  /**
   * The DrawerLayout root of the layout; it is the same object as drawerView.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ConversationLayout conversationLayout;

  @NonNull
  public final DrawerLayout drawerView;

  /**
   * A ConstraintLayout Group is a helper, so visibility set on it is applied to the views it
   * references.
   */
  @NonNull
  public final Group group1;

  @NonNull
  public final Group group2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout llGet;

  @NonNull
  public final LinearLayout llPut;

  @NonNull
  public final LinearLayout llSide;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final View v1;

  @NonNull
  public final View v12;

  @NonNull
  public final View v3;

  private ActivityMessageFullBinding(@NonNull DrawerLayout rootView,
      @NonNull ConversationLayout conversationLayout, @NonNull DrawerLayout drawerView,
      @NonNull Group group1, @NonNull Group group2, @NonNull ImageView ivBack,
      @NonNull ImageView ivFilter, @NonNull ImageView ivRefresh, @NonNull LinearLayout llGet,
      @NonNull LinearLayout llPut, @NonNull LinearLayout llSide,
      @NonNull SmartRefreshLayout refreshView, @NonNull RecyclerView rvType,
      @NonNull TextView tvSave, @NonNull View v1, @NonNull View v12, @NonNull View v3) {
    this.rootView = rootView;
    this.conversationLayout = conversationLayout;
    this.drawerView = drawerView;
    this.group1 = group1;
    this.group2 = group2;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.ivRefresh = ivRefresh;
    this.llGet = llGet;
    this.llPut = llPut;
    this.llSide = llSide;
    this.refreshView = refreshView;
    this.rvType = rvType;
    this.tvSave = tvSave;
    this.v1 = v1;
    this.v12 = v12;
    this.v3 = v3;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root itself; with true, inflate
    // would return the parent, which is not the root that bind expects.
    View root = inflater.inflate(R.layout.activity_message_full, parent, false);
    // Setting attachToParent to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageFullBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    missingId: {
      id = R.id.conversation_layout;
      ConversationLayout conversationLayout = ViewBindings.findChildViewById(rootView, id);
      if (conversationLayout == null) {
        break missingId;
      }

      // The drawer is the root itself rather than a child, so it is cast instead of looked up. A
      // root of another type throws ClassCastException here, before group1 and the later ids are
      // checked.
      DrawerLayout drawerView = (DrawerLayout) rootView;

      // From here on, the order of the checks decides which id a failure reports: only the first
      // missing one in this sequence is named.
      id = R.id.group1;
      Group group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.group2;
      Group group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ll_get;
      LinearLayout llGet = ViewBindings.findChildViewById(rootView, id);
      if (llGet == null) {
        break missingId;
      }

      id = R.id.ll_put;
      LinearLayout llPut = ViewBindings.findChildViewById(rootView, id);
      if (llPut == null) {
        break missingId;
      }

      id = R.id.ll_side;
      LinearLayout llSide = ViewBindings.findChildViewById(rootView, id);
      if (llSide == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // v1, v12 and v3 are bound as plain View, so callers get no subtype-specific methods without
      // a cast.
      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v12;
      View v12 = ViewBindings.findChildViewById(rootView, id);
      if (v12 == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      // rootView and drawerView receive the same reference here.
      return new ActivityMessageFullBinding((DrawerLayout) rootView, conversationLayout, drawerView,
          group1, group2, ivBack, ivFilter, ivRefresh, llGet, llPut, llSide, refreshView, rvType,
          tvSave, v1, v12, v3);
    }
    // Example: if conversation_layout through iv_filter are present but iv_refresh is absent, id
    // is R.id.iv_refresh here and the nine later lookups never run. The message then ends with the
    // name returned for that id, such as package:id/iv_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
