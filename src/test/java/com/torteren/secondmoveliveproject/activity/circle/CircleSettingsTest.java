/*
 * Drives the circle settings screen through Robolectric with the helpers of CircleTestBase. Each
 * test logs in as the owner or a member, reaches CircleDetailSettingActivity from a circle's
 * detail page, taps its controls, and then checks both the visible texts and the backend store's
 * tables. The disband test opens MainCircleActivity before disbanding and keeps it, so its last
 * step can wait until the created-circles list refreshes without the removed circle.
 */
package com.torteren.secondmoveliveproject.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The settings hub: income statistics and the share poster for the owner; quitting for a member; disbanding with the code sent to the owner's phone, which drops the circle from the created ones. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CircleSettingsTest extends CircleTestBase {

    @Test
    public void ownerSeesIncomeAndSharesAPoster() throws Exception {
        // The owner of paid circle 1 logs in; the expected income figure and paying-user count
        // come from the backend's data, so changing that data changes these strings.
        login(WOMAN);
        CircleDetailSettingActivity settings = settings(1);
        AppHost.shot(settings, "circle_settings");
        assertTrue(AppHost.visibleTexts(settings).toString(), AppHost.visibleTexts(settings).containsAll(
                list("小雪的旅行圈", "ID: 880001", "全部付费用户", "1", "累计总收入", "30.00", "圈子成员", "圈子管理", "微信设置", "显示")));

        // The share button offers an image option that starts the poster screen; follow waits for
        // that started intent and launches it, failing if none appears.
        tap(settings, R.id.tv_share);
        tapText(settings, "生成图片");
        CircleCreateImageActivity poster = follow(CircleCreateImageActivity.class);
        AppHost.shot(poster, "circle_poster");
        assertTrue(AppHost.visibleTexts(poster).toString(), AppHost.visibleTexts(poster).containsAll(
                list("小雪的旅行圈", "圈子ID：880001", "小雪 分享")));
    }

    @Test
    public void memberQuits() throws Exception {
        // The member's id is kept so his membership row can be looked up after quitting.
        int me = login(MAN);
        CircleDetailActivity detail = detail(1);
        tap(detail, R.id.iv_set);
        CircleDetailSettingActivity settings = follow(CircleDetailSettingActivity.class);
        // A member's settings lack the management entry that the owner sees in the first test.
        assertTrue(!AppHost.visibleTexts(settings).contains("圈子管理"));
        tap(settings, R.id.iv_more);
        tapText(settings, "退出该圈子");

        // Quitting deletes the membership row in the store and finishes both the settings screen
        // and the detail screen under it.
        assertNull(member(1, me));
        assertTrue(settings.isFinishing());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void ownerDisbandsOnlyWithTheCodeSentToHerPhone() throws Exception {
        login(MAN);
        // The created-circles list is opened first and kept, so its later refresh can be observed.
        MainCircleActivity created = open(MainCircleActivity.class,
                new android.content.Intent().putExtra(MainCircleActivity.SELECT_TYPE, MainCircleActivity.INDEX_CREATE));
        assertTrue(shows(created, "阿明的摄影圈"));
        CircleDetailSettingActivity settings = settings(2);
        tap(settings, R.id.iv_more);
        tapText(settings, "解散该圈子");
        AppHost.shot(settings, "circle_disband");

        // The phone field is tapped first, as a user would focus it, before its text is set.
        AppHost.tap(AppHost.dialogView(R.id.et_phone));
        ((android.widget.EditText) AppHost.dialogView(R.id.et_phone)).setText("1380000");
        // A seven-digit number is refused with the invalid-phone toast; the user's own phone then
        // gets the code-sent toast.
        tapText(settings, "获取验证码");
        assertEquals("请输入正确的手机号", toast());
        ((android.widget.EditText) AppHost.dialogView(R.id.et_phone)).setText(MAN);
        tapText(settings, "获取验证码");
        assertEquals("验证码已发送", toast());
        // Confirming with an empty code field gives the enter-code toast.
        tapText(settings, "确定");
        assertEquals("请输入验证码", toast());

        ((android.widget.EditText) AppHost.dialogView(R.id.et_code)).setText("0000");
        // The typed code is refused with the wrong-code toast, and circle 2 remains.
        tapText(settings, "确定");
        assertEquals("验证码错误", toast());
        assertNotNull(circle(2));

        // The disband dialog is reopened through the more menu, and the right code is read from
        // the first row of the circleCodes table that the send step filled.
        tap(settings, R.id.iv_more);
        tapText(settings, "解散该圈子");
        ((android.widget.EditText) AppHost.dialogView(R.id.et_code)).setText(server.store.table("circleCodes").get(0).get("code").getAsString());
        tapText(settings, "确定");
        assertNull(circle(2));
        assertTrue(settings.isFinishing());
        // until keeps running the app for up to ten seconds, because the created list refreshes
        // asynchronously after the circle is removed.
        until("the created circles to drop it", () -> !shows(created, "阿明的摄影圈"));
    }
}
