/*
 * Gives typed access to fragment_create_two: a price edit field, two nested LinearLayouts and four
 * text views. inflate builds the tree detached, attaches it only on request, and then calls bind.
 * bind can also be given a tree inflated elsewhere. It checks seven ids in a fixed order; one
 * missing view stops the search and becomes a NullPointerException carrying that id's resource
 * name.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

/**
 * Binding for fragment_create_two. Every view below is required.
 */
public final class FragmentCreateTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TextView tvCircleTab;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvPay;

  /**
   * The parameters follow the order in which bind looks the views up. The root and all seven
   * children are stored once and never changed.
   */
  private FragmentCreateTwoBinding(@NonNull LinearLayout rootView, @NonNull EditText etPrice,
      @NonNull LinearLayout llPay, @NonNull LinearLayout llTab, @NonNull TextView tvCircleTab,
      @NonNull TextView tvFree, @NonNull TextView tvHint, @NonNull TextView tvPay) {
    this.rootView = rootView;
    this.etPrice = etPrice;
    this.llPay = llPay;
    this.llTab = llTab;
    this.tvCircleTab = tvCircleTab;
    this.tvFree = tvFree;
    this.tvHint = tvHint;
    this.tvPay = tvPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers without a container: the root comes back unattached and with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_create_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateTwoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    missingId: {
      id = R.id.et_price;
      // findChildViewById looks only among descendants of rootView, so an id placed on the root
      // itself is not matched.
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.ll_pay;
      LinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      // ll_pay and ll_tab share a type, so only their ids decide which field gets which view;
      // swapping the ids in the layout would swap these fields without any error.
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.tv_circle_tab;
      TextView tvCircleTab = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleTab == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      return new FragmentCreateTwoBinding((LinearLayout) rootView, etPrice, llPay, llTab,
          tvCircleTab, tvFree, tvHint, tvPay);
    }
    // id holds the first view not found, in the order checked above.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only tv_hint is missing, the first five lookups succeed, id holds R.id.tv_hint,
    // tv_pay is skipped, and the message names tv_hint.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
