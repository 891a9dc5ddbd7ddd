/*
 * Gives typed, non-null access to the eleven child views of the pop_auto_match layout and its
 * LinearLayout root. Both inflate overloads funnel into bind. bind looks up each child by id in a
 * fixed order and builds the binding only after every lookup has succeeded. The first failed
 * lookup ends the labelled block, and the resource name of that id becomes the message of a
 * NullPointerException. An instance holds nothing but view references, each assigned once in the
 * private constructor.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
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
 * Typed references to the views of pop_auto_match. Every child is required, so each field is
 * non-null once built.
 */
public final class PopAutoMatchBinding implements ViewBinding {
  /**
   * This is the view passed to bind. It is cast to LinearLayout only after all child lookups
   * succeed, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivCallNoCamera;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llHi;

  @NonNull
  public final LinearLayout llOnline;

  @NonNull
  public final LinearLayout llRefresh;

  /**
   * Declared as SurfaceView, so the view with id m_texture_iew must be a SurfaceView or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final SurfaceView mTextureIew;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private, so bind is the only way to build a binding, and every argument has already passed its
   * null check there.
   */
  private PopAutoMatchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivCall, @NonNull ImageView ivCallNoCamera, @NonNull ImageView ivClose,
      @NonNull LinearLayout llHi, @NonNull LinearLayout llOnline, @NonNull LinearLayout llRefresh,
      @NonNull SurfaceView mTextureIew, @NonNull TextView tvAge, @NonNull TextView tvName,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCall = ivCall;
    this.ivCallNoCamera = ivCallNoCamera;
    this.ivClose = ivClose;
    this.llHi = llHi;
    this.llOnline = llOnline;
    this.llRefresh = llRefresh;
    this.mTextureIew = mTextureIew;
    this.tvAge = tvAge;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAutoMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back without layout params taken from the XML, and the caller
    // adds it to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAutoMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.pop_auto_match, parent, false);
    if (attachToParent) {
      // The root is appended as the parent's last child before the lookups run, so if a child is
      // missing, the exception is thrown with the root already attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAutoMatchBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in field order, so when several ids are missing, the message names the first
    // one, starting with iv_avatar.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_call_no_camera;
      ImageView ivCallNoCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCallNoCamera == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_hi;
      LinearLayout llHi = ViewBindings.findChildViewById(rootView, id);
      if (llHi == null) {
        break missingId;
      }

      id = R.id.ll_online;
      LinearLayout llOnline = ViewBindings.findChildViewById(rootView, id);
      if (llOnline == null) {
        break missingId;
      }

      id = R.id.ll_refresh;
      LinearLayout llRefresh = ViewBindings.findChildViewById(rootView, id);
      if (llRefresh == null) {
        break missingId;
      }

      id = R.id.m_texture_iew;
      SurfaceView mTextureIew = ViewBindings.findChildViewById(rootView, id);
      if (mTextureIew == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new PopAutoMatchBinding((LinearLayout) rootView, ivAvatar, ivCall, ivCallNoCamera,
          ivClose, llHi, llOnline, llRefresh, mTextureIew, tvAge, tvName, tvPrice);
    }
    // id is left at the lookup that returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout that lacks tv_price but has all the earlier views gives a message
    // ending in the full resource name, in the form package:id/tv_price.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
