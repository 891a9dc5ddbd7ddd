/*
 * Binds the home page fragment's views and click handlers from an inflated layout, and releases
 * them again. The constructor looks up each view by resource id, assigns it to the matching field
 * on the fragment, and attaches a click listener where a method is bound. It also keeps its own
 * reference to every clickable view. unbind() must run at most once, after the constructor. It
 * nulls the fragment's fields and detaches those listeners, so the views stop pointing back at the
 * fragment.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.torteren.secondmoveliveproject.R;
import com.stx.xhb.xbanner.XBanner;
import com.sunfusheng.marqueeview.MarqueeView;

public class HomePageOneFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it stays set until unbind() runs, and null afterwards is the signal
   * that bindings were already cleared.
   */
  private HomePageOneFragment target;

  /**
   * Each of these nine fields holds a clickable view only so that unbind() can remove its
   * listener. Some of them, such as the sign-in and ivRed views, have no matching field on the
   * fragment at all.
   */
  private View rlOnlineVideoView;

  private View llSearchUserView;

  private View rlSeenMeView;

  private View llOnlineNotifyView;

  private View rlSigninView;

  private View rlDataingView;

  private View rlLocdataingView;

  private View rlRealVideoView;

  private View ivRedView;

  /**
   * Must run on the UI thread after the layout is inflated. Every lookup is required, so a single
   * missing id aborts binding with an exception.
   */
  @UiThread
  public HomePageOneFragment_ViewBinding(HomePageOneFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // the wrong type; the quoted description text is what appears in that message.
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.xBanner, "field 'xBanner'", XBanner.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.ivRealVideo = Utils.findRequiredViewAsType(source, R.id.ivRealVideo, "field 'ivRealVideo'", ImageView.class);
    target.ivVoiceMatch = Utils.findRequiredViewAsType(source, R.id.ivVoiceMatch, "field 'ivVoiceMatch'", ImageView.class);
    target.llModule2 = Utils.findRequiredViewAsType(source, R.id.llModule2, "field 'llModule2'", LinearLayout.class);
    // Views that carry both a field and a click method are fetched untyped first. The same View is
    // then cast for the field, stored for unbind(), and given a listener, and the description
    // names both so a failure points at either.
    view = Utils.findRequiredView(source, R.id.rl_OnlineVideo, "field 'rl_OnlineVideo' and method 'rl_OnlineVideo'");
    target.rl_OnlineVideo = Utils.castView(view, R.id.rl_OnlineVideo, "field 'rl_OnlineVideo'", RelativeLayout.class);
    rlOnlineVideoView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to doClick. The
    // anonymous class captures target, which is why unbind() must clear it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_OnlineVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_searchUser, "field 'll_searchUser' and method 'll_searchUser'");
    // ll_searchUser is cast to ImageView, so the layout element with this id must be an ImageView
    // or castView throws.
    target.ll_searchUser = Utils.castView(view, R.id.ll_searchUser, "field 'll_searchUser'", ImageView.class);
    llSearchUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_searchUser();
      }
    });
    target.fl_unread = Utils.findRequiredViewAsType(source, R.id.fl_unread, "field 'fl_unread'", FrameLayout.class);
    target.iv_hi = Utils.findRequiredViewAsType(source, R.id.iv_hi, "field 'iv_hi'", ImageFilterView.class);
    target.ll_unread = Utils.findRequiredViewAsType(source, R.id.ll_unread, "field 'll_unread'", LinearLayout.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageFilterView.class);
    target.tv_unread_name = Utils.findRequiredViewAsType(source, R.id.tv_unread_name, "field 'tv_unread_name'", TextView.class);
    target.tv_unread = Utils.findRequiredViewAsType(source, R.id.tv_unread, "field 'tv_unread'", TextView.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_seen_me, "field 'rlSeenMe' and method 'onClick'");
    target.rlSeenMe = Utils.castView(view, R.id.rl_seen_me, "field 'rlSeenMe'", RelativeLayout.class);
    rlSeenMeView = view;
    // rlSeenMe forwards the clicked view to the shared onClick(View), so the fragment must tell
    // apart its callers by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSeenMeAvatar = Utils.findRequiredViewAsType(source, R.id.iv_seen_me_avatar, "field 'ivSeenMeAvatar'", ImageFilterView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.rlSvgaLayout = Utils.findRequiredViewAsType(source, R.id.rl_svgaLayout, "field 'rlSvgaLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_online_notify, "field 'll_online_notify' and method 'll_online_notify'");
    target.ll_online_notify = Utils.castView(view, R.id.ll_online_notify, "field 'll_online_notify'", ImageFilterView.class);
    llOnlineNotifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_online_notify();
      }
    });
    target.tv_online_num = Utils.findRequiredViewAsType(source, R.id.tv_online_num, "field 'tv_online_num'", TextView.class);
    target.tab_layout_friend = Utils.findRequiredViewAsType(source, R.id.tab_layout_friend, "field 'tab_layout_friend'", XTabLayout.class);
    target.vp_friend = Utils.findRequiredViewAsType(source, R.id.vp_friend, "field 'vp_friend'", ViewPager.class);
    // Bound only for its click method; the fragment gets no field for this view, so the local
    // reference is the only handle for later cleanup.
    view = Utils.findRequiredView(source, R.id.rl_signin, "method 'rl_signin'");
    rlSigninView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_signin();
      }
    });
    // rl_dataing, rl_locdataing and rl_RealVideo all route to the same onClick(View) as rlSeenMe.
    view = Utils.findRequiredView(source, R.id.rl_dataing, "method 'onClick'");
    rlDataingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_locdataing, "method 'onClick'");
    rlLocdataingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_RealVideo, "method 'onClick'");
    rlRealVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRed, "method 'onClick'");
    ivRedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other shared-handler clicks, ivRed calls the no-argument onClick() overload
        // and does not pass the view.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageOneFragment target = this.target;
    // A second call finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fragment's fields, so any later unbind() call fails at the
    // check above.
    this.target = null;

    target.xBanner = null;
    target.marqueeView = null;
    target.ivRealVideo = null;
    target.ivVoiceMatch = null;
    target.llModule2 = null;
    target.rl_OnlineVideo = null;
    target.ll_searchUser = null;
    target.fl_unread = null;
    target.iv_hi = null;
    target.ll_unread = null;
    target.iv_avatar = null;
    target.tv_unread_name = null;
    target.tv_unread = null;
    target.flContainer = null;
    target.rlSeenMe = null;
    target.ivSeenMeAvatar = null;
    target.tv_address = null;
    target.rlSvgaLayout = null;
    target.ll_online_notify = null;
    target.tv_online_num = null;
    target.tab_layout_friend = null;
    target.vp_friend = null;

    // Removing each listener drops the captured fragment reference held by the view. Without this,
    // a view that outlives the fragment would keep the fragment reachable.
    rlOnlineVideoView.setOnClickListener(null);
    rlOnlineVideoView = null;
    llSearchUserView.setOnClickListener(null);
    llSearchUserView = null;
    rlSeenMeView.setOnClickListener(null);
    rlSeenMeView = null;
    llOnlineNotifyView.setOnClickListener(null);
    llOnlineNotifyView = null;
    rlSigninView.setOnClickListener(null);
    rlSigninView = null;
    rlDataingView.setOnClickListener(null);
    rlDataingView = null;
    rlLocdataingView.setOnClickListener(null);
    rlLocdataingView = null;
    rlRealVideoView.setOnClickListener(null);
    rlRealVideoView = null;
    ivRedView.setOnClickListener(null);
    ivRedView = null;
  }
}
