/*
 * Binds the dialog_home_first_recharge layout, a CheckBox, an ImageView, six LinearLayouts and
 * eight TextViews, to typed fields. The inflate overloads create the tree and pass its root to
 * bind, which runs sixteen lookups by id in a fixed order and stops at the first absent view with
 * a NullPointerException naming it. The private constructor receives the views only after all
 * sixteen are found, so a returned binding never holds a null view. getRoot returns the root as a
 * LinearLayout.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

/**
 * Binding for dialog_home_first_recharge. Every view below is required.
 */
public final class DialogHomeFirstRechargeBinding implements ViewBinding {
  /**
   * Private; getRoot hands it out typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbRechargeCheck;

  @NonNull
  public final ImageView ivDialogCloseBtn;

  /**
   * The ll fields are LinearLayouts found below the root by id, distinct from rootView, which is
   * the inflated tree's top view.
   */
  @NonNull
  public final LinearLayout llAlipayPayBtn;

  @NonNull
  public final LinearLayout llChatLayout;

  @NonNull
  public final LinearLayout llDiamondLayout;

  @NonNull
  public final LinearLayout llVideoLayout;

  @NonNull
  public final LinearLayout llVipLayout;

  @NonNull
  public final LinearLayout llWeChatPayBtn;

  @NonNull
  public final TextView tvAlipayName;

  @NonNull
  public final TextView tvChatNumber;

  @NonNull
  public final TextView tvDiamondNumber;

  @NonNull
  public final TextView tvRechargeAgreement;

  @NonNull
  public final TextView tvRechargeBtn;

  @NonNull
  public final TextView tvVideoNumber;

  @NonNull
  public final TextView tvVipNumber;

  @NonNull
  public final TextView tvWeChatName;

  /**
   * Several parameters share a type, so swapping two arguments of the same type in the call from
   * bind would still compile; the order here must match that call.
   */
  private DialogHomeFirstRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbRechargeCheck, @NonNull ImageView ivDialogCloseBtn,
      @NonNull LinearLayout llAlipayPayBtn, @NonNull LinearLayout llChatLayout,
      @NonNull LinearLayout llDiamondLayout, @NonNull LinearLayout llVideoLayout,
      @NonNull LinearLayout llVipLayout, @NonNull LinearLayout llWeChatPayBtn,
      @NonNull TextView tvAlipayName, @NonNull TextView tvChatNumber,
      @NonNull TextView tvDiamondNumber, @NonNull TextView tvRechargeAgreement,
      @NonNull TextView tvRechargeBtn, @NonNull TextView tvVideoNumber,
      @NonNull TextView tvVipNumber, @NonNull TextView tvWeChatName) {
    this.rootView = rootView;
    this.cbRechargeCheck = cbRechargeCheck;
    this.ivDialogCloseBtn = ivDialogCloseBtn;
    this.llAlipayPayBtn = llAlipayPayBtn;
    this.llChatLayout = llChatLayout;
    this.llDiamondLayout = llDiamondLayout;
    this.llVideoLayout = llVideoLayout;
    this.llVipLayout = llVipLayout;
    this.llWeChatPayBtn = llWeChatPayBtn;
    this.tvAlipayName = tvAlipayName;
    this.tvChatNumber = tvChatNumber;
    this.tvDiamondNumber = tvDiamondNumber;
    this.tvRechargeAgreement = tvRechargeAgreement;
    this.tvRechargeBtn = tvRechargeBtn;
    this.tvVideoNumber = tvVideoNumber;
    this.tvVipNumber = tvVipNumber;
    this.tvWeChatName = tvWeChatName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeFirstRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is detached and lacks parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeFirstRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_home_first_recharge, parent, false);
    // bind runs after addView, so a missing view throws with the root already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeFirstRechargeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    // All sixteen lookups sit in this block; the first null result breaks out, skipping the
    // remaining lookups and the return.
    missingId: {
      id = R.id.cb_recharge_check;
      CheckBox cbRechargeCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbRechargeCheck == null) {
        break missingId;
      }

      // If cb_recharge_check was found and iv_dialog_close_btn is absent, id is
      // R.id.iv_dialog_close_btn at the break and fourteen lookups are skipped.
      id = R.id.iv_dialog_close_btn;
      ImageView ivDialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogCloseBtn == null) {
        break missingId;
      }

      id = R.id.ll_alipay_pay_btn;
      LinearLayout llAlipayPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (llAlipayPayBtn == null) {
        break missingId;
      }

      id = R.id.ll_chat_layout;
      LinearLayout llChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (llChatLayout == null) {
        break missingId;
      }

      id = R.id.ll_diamond_layout;
      LinearLayout llDiamondLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDiamondLayout == null) {
        break missingId;
      }

      id = R.id.ll_video_layout;
      LinearLayout llVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (llVideoLayout == null) {
        break missingId;
      }

      id = R.id.ll_vip_layout;
      LinearLayout llVipLayout = ViewBindings.findChildViewById(rootView, id);
      if (llVipLayout == null) {
        break missingId;
      }

      id = R.id.ll_we_chat_pay_btn;
      LinearLayout llWeChatPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (llWeChatPayBtn == null) {
        break missingId;
      }

      // If only tv_vip_number is absent, the fourteen lookups before it succeed, id is
      // R.id.tv_vip_number at its break, and tv_we_chat_name is never searched.
      id = R.id.tv_alipay_name;
      TextView tvAlipayName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipayName == null) {
        break missingId;
      }

      id = R.id.tv_chat_number;
      TextView tvChatNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvChatNumber == null) {
        break missingId;
      }

      id = R.id.tv_diamond_number;
      TextView tvDiamondNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondNumber == null) {
        break missingId;
      }

      id = R.id.tv_recharge_agreement;
      TextView tvRechargeAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeAgreement == null) {
        break missingId;
      }

      id = R.id.tv_recharge_btn;
      TextView tvRechargeBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeBtn == null) {
        break missingId;
      }

      id = R.id.tv_video_number;
      TextView tvVideoNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoNumber == null) {
        break missingId;
      }

      id = R.id.tv_vip_number;
      TextView tvVipNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVipNumber == null) {
        break missingId;
      }

      // Last lookup; passing it means every required view was found.
      id = R.id.tv_we_chat_name;
      TextView tvWeChatName = ViewBindings.findChildViewById(rootView, id);
      if (tvWeChatName == null) {
        break missingId;
      }

      // The root cast comes after all lookups; a non-LinearLayout root throws ClassCastException
      // here. Argument order follows the constructor's parameter list.
      return new DialogHomeFirstRechargeBinding((LinearLayout) rootView, cbRechargeCheck,
          ivDialogCloseBtn, llAlipayPayBtn, llChatLayout, llDiamondLayout, llVideoLayout,
          llVipLayout, llWeChatPayBtn, tvAlipayName, tvChatNumber, tvDiamondNumber,
          tvRechargeAgreement, tvRechargeBtn, tvVideoNumber, tvVipNumber, tvWeChatName);
    }
    // id holds the first view not found, in the order checked above.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException, not a null binding, when the layout lacks any of the
    // sixteen views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
