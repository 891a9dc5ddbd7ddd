/*
 * Binds the dialog_circle_dynamic_comment tree: a root LinearLayout with a Material
 * TextInputEditText, an ImageView and two TextViews. inflate builds the tree and always finishes
 * in bind, which resolves the four children in order and throws on the first that is absent. Once
 * built, the instance keeps final references to those views, so callers reach them without any
 * further lookups.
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

import com.google.android.material.textfield.TextInputEditText;
import com.torteren.secondmoveliveproject.R;

public final class DialogCircleDynamicCommentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextInputEditText etReplyContent;

    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvSend;

    /**
     * Private; bind supplies every argument after checking it is non-null.
     */
    private DialogCircleDynamicCommentBinding(@NonNull LinearLayout rootView,
            @NonNull TextInputEditText etReplyContent, @NonNull ImageView ivPhoto,
            @NonNull TextView tvCount, @NonNull TextView tvSend) {
        this.rootView = rootView;
        this.etReplyContent = etReplyContent;
        this.ivPhoto = ivPhoto;
        this.tvCount = tvCount;
        this.tvSend = tvSend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCircleDynamicCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCircleDynamicCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeping attach false makes inflate return the inflated root that bind needs.
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_circle_dynamic_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCircleDynamicCommentBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.et_reply_content;
            // The layout must use Material's TextInputEditText for this id. A plain EditText would
            // fail the implicit cast with ClassCastException rather than count as missing.
            TextInputEditText etReplyContent = ViewBindings.findChildViewById(rootView, id);
            if (etReplyContent == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_send;
            TextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            // Throws ClassCastException if the root view is not a LinearLayout.
            return new DialogCircleDynamicCommentBinding((LinearLayout) rootView, etReplyContent,
                    ivPhoto, tvCount, tvSend);
        }
        // Example: if tv_count and tv_send are both absent, the block ends at tv_count, and only
        // that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
