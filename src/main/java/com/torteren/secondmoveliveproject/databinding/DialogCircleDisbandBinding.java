/*
 * Binds the dialog_circle_disband layout: two EditTexts, three TextViews and a spacer under a root
 * LinearLayout. The two inflate overloads and bind form a single path: inflate creates the tree,
 * attaches it on request, and bind resolves every child. If any child is missing, bind throws
 * NullPointerException naming the first one checked. The instance then holds those views for the
 * caller to read and wire up.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

public final class DialogCircleDisbandBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvGet;

    @NonNull
    public final Space vSpace;

    /**
     * Private, with all six children required; only bind calls it, after each lookup has passed.
     */
    private DialogCircleDisbandBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
            @NonNull EditText etPhone, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
            @NonNull TextView tvGet, @NonNull Space vSpace) {
        this.rootView = rootView;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvGet = tvGet;
        this.vSpace = vSpace;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCircleDisbandBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root's layout params are not derived from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCircleDisbandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here so the inflated root comes back directly. Manual attaching
        // below throws NullPointerException when attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.dialog_circle_disband, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCircleDisbandBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.et_code;
            EditText etCode = ViewBindings.findChildViewById(rootView, id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.et_phone;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            // The ids in this layout mix styles: the fields tvCancel and tvConfirm come from
            // R.id.tvCancel and R.id.tvConfirm, not the tv_cancel and tv_confirm used by other
            // layouts. Renaming an id in the layout must be matched here.
            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_get;
            TextView tvGet = ViewBindings.findChildViewById(rootView, id);
            if (tvGet == null) {
                break missingId;
            }

            id = R.id.v_space;
            // Expects the androidx.legacy Space; a view of another type with this id throws
            // ClassCastException on assignment.
            Space vSpace = ViewBindings.findChildViewById(rootView, id);
            if (vSpace == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new DialogCircleDisbandBinding((LinearLayout) rootView, etCode, etPhone,
                    tvCancel, tvConfirm, tvGet, vSpace);
        }
        // Example: with et_phone absent, etCode is found, id is left at R.id.et_phone, and the
        // four later lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
