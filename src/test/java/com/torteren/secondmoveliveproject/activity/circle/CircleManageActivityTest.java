/*
 * Exercises the owner's editing of circle 1 from its settings page. The first test runs the
 * multi-step profile editor, showing that the head and background must be picked again before
 * saving, and then reads the saved fields back from the store. The second test flips the share
 * switch and saves a new notice. It then restricts free posts to the owner, sets a monthly guard
 * price, tries to turn the paid circle free and changes its price, and sets the WeChat price.
 * Every step is checked against the live circle row, or the owner's user row for WeChat.
 */
package com.torteren.secondmoveliveproject.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The owner edits her circle's profile and manages it: switches, notice, join model, post permissions, guard and WeChat settings read back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CircleManageActivityTest extends CircleTestBase {

    @Test
    public void ownerEditsTheProfile() throws Exception {
        login(WOMAN);
        CircleDetailSettingActivity settings = settings(1);
        tap(settings, R.id.iv_modify_info);
        CircleModifyProfileNewActivity edit = follow(CircleModifyProfileNewActivity.class);
        // The editor opens prefilled with the circle's current name.
        assertTrue(AppHost.visibleTexts(edit).containsAll(list("编辑圈子资料", "小雪的旅行圈")));
        type(edit, R.id.et_title, "小雪的旅行家");
        tap(edit, R.id.tv_next);
        // The existing head does not count; a new one must be picked before the first step can
        // pass.
        assertEquals("请选择圈子头像", toast());
        tap(edit, R.id.iv_cover);
        pick(image("head"));
        tap(edit, R.id.tv_next);
        // The first next leaves the name step, the second leaves the tab step, and the third
        // reaches the background check.
        tap(edit, R.id.tv_next);
        tap(edit, R.id.tv_next);
        assertEquals("请选择圈子主页背景", toast());
        // Item 0 of the image grid is the background picker.
        AppHost.tap(item(edit, R.id.rv_image, 0).findViewById(R.id.iv_image));
        pick(image("sea"));
        type(edit, R.id.et_content, "看海的人");
        tap(edit, R.id.tv_next);
        JsonObject circle = circle(1);
        // Saving is asynchronous, so the test waits on the intro, which changes only when the save
        // lands.
        until("the saved profile", () -> "看海的人".equals(circle.get("content").getAsString()));
        assertEquals("小雪的旅行家", circle.get("minGroupName").getAsString());
        assertEquals("看海的人", circle.get("content").getAsString());
        assertTrue(circle.get("groupHeads").getAsString().startsWith(server.baseUrl() + "files/"));
        until("the saved toast", () -> "修改成功".equals(toast()));
    }

    @Test
    public void ownerManagesSwitchesNoticeJoinModelPermissionsGuardAndWeChat() throws Exception {
        login(WOMAN);
        CircleDetailSettingActivity settings = settings(1);
        tap(settings, R.id.ll_manager);
        CircleManageActivity manage = follow(CircleManageActivity.class);
        AppHost.shot(manage, "circle_manage");
        // circle is the store's live row, so each later check sees the value the page just saved.
        JsonObject circle = circle(1);

        tap(manage, R.id.iv_share_dynamic);
        // One tap on the share switch sets isShare to 2.
        assertEquals(2, circle.get("isShare").getAsInt());

        tap(manage, R.id.ll_notice);
        CircleNoticeActivity notice = follow(CircleNoticeActivity.class);
        type(notice, R.id.et_title, "新公告");
        type(notice, R.id.et_content, "本周六集合");
        tap(notice, R.id.tv_save);
        assertEquals("本周六集合", circle.get("noticeContent").getAsString());
        assertEquals("公告更新成功", toast());

        tap(manage, R.id.ll_permission);
        CircleReleasePermissionsActivity permissions = follow(CircleReleasePermissionsActivity.class);
        tap(permissions, R.id.ll_free_per);
        tapText(permissions, "仅圈主");
        // Choosing "仅圈主" for free posts stores trendsFreeLimits as 2.
        assertEquals(2, circle.get("trendsFreeLimits").getAsInt());

        tap(manage, R.id.ll_guard);
        CircleGuardModifyActivity guard = follow(CircleGuardModifyActivity.class);
        type(guard, R.id.et_price_month, "20");
        tap(guard, R.id.tv_save);
        assertEquals("20", circle.get("vipMonth").getAsString());
        assertEquals("修改成功", toast());

        tap(manage, R.id.ll_join_model);
        CircleJoinModelActivity model = follow(CircleJoinModelActivity.class);
        tap(model, R.id.tv_free);
        // A paid circle cannot be switched to free; the toast rejects the tap, but the price can
        // still be edited.
        assertEquals("当前为付费圈不可修改圈子类型", toast());
        type(model, R.id.et_price, "45");
        tap(model, R.id.tv_save);
        assertEquals("45", circle.get("moneyNum").getAsString());

        // The WeChat setting is reached from the settings page, not from the manage page.
        tap(settings, R.id.ll_wx);
        CircleWChatSetActivity wechat = follow(CircleWChatSetActivity.class);
        tap(wechat, R.id.iv_wx);
        type(wechat, R.id.et_price, "25");
        tap(wechat, R.id.tv_save);
        assertEquals(2, circle.get("isLookWechat").getAsInt());
        // The WeChat price is stored on the owner's user row, while the switch stays on the
        // circle.
        assertEquals("25", server.store.userByPhone(WOMAN).get("wechatNumMoney").getAsString());
    }
}
