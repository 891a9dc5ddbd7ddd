/*
 * Gives typed access to the footer_item_article views, which are two image views and four text
 * views under a ConstraintLayout root. inflate builds the tree from that layout and passes its
 * root to bind. bind looks up the six children in a fixed order and either returns a binding with
 * all of them set or throws on the first one absent. Code holding a FooterItemArticleBinding can
 * therefore use every field without null checks.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

public final class FooterItemArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArticleLike;

  @NonNull
  public final ImageView ivArticleReply;

  @NonNull
  public final TextView tvArticleTime;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvReplyNum;

  @NonNull
  public final TextView tvScanNum;

  private FooterItemArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArticleLike, @NonNull ImageView ivArticleReply,
      @NonNull TextView tvArticleTime, @NonNull TextView tvLikeNum, @NonNull TextView tvReplyNum,
      @NonNull TextView tvScanNum) {
    this.rootView = rootView;
    this.ivArticleLike = ivArticleLike;
    this.ivArticleReply = ivArticleReply;
    this.tvArticleTime = tvArticleTime;
    this.tvLikeNum = tvLikeNum;
    this.tvReplyNum = tvReplyNum;
    this.tvScanNum = tvScanNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when attaching is wanted, so the single
    // addView below is the only place where the view joins parent.
    View root = inflater.inflate(R.layout.footer_item_article, parent, false);
    if (attachToParent) {
      // Reached only for a true attachToParent, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterItemArticleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, and that order decides which id is reported when several views
      // are missing.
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

      id = R.id.tv_article_time;
      TextView tvArticleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTime == null) {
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

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FooterItemArticleBinding((ConstraintLayout) rootView, ivArticleLike, ivArticleReply,
          tvArticleTime, tvLikeNum, tvReplyNum, tvScanNum);
    }
    // For example, if tv_like_num and tv_scan_num are both absent, id is tv_like_num at the break,
    // and that is the only name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
