/*
 * Holds typed references to the eight child views of the item_article_comment layout. The inflate
 * overloads inflate the layout and hand its root to bind. bind looks up each child by id in a
 * fixed order and either builds the holder or throws with the name of the first id that was not
 * found.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

public final class ItemArticleCommentBinding implements ViewBinding {
  /**
   * Returned by getRoot. This class has no separate field for the root, unlike classes whose root
   * also carries an id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView civDyHeader;

  @NonNull
  public final CardView cvAvatar;

  @NonNull
  public final ImageView ivArticleLike;

  @NonNull
  public final ImageView ivAttr;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this constructor. The argument order must match, because five of the
   * parameters are ImageView or TextView and a swap would compile silently.
   */
  private ItemArticleCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView civDyHeader, @NonNull CardView cvAvatar,
      @NonNull ImageView ivArticleLike, @NonNull ImageView ivAttr, @NonNull ImageView ivSex,
      @NonNull LinearLayout llInfo, @NonNull TextView tvCommentContent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.civDyHeader = civDyHeader;
    this.cvAvatar = cvAvatar;
    this.ivArticleLike = ivArticleLike;
    this.ivAttr = ivAttr;
    this.ivSex = ivSex;
    this.llInfo = llInfo;
    this.tvCommentContent = tvCommentContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root's XML layout parameters are ignored and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attaching is requested. This keeps attaching in the
    // addView step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_article_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleCommentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Each null lookup breaks out of this block with id naming the view that was missing.
    missingId: {
      // The order of these lookups decides which id is reported. If cv_avatar and tv_name are both
      // missing, the message names cv_avatar.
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

      id = R.id.iv_article_like;
      ImageView ivArticleLike = ViewBindings.findChildViewById(rootView, id);
      if (ivArticleLike == null) {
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

      id = R.id.tv_comment_content;
      TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A missing child is reported first, and a
      // root of the wrong type throws ClassCastException only here.
      return new ItemArticleCommentBinding((ConstraintLayout) rootView, civDyHeader, cvAvatar,
          ivArticleLike, ivAttr, ivSex, llInfo, tvCommentContent, tvName);
    }
    // getResourceName gives "package:type/entry". A missing tv_name yields
    // "com.torteren.secondmoveliveproject:id/tv_name".
    String missingId = rootView.getResources().getResourceName(id);
    // The error is raised as a NullPointerException, so a caller catching a different exception
    // type will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
