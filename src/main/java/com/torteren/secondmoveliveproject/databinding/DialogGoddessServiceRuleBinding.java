/*
 * Binds the dialog_goddess_service_rule layout, a RecyclerView and two TextViews, to typed fields.
 * The inflate overloads build the tree and call bind, which looks up those three views in order
 * and throws a NullPointerException naming the first one absent. Only a complete set reaches the
 * private constructor, and getRoot returns the root as a LinearLayout.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

/**
 * Binding for dialog_goddess_service_rule. Every view below is required.
 */
public final class DialogGoddessServiceRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned from a lookup whose result is cast to RecyclerView on assignment, so a view with this
   * id of another class fails in bind.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvTip;

  /**
   * Only bind calls this, once all three views are found.
   */
  private DialogGoddessServiceRuleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList, @NonNull TextView tvKnow, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvKnow = tvKnow;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoddessServiceRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: no attachment and no parent layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoddessServiceRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_goddess_service_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoddessServiceRuleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    // The block ends in a return, so only a break reaches the throw after it.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      // With rv_list and tv_know present and tv_tip absent, id is R.id.tv_tip when the break runs
      // and the message names tv_tip.
      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups; a root of another type throws
      // ClassCastException.
      return new DialogGoddessServiceRuleBinding((LinearLayout) rootView, rvList, tvKnow, tvTip);
    }
    // id holds the first view not found, in the order checked above.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the package:type/entry name of the first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
