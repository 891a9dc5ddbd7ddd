/*
 * Holds the views of dialog_signin_result once bind has found all seven of them under a
 * LinearLayout root: a close ImageView, three RelativeLayouts and three TextViews. The inflate
 * overloads produce that root from the layout resource and pass it to bind, so both entry points
 * share the same checks. Any absent id aborts construction with a NullPointerException that names
 * it, and no partial binding is ever returned.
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
 * Binding for dialog_signin_result. Every view below is required.
 */
public final class DialogSigninResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlChat;

  @NonNull
  public final RelativeLayout rlDiamond;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final TextView tvVideo;

  /**
   * Three RelativeLayouts and then three TextViews sit next to each other in the parameter list,
   * so swapping two of the same type in bind's call would still compile and store a field against
   * the wrong view.
   */
  private DialogSigninResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlChat, @NonNull RelativeLayout rlDiamond,
      @NonNull RelativeLayout rlVideo, @NonNull TextView tvChat, @NonNull TextView tvDiamond,
      @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rlChat = rlChat;
    this.rlDiamond = rlDiamond;
    this.rlVideo = rlVideo;
    this.tvChat = tvChat;
    this.tvDiamond = tvDiamond;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSigninResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSigninResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_signin_result, parent, false);
    // Inflation above always passes false, so attaching happens only through this explicit
    // addView, which keeps a single inflation path whether or not the caller attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSigninResultBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    missingId: {
      // Example: in a layout lacking rl_diamond, the first two lookups succeed, the third sets id
      // to R.id.rl_diamond and breaks out, and rl_video through tv_video are never searched.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_chat;
      RelativeLayout rlChat = ViewBindings.findChildViewById(rootView, id);
      if (rlChat == null) {
        break missingId;
      }

      id = R.id.rl_diamond;
      RelativeLayout rlDiamond = ViewBindings.findChildViewById(rootView, id);
      if (rlDiamond == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_diamond;
      TextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast assumes the layout's root element
      // is a LinearLayout.
      return new DialogSigninResultBinding((LinearLayout) rootView, ivClose, rlChat, rlDiamond,
          rlVideo, tvChat, tvDiamond, tvVideo);
    }
    // id holds the first view not found, in the order checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
