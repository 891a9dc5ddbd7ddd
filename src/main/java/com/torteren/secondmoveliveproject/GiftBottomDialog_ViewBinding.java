/*
 * Connects a GiftBottomDialog to its layout. The constructor finds each required view under
 * source, stores typed references in the dialog's fields, and sets debounced click listeners that
 * call the dialog's handler of the same name. Clickable views are also kept in private fields so
 * unbind can detach their listeners. unbind may run once; it clears the dialog's fields and the
 * listeners.
 */
package com.torteren.secondmoveliveproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;

/**
 * Binds the views GiftBottomDialog reads and sends their clicks to its handler methods.
 */
public class GiftBottomDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes a second unbind fail.
   */
  private GiftBottomDialog target;

  /**
   * Each of these View fields holds a clicked view only so that unbind can remove its listener.
   */
  private View llSendGiftNumView;

  private View tvGiftTypeOneView;

  private View tvGiftTypeThreeView;

  private View tvGiftTypeTwoView;

  private View llChongzhiView;

  private View tvSendGiftView;

  /**
   * A missing id or a view of the wrong type throws here, with the quoted description in the
   * message. A layout change therefore fails when the dialog is bound, not on first use.
   */
  public GiftBottomDialog_ViewBinding(GiftBottomDialog target, View source) {
    this.target = target;

    View view;
    target.iv_imageKong = Utils.findRequiredViewAsType(source, R.id.iv_imageKong, "field 'iv_imageKong'", ImageView.class);
    target.mGiftPanelViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_Gift, "field 'mGiftPanelViewPager'", ViewPager.class);
    // The view is looked up once, then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.ll_SendGiftNum, "field 'll_SendGiftNum' and method 'll_SendGiftNum'");
    target.ll_SendGiftNum = Utils.castView(view, R.id.ll_SendGiftNum, "field 'll_SendGiftNum'", LinearLayout.class);
    llSendGiftNumView = view;
    // The listener ignores the clicked view and calls the handler on the target captured by this
    // constructor, not on the field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_SendGiftNum();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_GiftTypeOne, "field 'tv_GiftTypeOne' and method 'tv_GiftTypeOne'");
    target.tv_GiftTypeOne = Utils.castView(view, R.id.tv_GiftTypeOne, "field 'tv_GiftTypeOne'", TextView.class);
    tvGiftTypeOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_GiftTypeOne();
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
    view = Utils.findRequiredView(source, R.id.tv_GiftTypeTwo, "field 'tv_GiftTypeTwo' and method 'tv_GiftTypeTwo'");
    target.tv_GiftTypeTwo = Utils.castView(view, R.id.tv_GiftTypeTwo, "field 'tv_GiftTypeTwo'", TextView.class);
    tvGiftTypeTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_GiftTypeTwo();
      }
    });
    target.tv_SendGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_SendGiftNum, "field 'tv_SendGiftNum'", TextView.class);
    target.tv_UserYE = Utils.findRequiredViewAsType(source, R.id.tv_UserYE, "field 'tv_UserYE'", TextView.class);
    target.tv_jinbiNum = Utils.findRequiredViewAsType(source, R.id.tv_jinbiNum, "field 'tv_jinbiNum'", TextView.class);
    // Only a handler is bound here; the dialog gets no field for this view.
    view = Utils.findRequiredView(source, R.id.ll_chongzhi, "method 'll_chongzhi'");
    llChongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_chongzhi();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sendGift, "method 'tv_sendGift'");
    tvSendGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_sendGift();
      }
    });
  }

  @Override
  public void unbind() {
    GiftBottomDialog target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_imageKong = null;
    target.mGiftPanelViewPager = null;
    target.ll_SendGiftNum = null;
    target.tv_GiftTypeOne = null;
    target.tv_GiftTypeThree = null;
    target.tv_GiftTypeTwo = null;
    target.tv_SendGiftNum = null;
    target.tv_UserYE = null;
    target.tv_jinbiNum = null;

    // The listeners hold the constructor's target reference, so clearing this.target alone would
    // not release the dialog. Removing the listeners does.
    llSendGiftNumView.setOnClickListener(null);
    llSendGiftNumView = null;
    tvGiftTypeOneView.setOnClickListener(null);
    tvGiftTypeOneView = null;
    tvGiftTypeThreeView.setOnClickListener(null);
    tvGiftTypeThreeView = null;
    tvGiftTypeTwoView.setOnClickListener(null);
    tvGiftTypeTwoView = null;
    llChongzhiView.setOnClickListener(null);
    llChongzhiView = null;
    tvSendGiftView.setOnClickListener(null);
    tvSendGiftView = null;
  }
}
