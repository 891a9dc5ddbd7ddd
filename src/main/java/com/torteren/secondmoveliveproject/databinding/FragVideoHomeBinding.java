/*
 * Gives typed access to the frag_video_home views under a LinearLayout root: a marquee view, a
 * video list, a refresh layout, and an included layout exposed as an AllStatLayoutBinding. inflate
 * builds the tree from that layout and passes its root to bind. bind finds each child by id and
 * either returns a binding with all fields set or throws naming the first id not found.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;

public final class FragVideoHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included in_null layout. Its inner views are reached through this object rather
   * than through fields of this class.
   */
  @NonNull
  public final AllStatLayoutBinding inNull;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final RecyclerView rvVideoList;

  @NonNull
  public final SmartRefreshLayout srView;

  private FragVideoHomeBinding(@NonNull LinearLayout rootView, @NonNull AllStatLayoutBinding inNull,
      @NonNull MarqueeView marqueeView, @NonNull RecyclerView rvVideoList,
      @NonNull SmartRefreshLayout srView) {
    this.rootView = rootView;
    this.inNull = inNull;
    this.marqueeView = marqueeView;
    this.rvVideoList = rvVideoList;
    this.srView = srView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragVideoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragVideoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout params, and a true
    // attachToParent then needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.frag_video_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragVideoHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.in_null;
      View inNull = ViewBindings.findChildViewById(rootView, id);
      if (inNull == null) {
        break missingId;
      }
      // The nested binding is created as soon as in_null is found, ahead of the remaining lookups.
      AllStatLayoutBinding binding_inNull = AllStatLayoutBinding.bind(inNull);

      id = R.id.marqueeView;
      MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.rvVideoList;
      RecyclerView rvVideoList = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoList == null) {
        break missingId;
      }

      id = R.id.sr_view;
      SmartRefreshLayout srView = ViewBindings.findChildViewById(rootView, id);
      if (srView == null) {
        break missingId;
      }

      return new FragVideoHomeBinding((LinearLayout) rootView, binding_inNull, marqueeView,
          rvVideoList, srView);
    }
    // If, say, marqueeView is present but rvVideoList is not, id is rvVideoList here and sr_view
    // was never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
