/*
 * Binds the dialog_circle_list layout, a root LinearLayout with a single RecyclerView, rvCircle.
 * inflate creates the tree and hands it to bind, which returns an instance or throws if rv_circle
 * is absent.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

public final class DialogCircleListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvCircle;

    /**
     * Private; bind is the one caller and passes a non-null rvCircle.
     */
    private DialogCircleListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvCircle) {
        this.rootView = rootView;
        this.rvCircle = rvCircle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCircleListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCircleListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so inflate returns the new root. A requested attach with a null parent
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_circle_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCircleListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the missing child view.
        int id;
        missingId: {
            id = R.id.rv_circle;
            // A view with this id that is not a RecyclerView throws ClassCastException on
            // assignment instead of being reported as missing.
            RecyclerView rvCircle = ViewBindings.findChildViewById(rootView, id);
            if (rvCircle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new DialogCircleListBinding((LinearLayout) rootView, rvCircle);
        }
        // With a single lookup, id can only be R.id.rv_circle when this line is reached.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
