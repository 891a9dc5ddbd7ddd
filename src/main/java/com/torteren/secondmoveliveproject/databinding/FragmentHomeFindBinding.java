/*
 * Binds fragment_home_find, the largest layout here, and exposes twelve child views as final
 * fields: six images, a nested LinearLayout, a RecyclerView, a SmartRefreshLayout, two text views
 * and a NoScrollViewPager. Both inflate overloads inflate without attaching, optionally add the
 * root to a parent, and pass it to bind. bind walks the twelve ids in a fixed order and stops at
 * the first one not found. That failure becomes a NullPointerException carrying the id's resource
 * name, so a binding exists only when every view is present.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torteren.secondmoveliveproject.view.NoScrollViewPager;

/**
 * Binding for fragment_home_find. Every view below is required.
 */
public final class FragmentHomeFindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatarLeft;

  @NonNull
  public final ImageView ivAvatarRight;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout llCouple;

  @NonNull
  public final RecyclerView rvCouple;

  /**
   * Only the refresh layout's reference is kept; no listener or refresh behaviour is configured
   * here.
   */
  @NonNull
  public final SmartRefreshLayout sfLayout;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNicknameRight;

  @NonNull
  public final NoScrollViewPager vpCircle;

  /**
   * Takes the root and twelve children in the same order as bind's lookups. Because it is private
   * and only bind calls it, no field can be null.
   */
  private FragmentHomeFindBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatarLeft,
      @NonNull ImageView ivAvatarRight, @NonNull ImageView ivGift, @NonNull ImageView ivRefresh,
      @NonNull ImageView ivVideo, @NonNull ImageView ivVoice, @NonNull LinearLayout llCouple,
      @NonNull RecyclerView rvCouple, @NonNull SmartRefreshLayout sfLayout,
      @NonNull TextView tvNickname, @NonNull TextView tvNicknameRight,
      @NonNull NoScrollViewPager vpCircle) {
    this.rootView = rootView;
    this.ivAvatarLeft = ivAvatarLeft;
    this.ivAvatarRight = ivAvatarRight;
    this.ivGift = ivGift;
    this.ivRefresh = ivRefresh;
    this.ivVideo = ivVideo;
    this.ivVoice = ivVoice;
    this.llCouple = llCouple;
    this.rvCouple = rvCouple;
    this.sfLayout = sfLayout;
    this.tvNickname = tvNickname;
    this.tvNicknameRight = tvNicknameRight;
    this.vpCircle = vpCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeFindBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching returns a detached root that has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeFindBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    missingId: {
      id = R.id.iv_avatar_left;
      // findChildViewById looks only among the root's descendants, so each of the twelve ids must
      // be on a child view, never on the root itself.
      ImageView ivAvatarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarLeft == null) {
        break missingId;
      }

      id = R.id.iv_avatar_right;
      ImageView ivAvatarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRight == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.ll_couple;
      LinearLayout llCouple = ViewBindings.findChildViewById(rootView, id);
      if (llCouple == null) {
        break missingId;
      }

      id = R.id.rv_couple;
      // Only the RecyclerView reference is held; no adapter or layout manager is set here.
      RecyclerView rvCouple = ViewBindings.findChildViewById(rootView, id);
      if (rvCouple == null) {
        break missingId;
      }

      id = R.id.sf_layout;
      SmartRefreshLayout sfLayout = ViewBindings.findChildViewById(rootView, id);
      if (sfLayout == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_nickname_right;
      TextView tvNicknameRight = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameRight == null) {
        break missingId;
      }

      id = R.id.vp_circle;
      NoScrollViewPager vpCircle = ViewBindings.findChildViewById(rootView, id);
      if (vpCircle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root must also be a LinearLayout, or
      // the cast throws ClassCastException here.
      return new FragmentHomeFindBinding((LinearLayout) rootView, ivAvatarLeft, ivAvatarRight,
          ivGift, ivRefresh, ivVideo, ivVoice, llCouple, rvCouple, sfLayout, tvNickname,
          tvNicknameRight, vpCircle);
    }
    // id holds the first view not found, in the order checked above.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if tv_nickname is missing, the first nine lookups pass, id holds R.id.tv_nickname,
    // tv_nickname_right and vp_circle are skipped, and the message names tv_nickname. Views
    // missing further down are reported only after this one is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
