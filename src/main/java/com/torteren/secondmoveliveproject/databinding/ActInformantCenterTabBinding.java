/*
 * Binds the act_informant_center_tab layout to typed fields so callers need no per-view lookups.
 * Both inflate overloads build the view tree and pass its root to bind. bind finds four required
 * children by id, and a NullPointerException names the first one that is absent. getRoot returns
 * that same LinearLayout root.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.torteren.secondmoveliveproject.R;

public final class ActInformantCenterTabBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from id fl_back_btn, which is in snake case unlike the other three ids, so renaming
     * this field does not change which view it holds.
     */
    @NonNull
    public final FrameLayout flBackBtn;

    @NonNull
    public final ImageView ivServiceBtn;

    @NonNull
    public final XTabLayout tabView;

    @NonNull
    public final ViewPager vpPage;

    private ActInformantCenterTabBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBackBtn,
            @NonNull ImageView ivServiceBtn, @NonNull XTabLayout tabView, @NonNull ViewPager vpPage) {
        this.rootView = rootView;
        this.flBackBtn = flBackBtn;
        this.ivServiceBtn = ivServiceBtn;
        this.tabView = tabView;
        this.vpPage = vpPage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActInformantCenterTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActInformantCenterTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the inflated root rather than
        // the parent, while a given parent still supplies layout params; attaching is left to the
        // addView below.
        View root = inflater.inflate(R.layout.act_informant_center_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActInformantCenterTabBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // A null lookup breaks out of this block with id still holding that view's id, and the
        // return at its end runs only when all four are found. For example, if tabView is absent,
        // id stays R.id.tabView, vpPage is never searched for, and the message names tabView.
        missingId: {
            id = R.id.fl_back_btn;
            FrameLayout flBackBtn = ViewBindings.findChildViewById(rootView, id);
            if (flBackBtn == null) {
                break missingId;
            }

            id = R.id.ivServiceBtn;
            ImageView ivServiceBtn = ViewBindings.findChildViewById(rootView, id);
            if (ivServiceBtn == null) {
                break missingId;
            }

            id = R.id.tabView;
            XTabLayout tabView = ViewBindings.findChildViewById(rootView, id);
            if (tabView == null) {
                break missingId;
            }

            id = R.id.vpPage;
            ViewPager vpPage = ViewBindings.findChildViewById(rootView, id);
            if (vpPage == null) {
                break missingId;
            }

            return new ActInformantCenterTabBinding((LinearLayout) rootView, flBackBtn, ivServiceBtn, tabView,
                    vpPage);
        }
        // getResourceName gives the full "package:type/entry" name, so the message shows the
        // layout id rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
