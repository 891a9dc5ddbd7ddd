/*
 * Binds the header_article_detail layout to typed fields. inflate builds the view tree and passes
 * its root to bind, which resolves every required child by id in a fixed order and only then calls
 * the private constructor. Two children, in_footer and in_info, are the roots of included layouts.
 * Each is wrapped in its own binding, so their inner views are reached through inFooter and
 * inInfo. A single missing view makes bind throw, and the message names that view.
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
 * Binding for header_article_detail.
 */
public final class HeaderArticleDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built from the view found at in_footer, so the included layout's children are reached through
   * this binding rather than through lookups on the root.
   */
  @NonNull
  public final FooterItemArticleBinding inFooter;

  @NonNull
  public final ItemArticleTopLayoutNewBinding inInfo;

  @NonNull
  public final ImageView ivArticleCover;

  @NonNull
  public final TextView tvArticleDetail;

  @NonNull
  public final TextView tvArticleTitle;

  @NonNull
  public final TextView tvDesc;

  private HeaderArticleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FooterItemArticleBinding inFooter, @NonNull ItemArticleTopLayoutNewBinding inInfo,
      @NonNull ImageView ivArticleCover, @NonNull TextView tvArticleDetail,
      @NonNull TextView tvArticleTitle, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.inFooter = inFooter;
    this.inInfo = inInfo;
    this.ivArticleCover = ivArticleCover;
    this.tvArticleDetail = tvArticleDetail;
    this.tvArticleTitle = tvArticleTitle;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it; attaching
    // happens separately so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.header_article_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderArticleDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    missingId: {
      id = R.id.in_footer;
      View inFooter = ViewBindings.findChildViewById(rootView, id);
      if (inFooter == null) {
        break missingId;
      }
      // The include is wrapped right after its lookup succeeds, so its nested binding exists
      // before the next child is checked.
      FooterItemArticleBinding binding_inFooter = FooterItemArticleBinding.bind(inFooter);

      id = R.id.in_info;
      View inInfo = ViewBindings.findChildViewById(rootView, id);
      if (inInfo == null) {
        break missingId;
      }
      ItemArticleTopLayoutNewBinding binding_inInfo = ItemArticleTopLayoutNewBinding.bind(inInfo);

      id = R.id.iv_article_cover;
      ImageView ivArticleCover = ViewBindings.findChildViewById(rootView, id);
      if (ivArticleCover == null) {
        break missingId;
      }

      id = R.id.tv_article_detail;
      TextView tvArticleDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleDetail == null) {
        break missingId;
      }

      id = R.id.tv_article_title;
      TextView tvArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of any other type fails with
      // ClassCastException even when every child was found.
      return new HeaderArticleDetailBinding((LinearLayout) rootView, binding_inFooter,
          binding_inInfo, ivArticleCover, tvArticleDetail, tvArticleTitle, tvDesc);
    }
    // Example: with in_footer and in_info present but iv_article_cover absent, id was last set to
    // R.id.iv_article_cover, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
