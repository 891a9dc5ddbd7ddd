/*
 * Gives typed access to activity_system_message_details, whose LinearLayout root holds one
 * required TextView. The inflate overloads inflate the layout and pass the root to bind. Because
 * there is only one lookup, bind checks and throws inline.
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

public final class ActivitySystemMessageDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final LinearLayout allLinyout;

  @NonNull
  public final TextView tvContent;

  private ActivitySystemMessageDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allLinyout, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.allLinyout = allLinyout;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemMessageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemMessageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned, not the parent. Attaching happens afterwards and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_system_message_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemMessageDetailsBinding bind(@NonNull View rootView) {
    // A cast of the root, so a root that is not a LinearLayout fails with ClassCastException.
    LinearLayout allLinyout = (LinearLayout) rootView;

    int id = R.id.tv_Content;
    // Searches under rootView for the single required view.
    TextView tvContent = ViewBindings.findChildViewById(rootView, id);
    if (tvContent == null) {
      // The message names the id in package:type/name form, ending in id/tv_Content.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivitySystemMessageDetailsBinding((LinearLayout) rootView, allLinyout, tvContent);
  }
}
