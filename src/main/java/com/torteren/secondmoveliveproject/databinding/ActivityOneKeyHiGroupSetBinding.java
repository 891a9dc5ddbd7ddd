/*
 * Holds typed references to thirteen child views of the activity_one_key_hi_group_set layout.
 * These are three ImageViews and three RecyclerViews named for image, text and voice, plus a back
 * image, two LinearLayouts and four TextViews. Both inflate overloads create the tree and hand its
 * root to bind. bind finds every child in a fixed order, casts the root to LinearLayout and builds
 * the instance through the private constructor. Any absent child stops bind with an exception
 * naming the first missing id, so a returned binding has no null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

/**
 * Binding for activity_one_key_hi_group_set.
 */
public final class ActivityOneKeyHiGroupSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivText;

  @NonNull
  public final ImageView ivVoice;

  /**
   * llEmpty is bound unconditionally and its visibility is not touched here; showing or hiding it
   * is left to the caller.
   */
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * Three separate RecyclerViews; this class sets no layout manager or adapter on any of them.
   */
  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final RecyclerView rvText;

  @NonNull
  public final RecyclerView rvVoice;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final TextView tvLast;

  @NonNull
  public final TextView tvNext;

  /**
   * Private: only bind constructs instances, and only after every lookup has succeeded.
   */
  private ActivityOneKeyHiGroupSetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivImage, @NonNull ImageView ivText, @NonNull ImageView ivVoice,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llRoot, @NonNull RecyclerView rvImage,
      @NonNull RecyclerView rvText, @NonNull RecyclerView rvVoice, @NonNull TextView tvAdd,
      @NonNull TextView tvJump, @NonNull TextView tvLast, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.ivText = ivText;
    this.ivVoice = ivVoice;
    this.llEmpty = llEmpty;
    this.llRoot = llRoot;
    this.rvImage = rvImage;
    this.rvText = rvText;
    this.rvVoice = rvVoice;
    this.tvAdd = tvAdd;
    this.tvJump = tvJump;
    this.tvLast = tvLast;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneKeyHiGroupSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneKeyHiGroupSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false so the returned view is the layout root, which bind needs; with true, the
    // parent would be returned.
    View root = inflater.inflate(R.layout.activity_one_key_hi_group_set, parent, false);
    // Setting attachToParent to true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneKeyHiGroupSetBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    missingId: {
      // The order of checks is iv_back, iv_image, iv_text, iv_voice, ll_empty, ll_root, the three
      // RecyclerViews, then tv_add, tv_jump, tv_last and tv_next; only the first failure is
      // reported.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_text;
      ImageView ivText = ViewBindings.findChildViewById(rootView, id);
      if (ivText == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.rv_text;
      RecyclerView rvText = ViewBindings.findChildViewById(rootView, id);
      if (rvText == null) {
        break missingId;
      }

      id = R.id.rv_voice;
      RecyclerView rvVoice = ViewBindings.findChildViewById(rootView, id);
      if (rvVoice == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      id = R.id.tv_last;
      TextView tvLast = ViewBindings.findChildViewById(rootView, id);
      if (tvLast == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // Constructor arguments must follow the parameter order; because views of the same type sit
      // next to each other, a swapped argument would still compile.
      return new ActivityOneKeyHiGroupSetBinding((LinearLayout) rootView, ivBack, ivImage, ivText,
          ivVoice, llEmpty, llRoot, rvImage, rvText, rvVoice, tvAdd, tvJump, tvLast, tvNext);
    }
    // Example: if tv_last is missing, id holds R.id.tv_last, tv_next is never checked, and the
    // message ends with the resource name of tv_last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
