package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

/**
 * Typed references to the views of showdiamondlayout. Every child is required, so each field is
 * non-null once built.
 */
public final class ShowdiamondlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeRechargeBinding inRecharge;

  @NonNull
  public final TextView tvDiamandNum;

  @NonNull
  public final View viewPlaceHolder;

  private ShowdiamondlayoutBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeRechargeBinding inRecharge, @NonNull TextView tvDiamandNum,
      @NonNull View viewPlaceHolder) {
    this.rootView = rootView;
    this.inRecharge = inRecharge;
    this.tvDiamandNum = tvDiamandNum;
    this.viewPlaceHolder = viewPlaceHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowdiamondlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowdiamondlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.showdiamondlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowdiamondlayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.in_recharge;
      View inRecharge = ViewBindings.findChildViewById(rootView, id);
      if (inRecharge == null) {
        break missingId;
      }
      // The included layout is bound by its own binding class.
      IncludeRechargeBinding binding_inRecharge = IncludeRechargeBinding.bind(inRecharge);

      id = R.id.tv_diamand_num;
      TextView tvDiamandNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamandNum == null) {
        break missingId;
      }

      id = R.id.view_place_holder;
      View viewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceHolder == null) {
        break missingId;
      }

      return new ShowdiamondlayoutBinding((LinearLayout) rootView, binding_inRecharge, tvDiamandNum,
          viewPlaceHolder);
    }
    // id is left at the lookup that returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
