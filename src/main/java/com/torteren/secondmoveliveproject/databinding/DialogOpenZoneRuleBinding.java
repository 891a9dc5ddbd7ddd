/*
 * Wraps the dialog_open_zone_rule layout, a LinearLayout root with two TextViews, exposed as final
 * fields. inflate builds the tree and hands its root to bind. bind finds both ids or throws,
 * naming the first one absent.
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
 * Binding for dialog_open_zone_rule. Every view below is required.
 */
public final class DialogOpenZoneRuleBinding implements ViewBinding {
  /**
   * bind casts the bound view to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOk;

  /**
   * Only bind constructs this, after both lookups have returned views.
   */
  private DialogOpenZoneRuleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as a null parent with no attaching. The caller decides where getRoot goes.
   */
  @NonNull
  public static DialogOpenZoneRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenZoneRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_open_zone_rule, parent, false);
    // Manual attaching keeps root as the inflated layout, not the parent, for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is tv_content, then tv_ok. For example, if tv_content is missing, the first check breaks
   * out and tv_ok is never looked up.
   */
  @NonNull
  public static DialogOpenZoneRuleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new DialogOpenZoneRuleBinding((LinearLayout) rootView, tvContent, tvOk);
    }
    // id holds the first view not found, in the order checked above.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name, such as one ending in id/tv_ok when
    // only the button text is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
