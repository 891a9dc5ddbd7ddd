/*
 * Fills RankDtaeFragment's tab layout and pager from the source view and sets them to null again
 * on unbind.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.torteren.secondmoveliveproject.R;

/**
 * Binds the views RankDtaeFragment reads.
 */
public class RankDtaeFragment_ViewBinding implements Unbinder {
  private RankDtaeFragment target;

  public RankDtaeFragment_ViewBinding(RankDtaeFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, so a layout missing
    // either view stops construction.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RankDtaeFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
