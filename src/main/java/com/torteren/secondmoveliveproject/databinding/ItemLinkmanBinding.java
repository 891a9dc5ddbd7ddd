/*
 * Binds the item_linkman layout into one object that holds typed references to its views. inflate
 * builds the view tree, attaches it to a parent only when asked, and hands the item's root to
 * bind. bind looks up five children by id in a fixed order and builds an instance only when every
 * lookup succeeds. The private constructor can be reached only through bind, so every instance
 * comes from inflate or from bind on a view already inflated from this layout. Each instance holds
 * references into its own view tree and shares no state with other instances.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

/**
 * Typed references to the views of item_linkman. Every child is required, so each field is non-null
 * once built.
 */
public final class ItemLinkmanBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot. bind casts the view it is given to LinearLayout, so the
   * layout's root element must be a LinearLayout or a subclass of one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivOnline;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTotal;

  private ItemLinkmanBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivLevel, @NonNull ImageView ivOnline, @NonNull TextView tvNickname,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivLevel = ivLevel;
    this.ivOnline = ivOnline;
    this.tvNickname = tvNickname;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLinkmanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater creates no layout params for the root and drops the
    // layout_ attributes on its root element. The container that later adds the view supplies its
    // own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLinkmanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.item_linkman, parent, false);
    if (attachToParent) {
      // The item is added here, after inflation, rather than by the inflater. This way bind always
      // receives the item's own root and not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLinkmanBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_online;
      ImageView ivOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // This line is reached only when all five lookups returned non-null. The cast throws
      // ClassCastException if rootView is not a LinearLayout. The cast runs after the child
      // lookups, so a wrong root that also lacks a child reports the missing child first.
      return new ItemLinkmanBinding((LinearLayout) rootView, ivAvatar, ivLevel, ivOnline,
          tvNickname, tvTotal);
    }
    // id is left at the lookup that returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
