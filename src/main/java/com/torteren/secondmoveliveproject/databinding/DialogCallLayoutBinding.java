/*
 * Gives typed access to the dialog_call_layout tree: a root LinearLayout, the ivClose image and
 * four TextViews. inflate builds the tree, optionally adds it to a parent, and then always goes
 * through bind. bind checks the five children in a fixed order and throws on the first one it
 * cannot find. All fields are final and set once, so an instance stays tied to the tree it was
 * bound from.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

public final class DialogCallLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvVideoCall;

    @NonNull
    public final TextView tvVideoDiamondPrice;

    @NonNull
    public final TextView tvVoiceCall;

    @NonNull
    public final TextView tvVoiceDiamondPrice;

    /**
     * Only bind calls this, after every lookup has succeeded.
     */
    private DialogCallLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
            @NonNull TextView tvVideoCall, @NonNull TextView tvVideoDiamondPrice,
            @NonNull TextView tvVoiceCall, @NonNull TextView tvVoiceDiamondPrice) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvVideoCall = tvVideoCall;
        this.tvVideoDiamondPrice = tvVideoDiamondPrice;
        this.tvVoiceCall = tvVoiceCall;
        this.tvVoiceDiamondPrice = tvVoiceDiamondPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for an unattached tree with no parent to take layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCallLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is fixed at false so inflate returns the inflated root itself. addView below
        // attaches it only on request, and a null parent with attachToParent true throws
        // NullPointerException there.
        View root = inflater.inflate(R.layout.dialog_call_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCallLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            // The five lookups run in the order the fields are declared. When a lookup returns
            // null, the block ends and id keeps that lookup's value for the message after it.
            id = R.id.ivClose;
            // A child with this id that is not an ImageView causes ClassCastException on
            // assignment, not a null.
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tvVideoCall;
            TextView tvVideoCall = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoCall == null) {
                break missingId;
            }

            id = R.id.tvVideoDiamondPrice;
            TextView tvVideoDiamondPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoDiamondPrice == null) {
                break missingId;
            }

            id = R.id.tvVoiceCall;
            TextView tvVoiceCall = ViewBindings.findChildViewById(rootView, id);
            if (tvVoiceCall == null) {
                break missingId;
            }

            id = R.id.tvVoiceDiamondPrice;
            TextView tvVoiceDiamondPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvVoiceDiamondPrice == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout and throws ClassCastException
            // otherwise.
            return new DialogCallLayoutBinding((LinearLayout) rootView, ivClose, tvVideoCall,
                    tvVideoDiamondPrice, tvVoiceCall, tvVoiceDiamondPrice);
        }
        // Example: if only tvVideoDiamondPrice is absent, the first two lookups succeed, id stays
        // R.id.tvVideoDiamondPrice, and the message ends with ":id/tvVideoDiamondPrice".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
