/*
 * Gives typed access to the fragment_attention views: a RecyclerView recyFujinView and a
 * SmartRefreshLayout under a RelativeLayout root. inflate builds the tree from that layout and
 * passes its root to bind. bind resolves both children by id and either returns a fully set
 * binding or throws naming the first one not found.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentAttentionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyFujinView;

  @NonNull
  public final SmartRefreshLayout smartrefreshlayoutAtten;

  private FragmentAttentionBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyFujinView, @NonNull SmartRefreshLayout smartrefreshlayoutAtten) {
    this.rootView = rootView;
    this.recyFujinView = recyFujinView;
    this.smartrefreshlayoutAtten = smartrefreshlayoutAtten;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and adding the view is left to the check below.
    View root = inflater.inflate(R.layout.fragment_attention, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttentionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recy_fujinView;
      RecyclerView recyFujinView = ViewBindings.findChildViewById(rootView, id);
      if (recyFujinView == null) {
        break missingId;
      }

      id = R.id.smartrefreshlayout_atten;
      SmartRefreshLayout smartrefreshlayoutAtten = ViewBindings.findChildViewById(rootView, id);
      if (smartrefreshlayoutAtten == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentAttentionBinding((RelativeLayout) rootView, recyFujinView,
          smartrefreshlayoutAtten);
    }
    // If recy_fujinView is absent, the lookup for smartrefreshlayout_atten is skipped and only
    // recy_fujinView is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
