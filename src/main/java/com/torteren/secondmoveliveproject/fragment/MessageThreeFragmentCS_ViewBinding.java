/*
 * Assigns the fragment's ConversationLayout from the source view and sets it to null on unbind.
 * Construction throws if conversation_layout is missing or is of another type. @CallSuper obliges
 * any overriding unbind to call this one.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationLayout;
import com.torteren.secondmoveliveproject.R;

/**
 * Binds MessageThreeFragmentCS's conversation list.
 */
public class MessageThreeFragmentCS_ViewBinding implements Unbinder {
  private MessageThreeFragmentCS target;

  @UiThread
  public MessageThreeFragmentCS_ViewBinding(MessageThreeFragmentCS target, View source) {
    this.target = target;

    target.conversationLayout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'conversationLayout'", ConversationLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageThreeFragmentCS target = this.target;
    // Ensures unbind runs only once; a second call finds target null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.conversationLayout = null;
  }
}
