/*
 * Holds the views of an inflated layout whose LinearLayout root contains a RecyclerView and a
 * TextView. inflate turns the layout resource into views, optionally attaches the root to a
 * parent, and passes it to bind; bind resolves rv_voice and then tv_add by id and returns an
 * immutable holder, or throws naming the first one it did not find.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

/**
 * Typed references to the views of fragment_one_key_voice. Every child is required, so each field
 * is non-null once built.
 */
public final class FragmentOneKeyVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvVoice;

  @NonNull
  public final TextView tvAdd;

  /**
   * Private, so every instance comes from bind and therefore has all views present.
   */
  private FragmentOneKeyVoiceBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvVoice,
      @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.rvVoice = rvVoice;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOneKeyVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneKeyVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.fragment_one_key_voice, parent, false);
    if (attachToParent) {
      // Relies on the caller's non-null parent; the root keeps the layout params LayoutInflater
      // generated from that parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOneKeyVoiceBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rv_voice;
      RecyclerView rvVoice = ViewBindings.findChildViewById(rootView, id);
      if (rvVoice == null) {
        break missingId;
      }

      // Reached only after rv_voice was found; id is overwritten so a failure here reports tv_add
      // instead.
      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      return new FragmentOneKeyVoiceBinding((LinearLayout) rootView, rvVoice, tvAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
