/*
 * Builds or wraps the item_diamond_data_chart_recyclerview view tree under a LinearLayout root. It
 * exposes one nested LinearLayout and three TextViews. Callers inflate through either overload or
 * hand an existing root to bind. bind resolves the four ids in order and throws at the first that
 * is absent, so a returned binding always has every field set.
 */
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
 * Typed references to the views of item_diamond_data_chart_recyclerview. Every child is required,
 * so each field is non-null once built.
 */
public final class ItemDiamondDataChartRecyclerviewBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, handed back unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftPrice;

  @NonNull
  public final TextView tvGiven;

  /**
   * Private, so only bind can call it, and only after all four lookups succeeded.
   */
  private ItemDiamondDataChartRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPrice, @NonNull TextView tvGiftName, @NonNull TextView tvGiftPrice,
      @NonNull TextView tvGiven) {
    this.rootView = rootView;
    this.llPrice = llPrice;
    this.tvGiftName = tvGiftName;
    this.tvGiftPrice = tvGiftPrice;
    this.tvGiven = tvGiven;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching. The root therefore gets no LayoutParams from a
   * container until a caller adds it somewhere.
   */
  @NonNull
  public static ItemDiamondDataChartRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiamondDataChartRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.item_diamond_data_chart_recyclerview, parent, false);
    // The inflater was asked not to attach, so it returned the item root. Adding it here gives the
    // same tree as attaching while bind still receives that root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiamondDataChartRecyclerviewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ll_price;
      // The lookup is generic, so its type comes from this assignment. A view with this id that is
      // not a LinearLayout fails with ClassCastException here.
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_price;
      TextView tvGiftPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftPrice == null) {
        break missingId;
      }

      id = R.id.tv_given;
      TextView tvGiven = ViewBindings.findChildViewById(rootView, id);
      if (tvGiven == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws here.
      return new ItemDiamondDataChartRecyclerviewBinding((LinearLayout) rootView, llPrice,
          tvGiftName, tvGiftPrice, tvGiven);
    }
    // Example: ll_price, tv_gift_name and tv_gift_price are found and tv_given is not. id holds
    // R.id.tv_given, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
