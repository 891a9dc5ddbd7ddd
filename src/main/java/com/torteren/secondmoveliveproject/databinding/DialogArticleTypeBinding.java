/*
 * Wraps the dialog_article_type layout so callers can reach its root LinearLayout and three
 * children, rv, tvCancel and tvTitle, as typed final fields. Both inflate overloads build the view
 * tree and pass it to bind. bind looks up each required child and either returns a filled instance
 * or throws. bind can also be called directly on a tree inflated elsewhere.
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

public final class DialogArticleTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvTitle;

    private DialogArticleTypeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
            @NonNull TextView tvCancel, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.rv = rv;
        this.tvCancel = tvCancel;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogArticleTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the root no layout params from a parent, and passing false keeps
        // that null away from addView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogArticleTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false, so the returned view is the layout root rather than
        // parent. Parent is still passed so the inflater can build the root's layout params from
        // it. Attaching is done by hand below; a true attachToParent with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_article_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogArticleTypeBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.rv;
            // findChildViewById returns a generic type. If a view with this id exists but is not a
            // RecyclerView, the implicit cast throws ClassCastException here instead of the lookup
            // returning null.
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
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

            // Throws ClassCastException if the given root is not a LinearLayout.
            return new DialogArticleTypeBinding((LinearLayout) rootView, rv, tvCancel, tvTitle);
        }
        // Lookups stop at the first null, so when tv_cancel and tv_title are both absent, the
        // message names only tv_cancel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
