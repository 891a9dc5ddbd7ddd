/*
 * Holds typed references to the views of the activity_publish_article layout: three EditTexts, a
 * GridView, a LinearLayout, a TextView, and an included title section exposed as its own
 * TitleLayoutNoBgBinding. Either inflate overload inflates the tree and passes it to bind. bind
 * finds each child by id in a fixed order, wraps the included view in its nested binding, and
 * builds the holder only when all seven lookups succeed.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

/**
 * Binding for activity_publish_article.
 */
public final class ActivityPublishArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etArticleContent;

  @NonNull
  public final EditText etArticleDesc;

  @NonNull
  public final EditText etArticleTitle;

  @NonNull
  public final GridView gvPicLayout;

  /**
   * Unlike the other fields, this holds a nested TitleLayoutNoBgBinding built from the in_title
   * view, not the view itself.
   */
  @NonNull
  public final TitleLayoutNoBgBinding inTitle;

  @NonNull
  public final LinearLayout llArticleType;

  @NonNull
  public final TextView tvArticleType;

  private ActivityPublishArticleBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etArticleContent, @NonNull EditText etArticleDesc,
      @NonNull EditText etArticleTitle, @NonNull GridView gvPicLayout,
      @NonNull TitleLayoutNoBgBinding inTitle, @NonNull LinearLayout llArticleType,
      @NonNull TextView tvArticleType) {
    this.rootView = rootView;
    this.etArticleContent = etArticleContent;
    this.etArticleDesc = etArticleDesc;
    this.etArticleTitle = etArticleTitle;
    this.gvPicLayout = gvPicLayout;
    this.inTitle = inTitle;
    this.llArticleType = llArticleType;
    this.tvArticleType = tvArticleType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout root that bind expects; the parent is used
    // only for layout params until addView below.
    View root = inflater.inflate(R.layout.activity_publish_article, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishArticleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    missingId: {
      id = R.id.et_article_content;
      EditText etArticleContent = ViewBindings.findChildViewById(rootView, id);
      if (etArticleContent == null) {
        break missingId;
      }

      id = R.id.et_article_desc;
      EditText etArticleDesc = ViewBindings.findChildViewById(rootView, id);
      if (etArticleDesc == null) {
        break missingId;
      }

      id = R.id.et_article_title;
      EditText etArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (etArticleTitle == null) {
        break missingId;
      }

      id = R.id.gv_pic_layout;
      GridView gvPicLayout = ViewBindings.findChildViewById(rootView, id);
      if (gvPicLayout == null) {
        break missingId;
      }

      id = R.id.in_title;
      // Looked up as a plain View, since it is only passed on to the nested binding's bind.
      View inTitle = ViewBindings.findChildViewById(rootView, id);
      if (inTitle == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so if ll_article_type or
      // tv_article_type is missing it is discarded and the error names that later id.
      TitleLayoutNoBgBinding binding_inTitle = TitleLayoutNoBgBinding.bind(inTitle);

      id = R.id.ll_article_type;
      LinearLayout llArticleType = ViewBindings.findChildViewById(rootView, id);
      if (llArticleType == null) {
        break missingId;
      }

      id = R.id.tv_article_type;
      TextView tvArticleType = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleType == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails after all lookups have passed.
      return new ActivityPublishArticleBinding((LinearLayout) rootView, etArticleContent,
          etArticleDesc, etArticleTitle, gvPicLayout, binding_inTitle, llArticleType,
          tvArticleType);
    }
    // For example, with every view but gv_pic_layout present, id holds R.id.gv_pic_layout here,
    // and the lookups from in_title onward never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
