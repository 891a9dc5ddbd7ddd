/*
 * Looks up the required entry view in the source view and writes it into the fragment's field,
 * then clears the field on unbind. unbind works once; a second call throws IllegalStateException.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;

/**
 * Connects DestinyPoolFragment's entry text to its field.
 */
public class DestinyPoolFragment_ViewBinding implements Unbinder {
  private DestinyPoolFragment target;

  @UiThread
  public DestinyPoolFragment_ViewBinding(DestinyPoolFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks tv_enter or that view is not a TextView; the quoted field name is
    // used in that error message.
    target.tv_enter = Utils.findRequiredViewAsType(source, R.id.tv_enter, "field 'tv_enter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DestinyPoolFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_enter = null;
  }
}
