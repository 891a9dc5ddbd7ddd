/*
 * Binds the item_one_key_group layout into typed references: three image views, a LinearLayout, a
 * RelativeLayout and two text views. inflate creates the tree, optionally adds it to a parent, and
 * then calls bind on the item root. bind resolves the seven ids in a fixed order, stops at the
 * first one that is not found, and builds the instance only when all seven are present. The root
 * must be a LinearLayout, because bind casts it to one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

/**
 * Typed references to the views of item_one_key_group. Every child is required, so each field is
 * non-null once built.
 */
public final class ItemOneKeyGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivType;

  /**
   * This container is exposed with its layout class, so callers can use LinearLayout methods on it
   * without a cast.
   */
  @NonNull
  public final LinearLayout llVoice;

  /**
   * This field is typed as RelativeLayout. If rl_image were declared with another class, the
   * assignment in bind would throw ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvVoiceTime;

  private ItemOneKeyGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull ImageView ivSelect, @NonNull ImageView ivType, @NonNull LinearLayout llVoice,
      @NonNull RelativeLayout rlImage, @NonNull TextView tvContent, @NonNull TextView tvVoiceTime) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivSelect = ivSelect;
    this.ivType = ivType;
    this.llVoice = llVoice;
    this.rlImage = rlImage;
    this.tvContent = tvContent;
    this.tvVoiceTime = tvVoiceTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneKeyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root receives no layout params until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneKeyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.item_one_key_group, parent, false);
    if (attachToParent) {
      // The view is attached by hand after inflation, so bind always works on the item root,
      // whatever the value of attachToParent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneKeyGroupBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // For example, if the layout lacked rl_image, the lookups for iv_image through ll_voice would
    // succeed. The fifth lookup would then break out with id equal to R.id.rl_image, and
    // tv_content and tv_voice_time would be left unsearched.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      // The generic lookup is cast to LinearLayout at this assignment. A view with this id but
      // another class fails here with ClassCastException.
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_voice_time;
      TextView tvVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      // Every lookup has returned non-null by this point. The rootView cast is the last check that
      // can fail.
      return new ItemOneKeyGroupBinding((LinearLayout) rootView, ivImage, ivSelect, ivType, llVoice,
          rlImage, tvContent, tvVoiceTime);
    }
    // id is left at the lookup that returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full resource name of the id that failed, so the message
    // identifies the view that is absent from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
