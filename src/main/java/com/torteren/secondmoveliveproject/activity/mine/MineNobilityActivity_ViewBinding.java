/*
 * Binds seven views of the nobility screen into the activity's fields and wires clicks on
 * tv_lijikaitong to the activity's tv_lijikaitong() method. unbind nulls the seven fields, then
 * removes that one listener through the view kept in tvLijikaitongView, and throws
 * IllegalStateException if it is called a second time.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;

/**
 * Binds the views MineNobilityActivity reads and sends their clicks to its handler methods.
 * The one-argument constructor binds against the window's decor view.
 */
public class MineNobilityActivity_ViewBinding implements Unbinder {
  private MineNobilityActivity target;

  /**
   * Kept apart from target.tv_lijikaitong because unbind nulls that field before removing the
   * listener, so the listener removal needs its own reference.
   */
  private View tvLijikaitongView;

  public MineNobilityActivity_ViewBinding(MineNobilityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineNobilityActivity_ViewBinding(MineNobilityActivity target, View source) {
    this.target = target;

    View view;
    target.recy_title = Utils.findRequiredViewAsType(source, R.id.recy_title, "field 'recy_title'", RecyclerView.class);
    target.tv_guizuType = Utils.findRequiredViewAsType(source, R.id.tv_guizuType, "field 'tv_guizuType'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    // Found first as a plain View so the same instance can both be cast for the field and receive
    // the click listener; the description names both uses for the failure message.
    view = Utils.findRequiredView(source, R.id.tv_lijikaitong, "field 'tv_lijikaitong' and method 'tv_lijikaitong'");
    target.tv_lijikaitong = Utils.castView(view, R.id.tv_lijikaitong, "field 'tv_lijikaitong'", TextView.class);
    tvLijikaitongView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap does not call tv_lijikaitong() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_lijikaitong();
      }
    });
    // The remaining lookups are still required, so a missing id here throws after the click
    // listener above has already been attached.
    target.recy_guizu_view = Utils.findRequiredViewAsType(source, R.id.recy_guizu_view, "field 'recy_guizu_view'", RecyclerView.class);
    target.iv_imageBanner = Utils.findRequiredViewAsType(source, R.id.iv_imageBanner, "field 'iv_imageBanner'", ImageView.class);
    target.tvNobleContent = Utils.findRequiredViewAsType(source, R.id.tvNobleContent, "field 'tvNobleContent'", TextView.class);
  }

  @Override
  public void unbind() {
    MineNobilityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_title = null;
    target.tv_guizuType = null;
    target.tv_money = null;
    target.tv_lijikaitong = null;
    target.recy_guizu_view = null;
    target.iv_imageBanner = null;
    target.tvNobleContent = null;

    // Removing the listener drops the anonymous class's reference to the activity, which the view
    // would otherwise keep holding.
    tvLijikaitongView.setOnClickListener(null);
    tvLijikaitongView = null;
  }
}
