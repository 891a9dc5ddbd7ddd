/*
 * Binds the fragment_home_page_anchor layout, exposing its root plus thirty-one child views as
 * final typed fields. Control runs from inflate to bind to the private constructor. inflate builds
 * the tree, and bind takes the root itself as allLinyout and searches for thirty required IDs one
 * after another. Only when every search succeeds does bind pass all the views to the constructor;
 * the first ID not found stops the search and is named in a NullPointerException, so a returned
 * binding never holds a null field.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.torteren.secondmoveliveproject.R;
import com.stx.xhb.xbanner.XBanner;
import com.sunfusheng.marqueeview.MarqueeView;

public final class FragmentHomePageAnchorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root rather than searching, so it is the
   * one field that cannot be reported missing.
   */
  @NonNull
  public final RelativeLayout allLinyout;

  /**
   * Typed as ImageFilterView, like ivAvatar, ivHi and llOnlineNotify; bind casts the found view to
   * this type, so the layout must use that class or a subclass under this ID.
   */
  @NonNull
  public final ImageFilterView bbb;

  @NonNull
  public final RelativeLayout btnSyatemGG;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flUnread;

  @NonNull
  public final LinearLayout inHead;

  @NonNull
  public final ImageView ivAnimAudio;

  @NonNull
  public final ImageView ivAnimVideo;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageFilterView ivHi;

  @NonNull
  public final ImageView ivMatchIcon;

  @NonNull
  public final ImageView ivMatchMore;

  @NonNull
  public final ImageView ivRed;

  @NonNull
  public final LinearLayout llAutoMatch;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final ImageFilterView llOnlineNotify;

  @NonNull
  public final ImageView llSearchUser;

  @NonNull
  public final LinearLayout llUnread;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final RelativeLayout rlSvgaLayout;

  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvMatchVideo;

  /**
   * tabLayoutFriend and vpFriend are only held here; nothing in this class links the tabs to the
   * pager, so callers must connect them after binding.
   */
  @NonNull
  public final XTabLayout tabLayoutFriend;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAutoMatch;

  @NonNull
  public final TextView tvOnlineNum;

  @NonNull
  public final TextView tvUnread;

  @NonNull
  public final TextView tvUnreadName;

  @NonNull
  public final ViewPager vpFriend;

  @NonNull
  public final XBanner xBanner;

  /**
   * Parameter order must match the argument list in bind exactly. Many parameters share a type, so
   * swapping two RelativeLayout or TextView arguments would still compile but put views into the
   * wrong fields.
   */
  private FragmentHomePageAnchorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout allLinyout, @NonNull ImageFilterView bbb,
      @NonNull RelativeLayout btnSyatemGG, @NonNull FrameLayout flContainer,
      @NonNull FrameLayout flUnread, @NonNull LinearLayout inHead, @NonNull ImageView ivAnimAudio,
      @NonNull ImageView ivAnimVideo, @NonNull ImageFilterView ivAvatar,
      @NonNull ImageFilterView ivHi, @NonNull ImageView ivMatchIcon,
      @NonNull ImageView ivMatchMore, @NonNull ImageView ivRed,
      @NonNull LinearLayout llAutoMatch, @NonNull LinearLayout llCity,
      @NonNull ImageFilterView llOnlineNotify, @NonNull ImageView llSearchUser,
      @NonNull LinearLayout llUnread, @NonNull MarqueeView marqueeView,
      @NonNull RelativeLayout rlSvgaLayout, @NonNull RelativeLayout rlTab,
      @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvMatchVideo,
      @NonNull XTabLayout tabLayoutFriend, @NonNull TextView tvAddress,
      @NonNull TextView tvAutoMatch, @NonNull TextView tvOnlineNum, @NonNull TextView tvUnread,
      @NonNull TextView tvUnreadName, @NonNull ViewPager vpFriend, @NonNull XBanner xBanner) {
    this.rootView = rootView;
    this.allLinyout = allLinyout;
    this.bbb = bbb;
    this.btnSyatemGG = btnSyatemGG;
    this.flContainer = flContainer;
    this.flUnread = flUnread;
    this.inHead = inHead;
    this.ivAnimAudio = ivAnimAudio;
    this.ivAnimVideo = ivAnimVideo;
    this.ivAvatar = ivAvatar;
    this.ivHi = ivHi;
    this.ivMatchIcon = ivMatchIcon;
    this.ivMatchMore = ivMatchMore;
    this.ivRed = ivRed;
    this.llAutoMatch = llAutoMatch;
    this.llCity = llCity;
    this.llOnlineNotify = llOnlineNotify;
    this.llSearchUser = llSearchUser;
    this.llUnread = llUnread;
    this.marqueeView = marqueeView;
    this.rlSvgaLayout = rlSvgaLayout;
    this.rlTab = rlTab;
    this.rlTop = rlTop;
    this.rvMatchVideo = rvMatchVideo;
    this.tabLayoutFriend = tabLayoutFriend;
    this.tvAddress = tvAddress;
    this.tvAutoMatch = tvAutoMatch;
    this.tvOnlineNum = tvOnlineNum;
    this.tvUnread = tvUnread;
    this.tvUnreadName = tvUnreadName;
    this.vpFriend = vpFriend;
    this.xBanner = xBanner;
  }

  /**
   * Returns the same RelativeLayout object that allLinyout holds; callers that place the layout in
   * a container use this view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePageAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so the root's layout_
    // attributes are dropped until a container adds it with params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, yet attachToRoot is false
    // so the view is not added twice. The view is added only when attachToParent is true, which
    // then requires a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home_page_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePageAnchorBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so the error can name the missing view.
    int id;
    // Any break jumps past the return to the throw at the end, with id holding the ID that failed.
    // For example, if rl_tab is absent, the lookups from bbb through rlSvgaLayout succeed, id
    // becomes R.id.rl_tab, and its null check breaks out. rlTop through xBanner are never
    // searched, and the message names rl_tab.
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-view error.
      RelativeLayout allLinyout = (RelativeLayout) rootView;

      id = R.id.bbb;
      // findChildViewById searches the descendants of rootView and returns null when the ID is
      // absent. The declared variable type fixes the cast, so a view of a different class under
      // this ID throws ClassCastException at this assignment instead of breaking out.
      ImageFilterView bbb = ViewBindings.findChildViewById(rootView, id);
      if (bbb == null) {
        break missingId;
      }

      id = R.id.btn_syatemGG;
      RelativeLayout btnSyatemGG = ViewBindings.findChildViewById(rootView, id);
      if (btnSyatemGG == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.fl_unread;
      FrameLayout flUnread = ViewBindings.findChildViewById(rootView, id);
      if (flUnread == null) {
        break missingId;
      }

      id = R.id.in_head;
      LinearLayout inHead = ViewBindings.findChildViewById(rootView, id);
      if (inHead == null) {
        break missingId;
      }

      id = R.id.iv_anim_audio;
      ImageView ivAnimAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimAudio == null) {
        break missingId;
      }

      id = R.id.iv_anim_video;
      ImageView ivAnimVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimVideo == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_hi;
      ImageFilterView ivHi = ViewBindings.findChildViewById(rootView, id);
      if (ivHi == null) {
        break missingId;
      }

      id = R.id.iv_match_icon;
      ImageView ivMatchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchIcon == null) {
        break missingId;
      }

      id = R.id.iv_match_more;
      ImageView ivMatchMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchMore == null) {
        break missingId;
      }

      id = R.id.ivRed;
      ImageView ivRed = ViewBindings.findChildViewById(rootView, id);
      if (ivRed == null) {
        break missingId;
      }

      id = R.id.ll_auto_match;
      LinearLayout llAutoMatch = ViewBindings.findChildViewById(rootView, id);
      if (llAutoMatch == null) {
        break missingId;
      }

      id = R.id.ll_city;
      LinearLayout llCity = ViewBindings.findChildViewById(rootView, id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.ll_online_notify;
      ImageFilterView llOnlineNotify = ViewBindings.findChildViewById(rootView, id);
      if (llOnlineNotify == null) {
        break missingId;
      }

      id = R.id.ll_searchUser;
      ImageView llSearchUser = ViewBindings.findChildViewById(rootView, id);
      if (llSearchUser == null) {
        break missingId;
      }

      id = R.id.ll_unread;
      LinearLayout llUnread = ViewBindings.findChildViewById(rootView, id);
      if (llUnread == null) {
        break missingId;
      }

      id = R.id.marqueeView;
      MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.rl_svgaLayout;
      RelativeLayout rlSvgaLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlSvgaLayout == null) {
        break missingId;
      }

      id = R.id.rl_tab;
      RelativeLayout rlTab = ViewBindings.findChildViewById(rootView, id);
      if (rlTab == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_match_video;
      RecyclerView rvMatchVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvMatchVideo == null) {
        break missingId;
      }

      id = R.id.tab_layout_friend;
      XTabLayout tabLayoutFriend = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutFriend == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_auto_match;
      TextView tvAutoMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoMatch == null) {
        break missingId;
      }

      id = R.id.tv_online_num;
      TextView tvOnlineNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineNum == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      id = R.id.tv_unread_name;
      TextView tvUnreadName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadName == null) {
        break missingId;
      }

      // Each lookup walks the tree again, so binding cost grows with the number of IDs times the
      // size of the tree; bind once per inflated tree and keep the result.
      id = R.id.vp_friend;
      ViewPager vpFriend = ViewBindings.findChildViewById(rootView, id);
      if (vpFriend == null) {
        break missingId;
      }

      id = R.id.xBanner;
      XBanner xBanner = ViewBindings.findChildViewById(rootView, id);
      if (xBanner == null) {
        break missingId;
      }

      // Argument order mirrors the constructor's parameters; rootView reaches the object twice,
      // once as the root and once as allLinyout.
      return new FragmentHomePageAnchorBinding((RelativeLayout) rootView, allLinyout, bbb,
          btnSyatemGG, flContainer, flUnread, inHead, ivAnimAudio, ivAnimVideo, ivAvatar, ivHi,
          ivMatchIcon, ivMatchMore, ivRed, llAutoMatch, llCity, llOnlineNotify, llSearchUser,
          llUnread, marqueeView, rlSvgaLayout, rlTab, rlTop, rvMatchVideo, tabLayoutFriend,
          tvAddress, tvAutoMatch, tvOnlineNum, tvUnread, tvUnreadName, vpFriend, xBanner);
    }
    // getResourceName gives the full resource name ending in id/ and the entry, for example
    // id/rl_tab in the trace above, so the message points to the exact view that was missing from
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
