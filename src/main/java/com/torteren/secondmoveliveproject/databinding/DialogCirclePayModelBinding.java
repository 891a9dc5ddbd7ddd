/*
 * Binds the dialog_circle_pay_model layout: a root LinearLayout with three child LinearLayouts and
 * two TextViews. inflate builds the tree and then bind resolves the five children in a fixed
 * order. bind throws NullPointerException naming the first child it cannot find. The instance
 * keeps final references to the live views for callers to set up.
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

public final class DialogCirclePayModelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llForever;

    @NonNull
    public final LinearLayout llMonth;

    @NonNull
    public final LinearLayout llYear;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so bind is the only source of instances, and every field it sets is non-null.
     */
    private DialogCirclePayModelBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llForever, @NonNull LinearLayout llMonth,
            @NonNull LinearLayout llYear, @NonNull TextView tvCancel, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.llForever = llForever;
        this.llMonth = llMonth;
        this.llYear = llYear;
        this.tvCancel = tvCancel;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCirclePayModelBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCirclePayModelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the inflated root rather than parent. Manual attaching throws
        // NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.dialog_circle_pay_model, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCirclePayModelBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.ll_forever;
            // The three row lookups expect LinearLayouts. Any other type with these ids throws
            // ClassCastException on assignment.
            LinearLayout llForever = ViewBindings.findChildViewById(rootView, id);
            if (llForever == null) {
                break missingId;
            }

            id = R.id.ll_month;
            LinearLayout llMonth = ViewBindings.findChildViewById(rootView, id);
            if (llMonth == null) {
                break missingId;
            }

            id = R.id.ll_year;
            LinearLayout llYear = ViewBindings.findChildViewById(rootView, id);
            if (llYear == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout, even though its
            // children are typed LinearLayouts too.
            return new DialogCirclePayModelBinding((LinearLayout) rootView, llForever, llMonth,
                    llYear, tvCancel, tvTitle);
        }
        // Example: with ll_month and tv_title both absent, llForever is found, the block ends at
        // ll_month, and tv_title is never checked or reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
