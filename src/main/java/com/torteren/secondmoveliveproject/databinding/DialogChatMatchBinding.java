/*
 * Binds the dialog_chat_match layout: a root LinearLayout holding an ImageFilterView and three
 * TextViews. Callers either inflate, which feeds straight into bind, or pass an already inflated
 * tree to bind. bind returns a fully populated instance or throws NullPointerException naming the
 * first absent child. The fields hold the live views, so changes made through them show up in the
 * dialog that uses this tree.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

public final class DialogChatMatchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageFilterView ivLogo;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvPrice;

    /**
     * Private; bind is the single entry point, so a half-filled instance cannot exist.
     */
    private DialogChatMatchBinding(@NonNull LinearLayout rootView, @NonNull ImageFilterView ivLogo,
            @NonNull TextView tvContent, @NonNull TextView tvOk, @NonNull TextView tvPrice) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.tvContent = tvContent;
        this.tvOk = tvOk;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChatMatchBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, which suits content that is set on a dialog
        // afterwards.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChatMatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate's return value as the inflated root, which bind needs.
        // Attaching, when asked for, happens through addView instead, and that call throws
        // NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.dialog_chat_match, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChatMatchBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.iv_logo;
            // ImageFilterView comes from ConstraintLayout, so the layout must declare that class
            // for this id; any other view type makes the implicit cast throw ClassCastException.
            ImageFilterView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout's top element is not a
            // LinearLayout.
            return new DialogChatMatchBinding((LinearLayout) rootView, ivLogo, tvContent, tvOk,
                    tvPrice);
        }
        // Reached only after a lookup returned null. id still holds that lookup's id, and
        // getResourceName gives the package-qualified name, such as
        // "com.torteren.secondmoveliveproject:id/tv_ok".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
