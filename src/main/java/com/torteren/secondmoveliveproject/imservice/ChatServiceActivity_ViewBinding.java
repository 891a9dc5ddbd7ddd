/*
 * Finds the R.id.av_first_recharge view in the given root, by default the activity's window decor
 * view, and stores it in ChatServiceActivity.avFirstRecharge. unbind clears that field again.
 */
package com.torteren.secondmoveliveproject.imservice;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.torteren.secondmoveliveproject.R;

public class ChatServiceActivity_ViewBinding implements Unbinder {
    private ChatServiceActivity target;

    public ChatServiceActivity_ViewBinding(ChatServiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChatServiceActivity_ViewBinding(ChatServiceActivity target, View source) {
        this.target = target;

        target.avFirstRecharge = Utils.findRequiredViewAsType(source, R.id.av_first_recharge, "field 'avFirstRecharge'", LottieAnimationView.class);
    }

    @Override
    public void unbind() {
        ChatServiceActivity target = this.target;
        // The target is nulled on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avFirstRecharge = null;
    }
}
