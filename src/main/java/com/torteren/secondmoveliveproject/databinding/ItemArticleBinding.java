/*
 * Holds typed references to the child views of the item_article layout so callers can reach each
 * child without looking it up themselves. Both inflate overloads inflate the layout and pass its
 * root to bind. bind finds each required child by id and either builds an instance or throws,
 * naming the first id it could not find. An instance keeps only the views it was built with and
 * never changes them.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.torteren.secondmoveliveproject.R;

public final class ItemArticleBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same cast root object for both this field and
   * clArticleItemRoot, so the two always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clArticleItemRoot;

  @NonNull
  public final ShapeableImageView ivArticleCover;

  @NonNull
  public final ImageView ivArticleLike;

  @NonNull
  public final ImageView ivArticleReply;

  @NonNull
  public final TextView tvArticleDay;

  @NonNull
  public final TextView tvArticleDesc;

  @NonNull
  public final TextView tvArticleTime;

  @NonNull
  public final TextView tvArticleTitle;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvReplyNum;

  @NonNull
  public final TextView tvScanNum;

  /**
   * This field holds a LinearLayout. findChildViewById returns a generic type, so if the layout
   * puts a view of another type under this id, bind fails with ClassCastException when it assigns
   * the result, not at the lookup.
   */
  @NonNull
  public final LinearLayout tvTime;

  @NonNull
  public final View vCircle;

  @NonNull
  public final View vLine;

  /**
   * The constructor is private, so bind is the only way to get an instance. bind's call must list
   * the views in this parameter order, because several neighbouring parameters share a type and a
   * swap would still compile.
   */
  private ItemArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clArticleItemRoot, @NonNull ShapeableImageView ivArticleCover,
      @NonNull ImageView ivArticleLike, @NonNull ImageView ivArticleReply,
      @NonNull TextView tvArticleDay, @NonNull TextView tvArticleDesc,
      @NonNull TextView tvArticleTime, @NonNull TextView tvArticleTitle,
      @NonNull TextView tvLikeNum, @NonNull TextView tvReplyNum, @NonNull TextView tvScanNum,
      @NonNull LinearLayout tvTime, @NonNull View vCircle, @NonNull View vLine) {
    this.rootView = rootView;
    this.clArticleItemRoot = clArticleItemRoot;
    this.ivArticleCover = ivArticleCover;
    this.ivArticleLike = ivArticleLike;
    this.ivArticleReply = ivArticleReply;
    this.tvArticleDay = tvArticleDay;
    this.tvArticleDesc = tvArticleDesc;
    this.tvArticleTime = tvArticleTime;
    this.tvArticleTitle = tvArticleTitle;
    this.tvLikeNum = tvLikeNum;
    this.tvReplyNum = tvReplyNum;
    this.tvScanNum = tvScanNum;
    this.tvTime = tvTime;
    this.vCircle = vCircle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no parent here, so the root's layout parameters from the XML are not resolved against
   * any container, and the result is left unattached.
   */
  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the parent only supplies layout parameters. Attaching
    // happens in the separate addView step below.
    View root = inflater.inflate(R.layout.item_article, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach. A missing child therefore throws after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemArticleBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Every failed lookup breaks out of this block, which skips the return and lands on the throw
    // with id set to the lookup that failed.
    missingId: {
      // This cast is not checked. A root of another type throws ClassCastException before any
      // child lookup runs.
      ConstraintLayout clArticleItemRoot = (ConstraintLayout) rootView;

      // The lookups run in this fixed order, and the first null stops the search. For example, if
      // both tv_like_num and v_line are absent, only tv_like_num is reported.
      id = R.id.iv_article_cover;
      ShapeableImageView ivArticleCover = ViewBindings.findChildViewById(rootView, id);
      if (ivArticleCover == null) {
        break missingId;
      }

      id = R.id.iv_article_like;
      ImageView ivArticleLike = ViewBindings.findChildViewById(rootView, id);
      if (ivArticleLike == null) {
        break missingId;
      }

      id = R.id.iv_article_reply;
      ImageView ivArticleReply = ViewBindings.findChildViewById(rootView, id);
      if (ivArticleReply == null) {
        break missingId;
      }

      id = R.id.tv_article_day;
      TextView tvArticleDay = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleDay == null) {
        break missingId;
      }

      id = R.id.tv_article_desc;
      TextView tvArticleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleDesc == null) {
        break missingId;
      }

      id = R.id.tv_article_time;
      TextView tvArticleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTime == null) {
        break missingId;
      }

      id = R.id.tv_article_title;
      TextView tvArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_reply_num;
      TextView tvReplyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyNum == null) {
        break missingId;
      }

      id = R.id.tv_scan_num;
      TextView tvScanNum = ViewBindings.findChildViewById(rootView, id);
      if (tvScanNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      LinearLayout tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_circle;
      View vCircle = ViewBindings.findChildViewById(rootView, id);
      if (vCircle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // This line is reached only when all thirteen lookups returned a view.
      return new ItemArticleBinding((ConstraintLayout) rootView, clArticleItemRoot, ivArticleCover,
          ivArticleLike, ivArticleReply, tvArticleDay, tvArticleDesc, tvArticleTime, tvArticleTitle,
          tvLikeNum, tvReplyNum, tvScanNum, tvTime, vCircle, vLine);
    }
    // id still holds the last id tried, which is the one that came back null. Example: a missing
    // tv_time gives "com.torteren.secondmoveliveproject:id/tv_time".
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the resource name, for example "Missing required view
    // with ID: " followed by the name ending in "id/tv_time".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
