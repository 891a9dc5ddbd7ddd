/*
 * Binds the activity_certification_audit layout: a LinearLayout root holding a back image, an
 * llRoot container and seven text views for confirm, copy actions, an id and two service numbers.
 * inflate builds the view tree and passes its root to bind. bind fetches the nine children by id
 * one after another, stops at the first one that is absent and throws with that id's resource
 * name. A returned binding therefore has all nine fields set, and callers can use them without
 * null checks.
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

/**
 * Binding for activity_certification_audit.
 */
public final class ActivityCertificationAuditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCopyId;

  @NonNull
  public final TextView tvCopyQ;

  @NonNull
  public final TextView tvCopyWx;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvServiceNumber;

  @NonNull
  public final TextView tvServiceNumberWx;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private ActivityCertificationAuditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llRoot, @NonNull TextView tvConfirm,
      @NonNull TextView tvCopyId, @NonNull TextView tvCopyQ, @NonNull TextView tvCopyWx,
      @NonNull TextView tvId, @NonNull TextView tvServiceNumber,
      @NonNull TextView tvServiceNumberWx) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llRoot = llRoot;
    this.tvConfirm = tvConfirm;
    this.tvCopyId = tvCopyId;
    this.tvCopyQ = tvCopyQ;
    this.tvCopyWx = tvCopyWx;
    this.tvId = tvId;
    this.tvServiceNumber = tvServiceNumber;
    this.tvServiceNumberWx = tvServiceNumberWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificationAuditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificationAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root here; addView below attaches it only on request. With
    // attachToParent false, the caller must add the root to a hierarchy itself.
    View root = inflater.inflate(R.layout.activity_certification_audit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificationAuditBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    // The nine lookups share one exit. On a break, id still holds the value assigned just before
    // the failed lookup. For example, if the first four views are found and tv_copy_q is missing,
    // id holds R.id.tv_copy_q.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_copy_id;
      TextView tvCopyId = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyId == null) {
        break missingId;
      }

      id = R.id.tv_copy_q;
      TextView tvCopyQ = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyQ == null) {
        break missingId;
      }

      id = R.id.tv_copy_wx;
      TextView tvCopyWx = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyWx == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_service_number;
      TextView tvServiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceNumber == null) {
        break missingId;
      }

      id = R.id.tv_service_number_wx;
      TextView tvServiceNumberWx = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceNumberWx == null) {
        break missingId;
      }

      // The arguments follow the constructor's order. Swapping two TextViews here would still
      // compile but bind the wrong views to the fields.
      return new ActivityCertificationAuditBinding((LinearLayout) rootView, ivBack, llRoot,
          tvConfirm, tvCopyId, tvCopyQ, tvCopyWx, tvId, tvServiceNumber, tvServiceNumberWx);
    }
    // The error is an unchecked NullPointerException, so callers need no try block. A layout
    // missing any of the nine ids fails at bind time rather than on later use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
