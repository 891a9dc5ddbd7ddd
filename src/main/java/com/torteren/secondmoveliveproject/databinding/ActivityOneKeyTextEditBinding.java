/*
 * Holds typed references to the EditText, ImageView, inner LinearLayout and two TextViews of the
 * activity_one_key_text_edit layout, under its LinearLayout root. Both inflate overloads build the
 * view tree and hand it to bind. bind looks up each child by id and constructs the holder only
 * after every lookup succeeds; otherwise it throws, naming the first missing id. The fields are
 * final, so the holder never changes after bind returns.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

/**
 * Binding for activity_one_key_text_edit.
 */
public final class ActivityOneKeyTextEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSave;

  private ActivityOneKeyTextEditBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull ImageView ivBack, @NonNull LinearLayout llRoot, @NonNull TextView tvCount,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.llRoot = llRoot;
    this.tvCount = tvCount;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneKeyTextEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneKeyTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root rather than the parent, which
    // bind needs; the parent here only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_one_key_text_edit, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneKeyTextEditBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type passes every lookup and then fails on
      // this cast.
      return new ActivityOneKeyTextEditBinding((LinearLayout) rootView, etContent, ivBack, llRoot,
          tvCount, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if et_content is found but iv_back is not, id still holds R.id.iv_back and the
    // message ends with its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
