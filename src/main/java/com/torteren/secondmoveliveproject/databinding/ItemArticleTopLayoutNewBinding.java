/*
 * Holds typed references to the child views of the item_article_top_layout_new layout, whose root
 * is a RelativeLayout. Both inflate overloads inflate the layout and hand its root to bind. bind
 * finds the eight required children by id and either builds the holder or throws, naming the first
 * id missing in lookup order.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

public final class ItemArticleTopLayoutNewBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its type is RelativeLayout because bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageFilterView civDyHeader;

  @NonNull
  public final CardView cvAvatar;

  @NonNull
  public final ImageView ivAttr;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvTop;

  /**
   * The constructor is private, so instances come only from bind. The argument order must match,
   * since several parameters share the ImageView or TextView type.
   */
  private ItemArticleTopLayoutNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageFilterView civDyHeader, @NonNull CardView cvAvatar, @NonNull ImageView ivAttr,
      @NonNull ImageView ivSex, @NonNull LinearLayout llInfo, @NonNull TextView tvName,
      @NonNull TextView tvOnline, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.civDyHeader = civDyHeader;
    this.cvAvatar = cvAvatar;
    this.ivAttr = ivAttr;
    this.ivSex = ivSex;
    this.llInfo = llInfo;
    this.tvName = tvName;
    this.tvOnline = tvOnline;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleTopLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root's layout parameters from the XML are not applied and the
    // result is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleTopLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the parent only supplies layout parameters. A true attachToParent with a
    // null parent then fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.item_article_top_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleTopLayoutNewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // A failed lookup breaks out of this block and skips the return, leaving id on the child that
    // was not found.
    missingId: {
      // Lookups run in this order and stop at the first null. If both civ_dy_header and tv_top are
      // absent, civ_dy_header is the one reported.
      id = R.id.civ_dy_header;
      ImageFilterView civDyHeader = ViewBindings.findChildViewById(rootView, id);
      if (civDyHeader == null) {
        break missingId;
      }

      id = R.id.cv_avatar;
      CardView cvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cvAvatar == null) {
        break missingId;
      }

      id = R.id.iv_attr;
      ImageView ivAttr = ViewBindings.findChildViewById(rootView, id);
      if (ivAttr == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded. A root of another type throws
      // ClassCastException here, not earlier.
      return new ItemArticleTopLayoutNewBinding((RelativeLayout) rootView, civDyHeader, cvAvatar,
          ivAttr, ivSex, llInfo, tvName, tvOnline, tvTop);
    }
    // getResourceName turns the failed id into "package:id/name", for example a name ending in
    // "id/tv_online" when tv_online is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
