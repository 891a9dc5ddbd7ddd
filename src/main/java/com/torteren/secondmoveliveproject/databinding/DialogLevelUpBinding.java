/*
 * Wraps the dialog_level_up layout, exposing a close icon, a next-level row with its arrow icon, a
 * dismiss text, and current and next level texts, each level text paired with a content text.
 * inflate builds the tree and passes it to bind, and bind may also take an existing root. bind
 * looks up eight required children in a fixed order and throws for the first one that is missing,
 * so an instance always holds non-null references to all eight. Instances come only from bind and
 * their fields never change.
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
 * Binding for dialog_level_up. Every view below is required.
 */
public final class DialogLevelUpBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot and expected by bind to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Icon inside or beside the next-level row; it is looked up on its own id, separate from llNext.
   */
  @NonNull
  public final ImageView ivNextRight;

  /**
   * Container for the next-level row; callers get the container itself, not only its texts.
   */
  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvLevelCurrent;

  @NonNull
  public final TextView tvLevelCurrentContent;

  @NonNull
  public final TextView tvLevelNext;

  @NonNull
  public final TextView tvLevelNextContent;

  private DialogLevelUpBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivNextRight, @NonNull LinearLayout llNext, @NonNull TextView tvKnow,
      @NonNull TextView tvLevelCurrent, @NonNull TextView tvLevelCurrentContent,
      @NonNull TextView tvLevelNext, @NonNull TextView tvLevelNextContent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivNextRight = ivNextRight;
    this.llNext = llNext;
    this.tvKnow = tvKnow;
    this.tvLevelCurrent = tvLevelCurrent;
    this.tvLevelCurrentContent = tvLevelCurrentContent;
    this.tvLevelNext = tvLevelNext;
    this.tvLevelNextContent = tvLevelNextContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the inflated root detached and without container layout params.
   */
  @NonNull
  public static DialogLevelUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Unattached inflation means bind receives the layout root and not the parent it might be added
   * to.
   */
  @NonNull
  public static DialogLevelUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_level_up, parent, false);
    // Attachment is manual and happens before bind, so parent must be non-null whenever this flag
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated tree and only resolves its children.
   */
  @NonNull
  public static DialogLevelUpBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    // The labelled block lets each failed lookup jump straight to a single shared throw instead of
    // repeating it eight times.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_next_right;
      ImageView ivNextRight = ViewBindings.findChildViewById(rootView, id);
      if (ivNextRight == null) {
        break missingId;
      }

      id = R.id.ll_next;
      LinearLayout llNext = ViewBindings.findChildViewById(rootView, id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      // The four level texts are checked last, so a broken close or next-row view is reported
      // before any of them.
      id = R.id.tv_level_current;
      TextView tvLevelCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelCurrent == null) {
        break missingId;
      }

      id = R.id.tv_level_current_content;
      TextView tvLevelCurrentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelCurrentContent == null) {
        break missingId;
      }

      id = R.id.tv_level_next;
      TextView tvLevelNext = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelNext == null) {
        break missingId;
      }

      id = R.id.tv_level_next_content;
      TextView tvLevelNextContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelNextContent == null) {
        break missingId;
      }

      // All eight lookups succeeded; a root that is not a LinearLayout fails this cast with
      // ClassCastException.
      return new DialogLevelUpBinding((LinearLayout) rootView, ivClose, ivNextRight, llNext, tvKnow,
          tvLevelCurrent, tvLevelCurrentContent, tvLevelNext, tvLevelNextContent);
    }
    // id holds the first view not found, in the order checked above.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if tv_know is missing, the three views already found are discarded, the message
    // names tv_know, and the four level texts are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
