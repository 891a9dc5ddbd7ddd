/*
 * Fills MessageConversationFragment's tab layout and pager from the source view and sets both to
 * null on unbind. Both lookups are required, so a missing id or a view of the wrong type throws
 * during construction.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.torteren.secondmoveliveproject.R;

/**
 * Binds the views MessageConversationFragment reads.
 */
public class MessageConversationFragment_ViewBinding implements Unbinder {
  private MessageConversationFragment target;

  public MessageConversationFragment_ViewBinding(MessageConversationFragment target, View source) {
    this.target = target;

    // The quoted field name appears only in the error raised when this lookup fails.
    target.tab_layout_friend = Utils.findRequiredViewAsType(source, R.id.tab_layout_friend, "field 'tab_layout_friend'", XTabLayout.class);
    target.vp_friend = Utils.findRequiredViewAsType(source, R.id.vp_friend, "field 'vp_friend'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MessageConversationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes the binding single-use; a second unbind reaches the
    // null check above and throws IllegalStateException.
    this.target = null;

    target.tab_layout_friend = null;
    target.vp_friend = null;
  }
}
