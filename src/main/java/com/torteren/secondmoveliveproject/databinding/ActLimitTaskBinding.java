/*
 * Binds the act_limit_task layout to six typed fields: a close icon, three relative-layout title
 * or button areas, a task list and a duration text. A call goes inflate, then bind. bind searches
 * for each id in order and either builds the binding or throws a NullPointerException naming the
 * first missing id. getRoot hands back the LinearLayout that was bound.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

public final class ActLimitTaskBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backClose;

    @NonNull
    public final RelativeLayout rlBackWhite;

    @NonNull
    public final RelativeLayout rlRightBtn;

    @NonNull
    public final RelativeLayout rlWhiteTitle;

    @NonNull
    public final RecyclerView rvLimitTaskList;

    @NonNull
    public final TextView tvCumulativeDuration;

    private ActLimitTaskBinding(@NonNull LinearLayout rootView, @NonNull ImageView backClose,
            @NonNull RelativeLayout rlBackWhite, @NonNull RelativeLayout rlRightBtn,
            @NonNull RelativeLayout rlWhiteTitle, @NonNull RecyclerView rvLimitTaskList,
            @NonNull TextView tvCumulativeDuration) {
        this.rootView = rootView;
        this.backClose = backClose;
        this.rlBackWhite = rlBackWhite;
        this.rlRightBtn = rlRightBtn;
        this.rlWhiteTitle = rlWhiteTitle;
        this.rvLimitTaskList = rvLimitTaskList;
        this.tvCumulativeDuration = tvCumulativeDuration;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActLimitTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActLimitTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching returns the layout's own root, which bind requires;
        // attaching, when requested, is done afterward by addView.
        View root = inflater.inflate(R.layout.act_limit_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActLimitTaskBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // Lookup order is back_close, rl_back_white, rl_right_btn, rl_white_title,
        // rvLimitTaskList, tvCumulativeDuration. The first null breaks out with id still set, so
        // if rl_right_btn is missing the message names it and the later three are never looked up.
        missingId: {
            id = R.id.back_close;
            ImageView backClose = ViewBindings.findChildViewById(rootView, id);
            if (backClose == null) {
                break missingId;
            }

            id = R.id.rl_back_white;
            RelativeLayout rlBackWhite = ViewBindings.findChildViewById(rootView, id);
            if (rlBackWhite == null) {
                break missingId;
            }

            id = R.id.rl_right_btn;
            RelativeLayout rlRightBtn = ViewBindings.findChildViewById(rootView, id);
            if (rlRightBtn == null) {
                break missingId;
            }

            id = R.id.rl_white_title;
            RelativeLayout rlWhiteTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlWhiteTitle == null) {
                break missingId;
            }

            id = R.id.rvLimitTaskList;
            RecyclerView rvLimitTaskList = ViewBindings.findChildViewById(rootView, id);
            if (rvLimitTaskList == null) {
                break missingId;
            }

            id = R.id.tvCumulativeDuration;
            TextView tvCumulativeDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvCumulativeDuration == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed. The cast requires the bound root to be a
            // LinearLayout and throws ClassCastException otherwise.
            return new ActLimitTaskBinding((LinearLayout) rootView, backClose, rlBackWhite, rlRightBtn, rlWhiteTitle,
                    rvLimitTaskList, tvCumulativeDuration);
        }
        // getResourceName turns the integer id into its "package:id/entry" form for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
