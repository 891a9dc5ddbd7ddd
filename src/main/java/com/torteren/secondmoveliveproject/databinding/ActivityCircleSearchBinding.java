/*
 * Binds the activity_circle_search layout: a text input, a back image, ll_root, a RecyclerView, a
 * search text view and an included layout wrapped in its own AllStatLayoutBinding. bind looks up
 * each id in alphabetical order. For in_null, it passes the found view to
 * AllStatLayoutBinding.bind before moving on. The first missing id throws a NullPointerException;
 * otherwise the private constructor receives the root, the views and the nested binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

/**
 * Binding for activity_circle_search.
 */
public final class ActivityCircleSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  /**
   * Holds a nested binding built from the in_null view, not the view itself; callers reach the
   * included layout through it.
   */
  @NonNull
  public final AllStatLayoutBinding inNull;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvSearch;

  private ActivityCircleSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull AllStatLayoutBinding inNull, @NonNull ImageView ivBack, @NonNull LinearLayout llRoot,
      @NonNull RecyclerView rv, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.inNull = inNull;
    this.ivBack = ivBack;
    this.llRoot = llRoot;
    this.rv = rv;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_circle_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleSearchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.in_null;
      // Looked up as a plain View because only its presence is checked here; its typed wrapping
      // happens on the next line.
      View inNull = ViewBindings.findChildViewById(rootView, id);
      if (inNull == null) {
        break missingId;
      }
      // Runs before iv_back and the remaining ids are checked. If this call throws, its error
      // replaces any later missing-view message and the later lookups never run.
      AllStatLayoutBinding binding_inNull = AllStatLayoutBinding.bind(inNull);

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

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Needs a LinearLayout root; any other type fails the cast with ClassCastException.
      return new ActivityCircleSearchBinding((LinearLayout) rootView, etContent, binding_inNull,
          ivBack, llRoot, rv, tvSearch);
    }
    // id holds whichever check broke out first, for example R.id.in_null when the included layout
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
