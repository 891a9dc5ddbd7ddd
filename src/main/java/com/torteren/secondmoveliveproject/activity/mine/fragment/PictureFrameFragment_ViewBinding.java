/*
 * Connects PictureFrameFragment to its layout: the constructor looks up each required view and
 * stores it in the matching fragment field, and it links the buy button to tv_PayBuy. unbind
 * undoes all of this and may run only once.
 */
package com.torteren.secondmoveliveproject.activity.mine.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PictureFrameFragment_ViewBinding implements Unbinder {
  private PictureFrameFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View payBuyView;

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is missing from the layout, so a
   * layout change fails here at bind time.
   */
  public PictureFrameFragment_ViewBinding(final PictureFrameFragment target, View source) {
    this.target = target;

    View view;
    target.recyview_react = Utils.findRequiredViewAsType(source, R.id.recyview_react, "field 'recyview_react'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.tv_zhuanshi = Utils.findRequiredViewAsType(source, R.id.tv_zhuanshi, "field 'tv_zhuanshi'", TextView.class);
    target.tv_shiyongQX = Utils.findRequiredViewAsType(source, R.id.tv_shiyongQX, "field 'tv_shiyongQX'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_PayBuy, "method 'tv_PayBuy'");
    payBuyView = view;
    // The debouncing listener drops a click that comes right after another, which keeps a double
    // tap from opening two buy dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_PayBuy();
      }
    });
  }

  @Override
  public void unbind() {
    PictureFrameFragment target = this.target;
    // A null target marks bindings as already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyview_react = null;
    target.smartrefreshlayout = null;
    target.stateLayout = null;
    target.tv_zhuanshi = null;
    target.tv_shiyongQX = null;

    // Removing the listener stops the button from calling back into the released fragment.
    payBuyView.setOnClickListener(null);
    payBuyView = null;
  }
}
