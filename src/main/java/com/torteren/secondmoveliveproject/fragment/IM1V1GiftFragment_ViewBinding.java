/*
 * Wires the gift panel's views and six click handlers onto its fragment. Three views are tabs that
 * also become fields, and the recharge, quantity and send controls are click-only. The constructor
 * stores every clickable view locally. unbind() nulls the fragment's eight view fields and then
 * removes each listener. It can only succeed once per binding.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;

public class IM1V1GiftFragment_ViewBinding implements Unbinder {
  private IM1V1GiftFragment target;

  /**
   * These six references exist so unbind() can detach the listeners. The last three have no field
   * on the fragment, so these are their only handles.
   */
  private View tvGiftTypeOneView;

  private View tvGiftTypeTwoView;

  private View tvGiftTypeThreeView;

  private View llChongzhiView;

  private View llSendGiftNumView;

  private View tvSendFigtView;

  /**
   * Must be called on the UI thread. All lookups are required, so a layout lacking any of these
   * ids throws before the fragment is usable.
   */
  @UiThread
  public IM1V1GiftFragment_ViewBinding(IM1V1GiftFragment target, View source) {
    this.target = target;

    View view;
    // The three gift-type views are each fetched untyped, then cast to TextView for the fragment
    // field and also kept for listener removal. The cast throws if the element is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_GiftTypeOne, "field 'tv_GiftTypeOne' and method 'tv_GiftTypeOne'");
    target.tv_GiftTypeOne = Utils.castView(view, R.id.tv_GiftTypeOne, "field 'tv_GiftTypeOne'", TextView.class);
    tvGiftTypeOneView = view;
    // Each tab forwards to its own no-argument method, so the handler knows which tab was hit by
    // the method called rather than by the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_GiftTypeOne();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_GiftTypeTwo, "field 'tv_GiftTypeTwo' and method 'tv_GiftTypeTwo'");
    target.tv_GiftTypeTwo = Utils.castView(view, R.id.tv_GiftTypeTwo, "field 'tv_GiftTypeTwo'", TextView.class);
    tvGiftTypeTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_GiftTypeTwo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_GiftTypeThree, "field 'tv_GiftTypeThree' and method 'tv_GiftTypeThree'");
    target.tv_GiftTypeThree = Utils.castView(view, R.id.tv_GiftTypeThree, "field 'tv_GiftTypeThree'", TextView.class);
    tvGiftTypeThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_GiftTypeThree();
      }
    });
    // These five are display-only views with no listener; mGiftPanelViewPager is bound from the id
    // viewpager_Gift, not a same-named id.
    target.tv_SendGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_SendGiftNum, "field 'tv_SendGiftNum'", TextView.class);
    target.mGiftPanelViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_Gift, "field 'mGiftPanelViewPager'", ViewPager.class);
    target.tv_UserYE = Utils.findRequiredViewAsType(source, R.id.tv_UserYE, "field 'tv_UserYE'", TextView.class);
    target.tv_jinbiNum = Utils.findRequiredViewAsType(source, R.id.tv_jinbiNum, "field 'tv_jinbiNum'", TextView.class);
    target.iv_imageKong = Utils.findRequiredViewAsType(source, R.id.iv_imageKong, "field 'iv_imageKong'", ImageView.class);
    // ll_chongzhi, ll_SendGiftNum and tv_sendFigt are bound only for clicks. Each one's debounced
    // listener calls a same-named method on the fragment.
    view = Utils.findRequiredView(source, R.id.ll_chongzhi, "method 'll_chongzhi'");
    llChongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_chongzhi();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_SendGiftNum, "method 'll_SendGiftNum'");
    llSendGiftNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_SendGiftNum();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sendFigt, "method 'tv_sendFigt'");
    tvSendFigtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_sendFigt();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IM1V1GiftFragment target = this.target;
    // Throws if the bindings were already cleared, so callers must pair one unbind() with one
    // construction.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_GiftTypeOne = null;
    target.tv_GiftTypeTwo = null;
    target.tv_GiftTypeThree = null;
    target.tv_SendGiftNum = null;
    target.mGiftPanelViewPager = null;
    target.tv_UserYE = null;
    target.tv_jinbiNum = null;
    target.iv_imageKong = null;

    // Clearing the listeners releases the anonymous classes that captured target, so the views no
    // longer keep the fragment alive.
    tvGiftTypeOneView.setOnClickListener(null);
    tvGiftTypeOneView = null;
    tvGiftTypeTwoView.setOnClickListener(null);
    tvGiftTypeTwoView = null;
    tvGiftTypeThreeView.setOnClickListener(null);
    tvGiftTypeThreeView = null;
    llChongzhiView.setOnClickListener(null);
    llChongzhiView = null;
    llSendGiftNumView.setOnClickListener(null);
    llSendGiftNumView = null;
    tvSendFigtView.setOnClickListener(null);
    tvSendFigtView = null;
  }
}
