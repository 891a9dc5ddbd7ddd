/*
 * Binds activity_im_single_room: two TXCloudVideoView surfaces, three TextViews, and image and
 * LinearLayout controls under a LinearLayout root. Callers either inflate the layout or pass an
 * existing root to bind. bind resolves thirteen ids in a fixed order and constructs the binding
 * only when each lookup succeeds. On the first missing id it stops and throws a
 * NullPointerException carrying that id's resource name. The class holds references only; any
 * text, video or click handling belongs to the code that owns the binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Binding for activity_im_single_room.
 */
public final class ActivityImSingleRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHandsfree;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivZoom;

  @NonNull
  public final LinearLayout llHandsfree;

  @NonNull
  public final LinearLayout llHangup;

  @NonNull
  public final LinearLayout llMute;

  @NonNull
  public final LinearLayout llRechargeBtn;

  /**
   * switchCamera is an ImageView; the field types follow the view classes in the layout, not the
   * names.
   */
  @NonNull
  public final ImageView switchCamera;

  @NonNull
  public final TextView tvDiamondNumber;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTime;

  /**
   * Both video fields share the TXCloudVideoView type, so only their ids, tx_main_local and
   * tx_remote, tell them apart; binding to the wrong one raises no error.
   */
  @NonNull
  public final TXCloudVideoView txMainLocal;

  @NonNull
  public final TXCloudVideoView txRemote;

  /**
   * The parameter order must match the constructor call in bind exactly; several neighbouring
   * parameters share a type, so a reordered call would still compile while wiring the wrong views.
   */
  private ActivityImSingleRoomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHandsfree, @NonNull ImageView ivMute, @NonNull ImageView ivZoom,
      @NonNull LinearLayout llHandsfree, @NonNull LinearLayout llHangup,
      @NonNull LinearLayout llMute, @NonNull LinearLayout llRechargeBtn,
      @NonNull ImageView switchCamera, @NonNull TextView tvDiamondNumber, @NonNull TextView tvHint,
      @NonNull TextView tvTime, @NonNull TXCloudVideoView txMainLocal,
      @NonNull TXCloudVideoView txRemote) {
    this.rootView = rootView;
    this.ivHandsfree = ivHandsfree;
    this.ivMute = ivMute;
    this.ivZoom = ivZoom;
    this.llHandsfree = llHandsfree;
    this.llHangup = llHangup;
    this.llMute = llMute;
    this.llRechargeBtn = llRechargeBtn;
    this.switchCamera = switchCamera;
    this.tvDiamondNumber = tvDiamondNumber;
    this.tvHint = tvHint;
    this.tvTime = tvTime;
    this.txMainLocal = txMainLocal;
    this.txRemote = txRemote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImSingleRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImSingleRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflation, rather than letting the inflater attach, keeps root as
    // the inflated LinearLayout that bind and its cast expect.
    View root = inflater.inflate(R.layout.activity_im_single_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImSingleRoomBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    missingId: {
      // Lookups run in field order: for a layout missing both iv_mute and tx_remote, the method
      // stops at iv_mute, and the remaining ids, tx_remote included, are never searched.
      id = R.id.iv_handsfree;
      ImageView ivHandsfree = ViewBindings.findChildViewById(rootView, id);
      if (ivHandsfree == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.iv_zoom;
      ImageView ivZoom = ViewBindings.findChildViewById(rootView, id);
      if (ivZoom == null) {
        break missingId;
      }

      id = R.id.ll_handsfree;
      LinearLayout llHandsfree = ViewBindings.findChildViewById(rootView, id);
      if (llHandsfree == null) {
        break missingId;
      }

      id = R.id.ll_hangup;
      LinearLayout llHangup = ViewBindings.findChildViewById(rootView, id);
      if (llHangup == null) {
        break missingId;
      }

      id = R.id.ll_mute;
      LinearLayout llMute = ViewBindings.findChildViewById(rootView, id);
      if (llMute == null) {
        break missingId;
      }

      id = R.id.ll_recharge_btn;
      LinearLayout llRechargeBtn = ViewBindings.findChildViewById(rootView, id);
      if (llRechargeBtn == null) {
        break missingId;
      }

      id = R.id.switch_camera;
      ImageView switchCamera = ViewBindings.findChildViewById(rootView, id);
      if (switchCamera == null) {
        break missingId;
      }

      id = R.id.tv_diamond_number;
      TextView tvDiamondNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondNumber == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tx_main_local;
      TXCloudVideoView txMainLocal = ViewBindings.findChildViewById(rootView, id);
      if (txMainLocal == null) {
        break missingId;
      }

      id = R.id.tx_remote;
      TXCloudVideoView txRemote = ViewBindings.findChildViewById(rootView, id);
      if (txRemote == null) {
        break missingId;
      }

      // Reached only when all thirteen references are non-null; the root cast happens last, so a
      // root that is not a LinearLayout surfaces as ClassCastException only after every child was
      // found.
      return new ActivityImSingleRoomBinding((LinearLayout) rootView, ivHandsfree, ivMute, ivZoom,
          llHandsfree, llHangup, llMute, llRechargeBtn, switchCamera, tvDiamondNumber, tvHint,
          tvTime, txMainLocal, txRemote);
    }
    // The id is turned into a readable name only for the message; a missing tx_remote, for
    // example, gives "Missing required view with ID:
    // com.torteren.secondmoveliveproject:id/tx_remote".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
