/*
 * Butter Knife binding for GiftBottomDialog: the constructor finds each view in source, writes it
 * into the dialog's fields and attaches debounced click listeners that call the dialog's handler
 * methods. unbind clears those fields and listeners and may run only once. Utils here is
 * butterknife.internal.Utils, not the project's ctrl Utils.
 */
package com.torteren.secondmoveliveproject.view;

import android.view.View;
import android.widget.ImageView;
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
   * Null after unbind; a second unbind sees this and throws.
   */
  private GiftBottomDialog target;

  /**
   * The clickable views are kept only so unbind can detach their listeners.
   */
  private View tvGiftTypeOneView;

  private View llChongzhiView;

  private View tvWantGiftView;

  private View llSendGiftNumView;

  public GiftBottomDialog_ViewBinding(GiftBottomDialog target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws here, so the layout must contain every id
    // below.
    target.iv_imageKong = Utils.findRequiredViewAsType(source, R.id.iv_imageKong, "field 'iv_imageKong'", ImageView.class);
    // The text field tv_want_gift comes from id tv_want_gift, while the tv_wantGift click handler
    // is attached to a separate id, tv_wantGift.
    target.tv_want_gift = Utils.findRequiredViewAsType(source, R.id.tv_want_gift, "field 'tv_want_gift'", TextView.class);
    target.tv_jinbiNum = Utils.findRequiredViewAsType(source, R.id.tv_jinbiNum, "field 'tv_jinbiNum'", TextView.class);
    target.tv_UserYE = Utils.findRequiredViewAsType(source, R.id.tv_UserYE, "field 'tv_UserYE'", TextView.class);
    target.tv_SendGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_SendGiftNum, "field 'tv_SendGiftNum'", TextView.class);
    target.mGiftPanelViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_Gift, "field 'mGiftPanelViewPager'", ViewPager.class);
    // One lookup serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.tv_GiftTypeOne, "field 'tv_GiftTypeOne' and method 'tv_GiftTypeOne'");
    target.tv_GiftTypeOne = Utils.castView(view, R.id.tv_GiftTypeOne, "field 'tv_GiftTypeOne'", TextView.class);
    tvGiftTypeOneView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap calls
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_GiftTypeOne();
      }
    });
    // This view gets a click handler but no field in the dialog.
    view = Utils.findRequiredView(source, R.id.ll_chongzhi, "method 'll_chongzhi'");
    llChongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_chongzhi();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wantGift, "method 'tv_wantGift'");
    tvWantGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_wantGift();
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
  }

  @Override
  public void unbind() {
    GiftBottomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The dialog's fields are cleared so it no longer holds the views after unbind.
    target.iv_imageKong = null;
    target.tv_want_gift = null;
    target.tv_jinbiNum = null;
    target.tv_UserYE = null;
    target.tv_SendGiftNum = null;
    target.mGiftPanelViewPager = null;
    target.tv_GiftTypeOne = null;

    tvGiftTypeOneView.setOnClickListener(null);
    tvGiftTypeOneView = null;
    llChongzhiView.setOnClickListener(null);
    llChongzhiView = null;
    tvWantGiftView.setOnClickListener(null);
    tvWantGiftView = null;
    llSendGiftNumView.setOnClickListener(null);
    llSendGiftNumView = null;
  }
}
