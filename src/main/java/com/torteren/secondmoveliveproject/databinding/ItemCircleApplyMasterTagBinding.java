/*
 * Wraps the item_circle_apply_master_tag layout, whose root LinearLayout is exposed twice, as the
 * private root and as llRoot, next to one required TextView. The inflate overloads inflate the
 * layout and pass the root to bind. bind either builds the holder or throws, naming the missing
 * tv_tag id.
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

public final class ItemCircleApplyMasterTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root view itself, not a separate child. bind passes the same cast root for this
   * field and for rootView.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvTag;

  /**
   * The constructor is private, so bind is the only source of instances.
   */
  private ItemCircleApplyMasterTagBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleApplyMasterTagBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root's XML layout parameters are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleApplyMasterTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, and attaching is left to addView, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_circle_apply_master_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleApplyMasterTagBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // This cast runs before the lookup. A root of the wrong type throws ClassCastException even
      // when tv_tag is present.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The root is cast a second time here. Both references point to the same object.
      return new ItemCircleApplyMasterTagBinding((LinearLayout) rootView, llRoot, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
