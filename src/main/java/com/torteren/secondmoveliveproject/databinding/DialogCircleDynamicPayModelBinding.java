/*
 * Binds the dialog_circle_dynamic_pay_model layout, the largest here, with eight required children
 * under a root LinearLayout: a CheckBox, two EditTexts, an ImageView, a nested LinearLayout and
 * three TextViews. inflate creates the tree and passes it to bind. bind resolves the children one
 * by one and throws NullPointerException naming the first that is absent. The resulting instance
 * holds final references, so callers work on the live views through its fields.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

public final class DialogCircleDynamicPayModelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbImage;

    @NonNull
    public final EditText etPrice;

    @NonNull
    public final EditText etTotal;

    @NonNull
    public final ImageView ivOpenPay;

    @NonNull
    public final LinearLayout llImage;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvTextImage;

    /**
     * Private, taking all eight children; only bind calls it, once every lookup has returned
     * non-null.
     */
    private DialogCircleDynamicPayModelBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox cbImage, @NonNull EditText etPrice, @NonNull EditText etTotal,
            @NonNull ImageView ivOpenPay, @NonNull LinearLayout llImage, @NonNull TextView tvCancel,
            @NonNull TextView tvConfirm, @NonNull TextView tvTextImage) {
        this.rootView = rootView;
        this.cbImage = cbImage;
        this.etPrice = etPrice;
        this.etTotal = etTotal;
        this.ivOpenPay = ivOpenPay;
        this.llImage = llImage;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTextImage = tvTextImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCircleDynamicPayModelBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching, so the caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCircleDynamicPayModelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so the inflated root is returned, not parent. A requested attach with a
        // null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_circle_dynamic_pay_model, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCircleDynamicPayModelBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            // Lookups run in field order from cb_image to tv_text_image. The first null stops the
            // block, leaving id set to that lookup.
            id = R.id.cb_image;
            CheckBox cbImage = ViewBindings.findChildViewById(rootView, id);
            if (cbImage == null) {
                break missingId;
            }

            id = R.id.et_price;
            EditText etPrice = ViewBindings.findChildViewById(rootView, id);
            if (etPrice == null) {
                break missingId;
            }

            id = R.id.et_total;
            EditText etTotal = ViewBindings.findChildViewById(rootView, id);
            if (etTotal == null) {
                break missingId;
            }

            id = R.id.iv_open_pay;
            ImageView ivOpenPay = ViewBindings.findChildViewById(rootView, id);
            if (ivOpenPay == null) {
                break missingId;
            }

            id = R.id.ll_image;
            // llImage is a LinearLayout below the root, distinct from the root itself. The lookup
            // searches the root's children, so it finds this inner view.
            LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
            if (llImage == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_text_image;
            TextView tvTextImage = ViewBindings.findChildViewById(rootView, id);
            if (tvTextImage == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a LinearLayout, or it throws
            // ClassCastException.
            return new DialogCircleDynamicPayModelBinding((LinearLayout) rootView, cbImage, etPrice,
                    etTotal, ivOpenPay, llImage, tvCancel, tvConfirm, tvTextImage);
        }
        // Example: if only tv_text_image is absent, all seven earlier lookups succeed, no instance
        // is returned, and the message names tv_text_image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
