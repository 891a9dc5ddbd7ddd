/*
 * Shows the bill screen as four tabbed record lists: received gifts, sent gifts, earnings and
 * exchanges. showTabs adds every page fragment to the container in a single transaction and leaves
 * only the first one visible. After that, each tab selection commits one transaction that shows
 * the chosen page and hides the rest, so the pages are never removed. DressUpMallActivity also
 * calls showTabs for its own tabs.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.androidkun.xtablayout.XTabLayout;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.mine.fragment.ConversionRecordFragment;
import com.torteren.secondmoveliveproject.activity.mine.fragment.GiftsRecordFragment;
import com.torteren.secondmoveliveproject.activity.mine.fragment.ReactancerRecordFragment;
import com.torteren.secondmoveliveproject.activity.mine.fragment.SendGiftsRecordFragment;
import com.torteren.secondmoveliveproject.base.BaseActivity;

/**
 * 账单：收礼、送礼、收益、兑换记录
 */
public class AccountDetailactivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_detail;
    }

    @Override
    protected void initView() {
        initTitle("账单", "", true);
        // Titles and pages are paired by index, so the order of the title array fixes which
        // fragment each tab opens.
        showTabs(this, new String[]{"收礼记录", "送礼记录", "收益记录", "兑换记录"},
                new GiftsRecordFragment(), new SendGiftsRecordFragment(), new ReactancerRecordFragment(), new ConversionRecordFragment());
    }

    @Override
    protected void initData() {
    }

    /**
     * 页签 tab_layout_friend，页面都加进 container，只显示选中页签的那一页
     */
    static void showTabs(FragmentActivity activity, String[] titles, Fragment... pages) {
        // Requires tab_layout_friend and container in the activity's layout, and titles needs at
        // least pages.length entries or the loop throws ArrayIndexOutOfBoundsException; extra
        // titles are ignored.
        XTabLayout tabs = activity.findViewById(R.id.tab_layout_friend);
        FragmentTransaction add = activity.getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            tabs.addTab(tabs.newTab().setText(titles[i]));
            add.add(R.id.container, pages[i]);
            // Page 0 stays visible from this first commit rather than from the listener, which is
            // attached only after the tabs exist.
            if (i > 0) {
                add.hide(pages[i]);
            }
        }
        add.commit();
        tabs.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                FragmentTransaction show = activity.getSupportFragmentManager().beginTransaction();
                for (int i = 0; i < pages.length; i++) {
                    // Example: with four pages, selecting the tab at position 2 shows pages[2] and
                    // hides pages 0, 1 and 3 in one commit.
                    if (i == tab.getPosition()) {
                        show.show(pages[i]);
                    } else {
                        show.hide(pages[i]);
                    }
                }
                show.commit();
            }

            // Nothing is needed on unselect, because onTabSelected already hides every page except
            // the chosen one.
            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
    }
}
