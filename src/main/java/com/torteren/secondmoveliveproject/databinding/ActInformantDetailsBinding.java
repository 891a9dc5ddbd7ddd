/*
 * Binds the act_informant_details layout to thirteen typed view fields: a back button, a
 * contact-information container, a picture list and ten text views. inflate builds the tree
 * without attaching, adds it to the parent only when asked, then hands the root to bind. bind
 * looks each view up by id in a fixed order and stops at the first missing one, throwing a
 * NullPointerException that carries that id's resource name. The root must be a LinearLayout,
 * which getRoot then returns unchanged.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

public final class ActInformantDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flBackBtn;

    @NonNull
    public final FrameLayout flItemContactInformationLayout;

    @NonNull
    public final RecyclerView rvPicture;

    @NonNull
    public final TextView tvAuditStatus;

    @NonNull
    public final TextView tvBeComplainedId;

    @NonNull
    public final TextView tvBeComplainedName;

    @NonNull
    public final TextView tvBeComplainedTitle;

    @NonNull
    public final TextView tvComplainedTitle;

    @NonNull
    public final TextView tvComplaintDescribe;

    @NonNull
    public final TextView tvContactInformation;

    @NonNull
    public final TextView tvCreateTime;

    @NonNull
    public final TextView tvRevocationBtn;

    @NonNull
    public final TextView tvTypeName;

    private ActInformantDetailsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBackBtn,
            @NonNull FrameLayout flItemContactInformationLayout, @NonNull RecyclerView rvPicture,
            @NonNull TextView tvAuditStatus, @NonNull TextView tvBeComplainedId, @NonNull TextView tvBeComplainedName,
            @NonNull TextView tvBeComplainedTitle, @NonNull TextView tvComplainedTitle,
            @NonNull TextView tvComplaintDescribe, @NonNull TextView tvContactInformation,
            @NonNull TextView tvCreateTime, @NonNull TextView tvRevocationBtn, @NonNull TextView tvTypeName) {
        this.rootView = rootView;
        this.flBackBtn = flBackBtn;
        this.flItemContactInformationLayout = flItemContactInformationLayout;
        this.rvPicture = rvPicture;
        this.tvAuditStatus = tvAuditStatus;
        this.tvBeComplainedId = tvBeComplainedId;
        this.tvBeComplainedName = tvBeComplainedName;
        this.tvBeComplainedTitle = tvBeComplainedTitle;
        this.tvComplainedTitle = tvComplainedTitle;
        this.tvComplaintDescribe = tvComplaintDescribe;
        this.tvContactInformation = tvContactInformation;
        this.tvCreateTime = tvCreateTime;
        this.tvRevocationBtn = tvRevocationBtn;
        this.tvTypeName = tvTypeName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActInformantDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root element's layout_ attributes are not turned into LayoutParams,
        // so use the three-argument form when the root's size must follow the XML.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActInformantDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here even when attaching is wanted, so the returned View is the
        // inflated root itself and not the parent, which bind needs.
        View root = inflater.inflate(R.layout.act_informant_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActInformantDetailsBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // Every lookup sets id before searching, so when a break leaves this block id names
        // exactly the view that was missing. The views are checked in the same order as the
        // constructor's parameters. The return inside the block is the only way out that does not
        // end in the throw below.
        missingId: {
            id = R.id.fl_back_btn;
            FrameLayout flBackBtn = ViewBindings.findChildViewById(rootView, id);
            if (flBackBtn == null) {
                break missingId;
            }

            id = R.id.flItemContactInformationLayout;
            FrameLayout flItemContactInformationLayout = ViewBindings.findChildViewById(rootView, id);
            if (flItemContactInformationLayout == null) {
                break missingId;
            }

            id = R.id.rvPicture;
            RecyclerView rvPicture = ViewBindings.findChildViewById(rootView, id);
            if (rvPicture == null) {
                break missingId;
            }

            // From here on ten text views are required. If, say, tvCreateTime is missing, the
            // earlier eight pass, id is left at R.id.tvCreateTime, and tvRevocationBtn and
            // tvTypeName are never searched for.
            id = R.id.tvAuditStatus;
            TextView tvAuditStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvAuditStatus == null) {
                break missingId;
            }

            id = R.id.tvBeComplainedId;
            TextView tvBeComplainedId = ViewBindings.findChildViewById(rootView, id);
            if (tvBeComplainedId == null) {
                break missingId;
            }

            id = R.id.tvBeComplainedName;
            TextView tvBeComplainedName = ViewBindings.findChildViewById(rootView, id);
            if (tvBeComplainedName == null) {
                break missingId;
            }

            id = R.id.tvBeComplainedTitle;
            TextView tvBeComplainedTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBeComplainedTitle == null) {
                break missingId;
            }

            id = R.id.tvComplainedTitle;
            TextView tvComplainedTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvComplainedTitle == null) {
                break missingId;
            }

            id = R.id.tvComplaintDescribe;
            TextView tvComplaintDescribe = ViewBindings.findChildViewById(rootView, id);
            if (tvComplaintDescribe == null) {
                break missingId;
            }

            id = R.id.tvContactInformation;
            TextView tvContactInformation = ViewBindings.findChildViewById(rootView, id);
            if (tvContactInformation == null) {
                break missingId;
            }

            id = R.id.tvCreateTime;
            TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateTime == null) {
                break missingId;
            }

            id = R.id.tvRevocationBtn;
            TextView tvRevocationBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvRevocationBtn == null) {
                break missingId;
            }

            id = R.id.tvTypeName;
            TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeName == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout, so bind must
            // be given the root of this layout, not one of its children.
            return new ActInformantDetailsBinding((LinearLayout) rootView, flBackBtn, flItemContactInformationLayout,
                    rvPicture, tvAuditStatus, tvBeComplainedId, tvBeComplainedName, tvBeComplainedTitle,
                    tvComplainedTitle, tvComplaintDescribe, tvContactInformation, tvCreateTime, tvRevocationBtn,
                    tvTypeName);
        }
        // The id is turned into its full resource name so the message identifies which required
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
