/*
 * Wraps the dialog_level_up_detail layout, exposing a close icon, two level images, a
 * RecyclerView, a detail text and a dismiss text. inflate builds the tree and passes it to bind,
 * and bind also accepts a root the caller already has. bind looks up the six required children in
 * a fixed order and throws at the first missing one; only a full match yields an instance. The
 * RecyclerView is handed out as found, with no adapter or layout manager set here.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

/**
 * Binding for dialog_level_up_detail. Every view below is required.
 */
public final class DialogLevelUpDetailBinding implements ViewBinding {
  /**
   * The layout root; getRoot always returns this same view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLevelNow;

  @NonNull
  public final ImageView ivLevelToday;

  /**
   * The list view as found in the layout; callers must give it an adapter and layout manager
   * before it shows items.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvKnow;

  private DialogLevelUpDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivLevelNow, @NonNull ImageView ivLevelToday, @NonNull RecyclerView rv,
      @NonNull TextView tvDetail, @NonNull TextView tvKnow) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivLevelNow = ivLevelNow;
    this.ivLevelToday = ivLevelToday;
    this.rv = rv;
    this.tvDetail = tvDetail;
    this.tvKnow = tvKnow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless form; the root comes back detached with no container layout params.
   */
  @NonNull
  public static DialogLevelUpDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating unattached makes the inflater return the layout root itself, which bind needs.
   */
  @NonNull
  public static DialogLevelUpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_level_up_detail, parent, false);
    // The root is appended to the parent only when asked, after inflation has finished.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves children of an existing tree and performs no inflation.
   */
  @NonNull
  public static DialogLevelUpDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    // Each break leaves the failing id in id and skips the constructor.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_level_now;
      ImageView ivLevelNow = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelNow == null) {
        break missingId;
      }

      id = R.id.iv_level_today;
      ImageView ivLevelToday = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelToday == null) {
        break missingId;
      }

      // The list is checked after the three images, so a missing image is reported before a
      // missing rv.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      // Reached only with six non-null views; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new DialogLevelUpDetailBinding((LinearLayout) rootView, ivClose, ivLevelNow,
          ivLevelToday, rv, tvDetail, tvKnow);
    }
    // id holds the first view not found, in the order checked above.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing view by full resource name, read from the root's Resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
