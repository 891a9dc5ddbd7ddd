/*
 * Binds the activity_article_detail layout. inflate turns the layout into views, and bind finds
 * each required child by id and keeps it in a final field beside the LinearLayout root. Two
 * children are included layouts, wrapped by TitleLayoutNoBgBinding and HeaderArticleDetailBinding,
 * so their inner views are reached through clTitleRoot and inHeader. bind throws rather than
 * return a partial object, so every field of a built instance is set.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_article_detail.
 */
public final class ActivityArticleDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleLayoutNoBgBinding clTitleRoot;

  @NonNull
  public final EditText etArticleReplyContent;

  @NonNull
  public final HeaderArticleDetailBinding inHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvReplyBtn;

  private ActivityArticleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TitleLayoutNoBgBinding clTitleRoot, @NonNull EditText etArticleReplyContent,
      @NonNull HeaderArticleDetailBinding inHeader, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvReplyBtn) {
    this.rootView = rootView;
    this.clTitleRoot = clTitleRoot;
    this.etArticleReplyContent = etArticleReplyContent;
    this.inHeader = inHeader;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvReplyBtn = tvReplyBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from parent
    // while still returning the inflated root, which bind needs. With attachToParent true, parent
    // must be non-null, or addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_article_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    // The labeled block gives all lookups a single exit. Each step sets id before its lookup, so
    // after any break, id names the first view that was not found and the code below reports it.
    missingId: {
      id = R.id.cl_title_root;
      View clTitleRoot = ViewBindings.findChildViewById(rootView, id);
      if (clTitleRoot == null) {
        break missingId;
      }
      // The included title view is wrapped at once in its own binding, and that binding, not the
      // raw view, is what clTitleRoot holds.
      TitleLayoutNoBgBinding binding_clTitleRoot = TitleLayoutNoBgBinding.bind(clTitleRoot);

      id = R.id.et_article_reply_content;
      EditText etArticleReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (etArticleReplyContent == null) {
        break missingId;
      }

      id = R.id.in_header;
      View inHeader = ViewBindings.findChildViewById(rootView, id);
      if (inHeader == null) {
        break missingId;
      }
      HeaderArticleDetailBinding binding_inHeader = HeaderArticleDetailBinding.bind(inHeader);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_reply_btn;
      TextView tvReplyBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyBtn == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root type raises a
      // ClassCastException here.
      return new ActivityArticleDetailBinding((LinearLayout) rootView, binding_clTitleRoot,
          etArticleReplyContent, binding_inHeader, recyclerView, refreshLayout, tvReplyBtn);
    }
    // For example, if refresh_layout is absent, id still holds R.id.refresh_layout, and the
    // message becomes "Missing required view with ID: " followed by its full name in
    // package:id/refresh_layout form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
