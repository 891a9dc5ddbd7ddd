/*
 * Holds typed references to the three EditText fields, the ImageView, the LinearLayout containers
 * and the TextViews of im_activity_red_pack. inflate turns the layout into a view tree and hands
 * its root to bind. bind casts the root as llRoot, then looks up nine children by id in a fixed
 * order and stops at the first one absent. Only after all nine are found does it call the private
 * constructor. The root is therefore stored twice, as rootView and llRoot.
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
 * Typed references to the views of im_activity_red_pack. Every child is required, so each field is
 * non-null once built.
 */
public final class ImActivityRedPackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etRpCount;

  @NonNull
  public final EditText etRpDiamond;

  @NonNull
  public final ImageView ivBack;

  /**
   * Same object as the root view; it is never found through a lookup.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llRpCount;

  @NonNull
  public final LinearLayout llRpReceiver;

  @NonNull
  public final TextView tvRelease;

  @NonNull
  public final TextView tvRpReceiver;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private ImActivityRedPackBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull EditText etRpCount, @NonNull EditText etRpDiamond, @NonNull ImageView ivBack,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llRpCount,
      @NonNull LinearLayout llRpReceiver, @NonNull TextView tvRelease,
      @NonNull TextView tvRpReceiver, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etRpCount = etRpCount;
    this.etRpDiamond = etRpDiamond;
    this.ivBack = ivBack;
    this.llRoot = llRoot;
    this.llRpCount = llRpCount;
    this.llRpReceiver = llRpReceiver;
    this.tvRelease = tvRelease;
    this.tvRpReceiver = tvRpReceiver;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityRedPackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the XML have no container to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityRedPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.im_activity_red_pack, parent, false);
    if (attachToParent) {
      // addView runs after inflation with attachToRoot false, so bind receives the layout's root
      // view, not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityRedPackBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // llRoot is the root itself, so it is cast rather than searched for.
      LinearLayout llRoot = (LinearLayout) rootView;

      // Lookups run in this order, and id is reassigned before each one, so the error below
      // reports whichever lookup failed.
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_rp_count;
      EditText etRpCount = ViewBindings.findChildViewById(rootView, id);
      if (etRpCount == null) {
        break missingId;
      }

      id = R.id.et_rp_diamond;
      EditText etRpDiamond = ViewBindings.findChildViewById(rootView, id);
      if (etRpDiamond == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Example: if every EditText and iv_back are found but ll_rp_count is missing, bind leaves
      // the block here with id set to R.id.ll_rp_count.
      id = R.id.ll_rp_count;
      LinearLayout llRpCount = ViewBindings.findChildViewById(rootView, id);
      if (llRpCount == null) {
        break missingId;
      }

      id = R.id.ll_rp_receiver;
      LinearLayout llRpReceiver = ViewBindings.findChildViewById(rootView, id);
      if (llRpReceiver == null) {
        break missingId;
      }

      id = R.id.tv_release;
      TextView tvRelease = ViewBindings.findChildViewById(rootView, id);
      if (tvRelease == null) {
        break missingId;
      }

      id = R.id.tv_rp_receiver;
      TextView tvRpReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvRpReceiver == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // llRoot and the first argument are the same view, each cast from rootView.
      return new ImActivityRedPackBinding((LinearLayout) rootView, etContent, etRpCount,
          etRpDiamond, ivBack, llRoot, llRpCount, llRpReceiver, tvRelease, tvRpReceiver, tvTitle);
    }
    // id is left at the lookup that returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind can never return a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
