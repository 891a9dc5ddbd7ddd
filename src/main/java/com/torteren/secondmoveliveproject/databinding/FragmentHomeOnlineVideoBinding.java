/*
 * Binds the fragment_home_online_video layout: inflate builds the tree and passes its root to
 * bind. bind requires a RecyclerView child under recy_hotView and otherwise throws an error naming
 * that ID. The root RelativeLayout is exposed twice, through getRoot() and through rlAlllayout.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

public final class FragmentHomeOnlineVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyHotView;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root instead of
   * searching for it, so it can never be reported missing.
   */
  @NonNull
  public final RelativeLayout rlAlllayout;

  private FragmentHomeOnlineVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyHotView, @NonNull RelativeLayout rlAlllayout) {
    this.rootView = rootView;
    this.recyHotView = recyHotView;
    this.rlAlllayout = rlAlllayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeOnlineVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeOnlineVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_online_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeOnlineVideoBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.recy_hotView;
      // The variable's type sets the cast, so a view of another class under recy_hotView fails
      // with ClassCastException instead of reaching the null check.
      RecyclerView recyHotView = ViewBindings.findChildViewById(rootView, id);
      if (recyHotView == null) {
        break missingId;
      }

      RelativeLayout rlAlllayout = (RelativeLayout) rootView;

      return new FragmentHomeOnlineVideoBinding((RelativeLayout) rootView, recyHotView,
          rlAlllayout);
    }
    // Reached only through the break above; getResourceName turns the numeric ID into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
