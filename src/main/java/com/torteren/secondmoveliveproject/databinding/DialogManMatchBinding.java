/*
 * Wraps the dialog_man_match layout and exposes thirteen required children: a function
 * ConstraintLayout, an animation background image, six numbered avatar images, close, free,
 * matching and zoom images, and a match text. Both inflate overloads build the tree and pass it to
 * bind, and bind can also be handed an existing root. bind searches for the thirteen children in
 * field order and throws at the first one it cannot find, so a returned instance never holds a
 * null field. The constructor is private and the fields are final, so each instance keeps the
 * views it was built with.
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

import com.torteren.secondmoveliveproject.R;

/**
 * Binding for dialog_man_match. Every view below is required.
 */
public final class DialogManMatchBinding implements ViewBinding {
  /**
   * Root of the dialog layout, returned by getRoot; bind casts the root it receives to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout, unlike the LinearLayout root; the first lookup in bind, so if it is
   * missing the error always names it.
   */
  @NonNull
  public final ConstraintLayout clFunction;

  @NonNull
  public final ImageView ivAnimBg;

  /**
   * Each of the six avatars has its own id and field; there is no array, so changing how many
   * there are means editing the fields, the constructor and bind.
   */
  @NonNull
  public final ImageView ivAvatar1;

  @NonNull
  public final ImageView ivAvatar2;

  @NonNull
  public final ImageView ivAvatar3;

  @NonNull
  public final ImageView ivAvatar4;

  @NonNull
  public final ImageView ivAvatar5;

  @NonNull
  public final ImageView ivAvatar6;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFree;

  @NonNull
  public final ImageView ivMatching;

  @NonNull
  public final ImageView ivZoom;

  @NonNull
  public final TextView tvMatch;

  /**
   * Takes every view in the same order as the fields, and bind passes them in that order.
   */
  private DialogManMatchBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clFunction, @NonNull ImageView ivAnimBg,
      @NonNull ImageView ivAvatar1, @NonNull ImageView ivAvatar2, @NonNull ImageView ivAvatar3,
      @NonNull ImageView ivAvatar4, @NonNull ImageView ivAvatar5, @NonNull ImageView ivAvatar6,
      @NonNull ImageView ivClose, @NonNull ImageView ivFree, @NonNull ImageView ivMatching,
      @NonNull ImageView ivZoom, @NonNull TextView tvMatch) {
    this.rootView = rootView;
    this.clFunction = clFunction;
    this.ivAnimBg = ivAnimBg;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.ivAvatar4 = ivAvatar4;
    this.ivAvatar5 = ivAvatar5;
    this.ivAvatar6 = ivAvatar6;
    this.ivClose = ivClose;
    this.ivFree = ivFree;
    this.ivMatching = ivMatching;
    this.ivZoom = ivZoom;
    this.tvMatch = tvMatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Gives no parent, so the root stays detached and gets no layout params from a container.
   */
  @NonNull
  public static DialogManMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false makes the inflater return the layout root, not the parent, so bind
   * gets the right view.
   */
  @NonNull
  public static DialogManMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_man_match, parent, false);
    // Attaching is manual and runs before bind, so a failed bind can leave the root already in the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree that has already been inflated; it only looks views up and creates none.
   */
  @NonNull
  public static DialogManMatchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    // One labelled block handles all thirteen lookups: any miss breaks to the shared throw below.
    missingId: {
      id = R.id.cl_function;
      ConstraintLayout clFunction = ViewBindings.findChildViewById(rootView, id);
      if (clFunction == null) {
        break missingId;
      }

      id = R.id.iv_anim_bg;
      ImageView ivAnimBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimBg == null) {
        break missingId;
      }

      // The avatars are checked in numeric order, 1 through 6, so the lowest-numbered missing
      // avatar is the one reported.
      id = R.id.iv_avatar1;
      ImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.iv_avatar2;
      ImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar3;
      ImageView ivAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      id = R.id.iv_avatar4;
      ImageView ivAvatar4 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar4 == null) {
        break missingId;
      }

      id = R.id.iv_avatar5;
      ImageView ivAvatar5 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar5 == null) {
        break missingId;
      }

      id = R.id.iv_avatar6;
      ImageView ivAvatar6 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar6 == null) {
        break missingId;
      }

      // The remaining images follow the avatars; a missing close icon is reported only after all
      // six avatars were found.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_free;
      ImageView ivFree = ViewBindings.findChildViewById(rootView, id);
      if (ivFree == null) {
        break missingId;
      }

      id = R.id.iv_matching;
      ImageView ivMatching = ViewBindings.findChildViewById(rootView, id);
      if (ivMatching == null) {
        break missingId;
      }

      id = R.id.iv_zoom;
      ImageView ivZoom = ViewBindings.findChildViewById(rootView, id);
      if (ivZoom == null) {
        break missingId;
      }

      id = R.id.tv_match;
      TextView tvMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvMatch == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; a root that is not a LinearLayout fails
      // this cast with ClassCastException.
      return new DialogManMatchBinding((LinearLayout) rootView, clFunction, ivAnimBg, ivAvatar1,
          ivAvatar2, ivAvatar3, ivAvatar4, ivAvatar5, ivAvatar6, ivClose, ivFree, ivMatching,
          ivZoom, tvMatch);
    }
    // id holds the first view not found, in the order checked above.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with iv_avatar3 and iv_zoom both missing, the message names iv_avatar3 and the
    // lookups after it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
