/*
 * Wraps the dialog_invite_export_record layout and exposes its close icon, confirm text and two
 * time rows, start and end, each row being a LinearLayout container paired with a TextView.
 * inflate builds the tree and passes it to bind, and bind may also be given a root the caller
 * already holds. bind searches for the six required children in a fixed order and gives up at the
 * first absent one by throwing a NullPointerException naming it. Only a fully resolved tree
 * produces an instance, and the instance's fields never change.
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
 * Binding for dialog_invite_export_record. Every view below is required.
 */
public final class DialogInviteExportRecordBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot hands back this same object each time.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Container for the end-time row, held apart from tvEndTime so callers can work with the whole
   * row, not just its text.
   */
  @NonNull
  public final LinearLayout llEndTime;

  /**
   * Start-time counterpart of llEndTime, with tvStartTime as its text.
   */
  @NonNull
  public final LinearLayout llStartTime;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  private DialogInviteExportRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llEndTime,
      @NonNull LinearLayout llStartTime, @NonNull TextView tvConfirm, @NonNull TextView tvEndTime,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llEndTime = llEndTime;
    this.llStartTime = llStartTime;
    this.tvConfirm = tvConfirm;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so no container layout params are applied and the root is left unattached.
   */
  @NonNull
  public static DialogInviteExportRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached, so the view returned by the inflater is the layout
   * root passed on to bind.
   */
  @NonNull
  public static DialogInviteExportRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_invite_export_record, parent, false);
    // Attachment is done by hand after inflating, and it relies on parent being non-null whenever
    // this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // All required children are checked only after attaching, so a failed bind can leave the root
    // inside the parent.
    return bind(root);
  }

  /**
   * Resolves the six children of an existing tree; nothing is inflated here.
   */
  @NonNull
  public static DialogInviteExportRecordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    // Breaking out of this labelled block skips the constructor call and falls through to the
    // exception below.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The end-time row is checked before the start-time row, so if both are missing the error
      // names ll_end_time.
      id = R.id.ll_end_time;
      LinearLayout llEndTime = ViewBindings.findChildViewById(rootView, id);
      if (llEndTime == null) {
        break missingId;
      }

      id = R.id.ll_start_time;
      LinearLayout llStartTime = ViewBindings.findChildViewById(rootView, id);
      if (llStartTime == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Only reached with all six views non-null; a root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new DialogInviteExportRecordBinding((LinearLayout) rootView, ivClose, llEndTime,
          llStartTime, tvConfirm, tvEndTime, tvStartTime);
    }
    // id holds the first view not found, in the order checked above.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first missing id, not the number, so it
    // shows which view failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
