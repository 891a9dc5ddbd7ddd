/*
 * Covers what the owner of circle 1 sees about others and its sign-in task. The first test has
 * another user open the join page, which records no visit, and then the detail page, which records
 * one. The owner then sees that visitor and the orders list. The second test sets the owner's
 * diamonds and shows the pool must fit her balance. It then sets a per-member reward and has a
 * member sign in with a photo. The sign-in is checked in the table, the success dialog, the post
 * list and the sign-in list.
 */
package com.torteren.secondmoveliveproject.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The owner's orders and visitors; the sign-in task (settings, a member's sign-in, the list). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CircleOrdersAndSignInTest extends CircleTestBase {

    @Test
    public void ownerSeesOrdersAndWhoVisited() throws Exception {
        login("13800000061");
        // Opening the join page must not add a row to circleVisitors.
        open(CircleJoinActivity.class, new Intent().putExtra(CircleDetailActivity.CIRCLE_ID, "1"));
        assertEquals(0, server.store.table("circleVisitors").size());
        // Opening the detail page adds exactly one visit for this user.
        open(CircleDetailActivity.class, new Intent().putExtra(CircleDetailActivity.CIRCLE_ID, "1"));
        assertEquals(1, server.store.table("circleVisitors").size());

        // The owner logs in next, so the visit recorded above is from someone else.
        login(WOMAN);
        CircleDetailActivity detail = detail(1);
        tap(detail, R.id.iv_footprint);
        LookAtMeActivity visitors = follow(LookAtMeActivity.class);
        assertTrue(AppHost.visibleTexts(visitors).toString(), AppHost.visibleTexts(visitors).contains("谁看过我"));
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) visitors.findViewById(R.id.rv)).getAdapter().getItemCount());

        tap(detail, R.id.iv_set);
        CircleDetailSettingActivity settings = follow(CircleDetailSettingActivity.class);
        tap(settings, R.id.ll_order);
        CircleOrderActivity orders = follow(CircleOrderActivity.class);
        AppHost.shot(orders, "circle_orders");
        // The seeded paid join shows as an order of 30.00.
        assertTrue(AppHost.visibleTexts(orders).toString(), AppHost.visibleTexts(orders).containsAll(list("付费加入小圈", "30.00")));
    }

    @Test
    public void ownerSetsTheTaskAndAMemberSignsInWithAPhoto() throws Exception {
        login(WOMAN);
        CircleDetailSettingActivity settings = settings(1);
        tap(settings, R.id.ll_sign_in);
        CircleSignInSettingActivity task = follow(CircleSignInSettingActivity.class);
        AppHost.shot(task, "circle_sign_in_setting");
        // This tap makes a photo required, as the member's "请选择图片" toast later shows.
        tap(task, R.id.ll_img);
        JsonObject owner = server.store.userByPhone(WOMAN);
        // Setting the balance on the store's row fixes it at 30 for the checks below.
        owner.addProperty("diamonds", 30);
        int pool = circle(1).get("surplusDia").getAsInt();
        // A pool of 100 is more than her 30 diamonds, so the save is refused.
        type(task, R.id.et_all, "100");
        tap(task, R.id.tv_save);
        assertEquals("钻石余额不足", toast());
        // 20 fits: her balance falls from 30 to 10 and the pool grows by 20.
        type(task, R.id.et_all, "20");
        // The per-member reward of 5 becomes manDia and is the amount shown in the success dialog.
        type(task, R.id.et_single_man, "5");
        tap(task, R.id.tv_save);
        assertEquals("设置成功", toast());
        assertEquals(5, circle(1).get("manDia").getAsInt());
        // the 20 she puts in go from her diamonds into the pool
        assertEquals(10, owner.get("diamonds").getAsInt());
        assertEquals(pool + 20, circle(1).get("surplusDia").getAsInt());

        int me = login(MAN);
        CircleDetailActivity detail = open(CircleDetailActivity.class, new Intent().putExtra(CircleDetailActivity.CIRCLE_ID, "1"));
        // Cancelling dismisses the notice dialog so the sign-in dialog comes next.
        tapText(detail, "取消");
        tapText(detail, "签到");
        CircleSignInActivity signIn = follow(CircleSignInActivity.class);
        AppHost.shot(signIn, "circle_sign_in");
        type(signIn, R.id.et_content, "今日打卡");
        tap(signIn, R.id.tv_release);
        // The text alone is rejected because a photo is required.
        assertEquals("请选择图片", toast());
        AppHost.tap(item(signIn, R.id.rv_img, 0).findViewById(R.id.iv_image));
        pick(image("checkin"));
        tap(signIn, R.id.tv_release);
        // The sign-in upload is asynchronous, so the table is polled until the row arrives.
        until("the sign-in", () -> server.store.table("circleSignIns").size() == 1);
        until("the success prompt", () -> AppHost.dialogTexts().containsAll(list("签到成功", "5")));
        tapText(signIn, "确定");
        assertEquals(1, server.store.table("circleSignIns").size());
        List<JsonObject> posts = server.store.table("circlePosts");
        // The sign-in is also published as a post labelled "签到".
        assertEquals("签到", posts.get(posts.size() - 1).get("trendsLabel").getAsString());

        // The fifth tab of the detail page opens the sign-in list, where today's entry shows as
        // signed.
        AppHost.tap(item(detail, R.id.rv_tab, 4));
        CircleSignInListActivity list = follow(CircleSignInListActivity.class);
        AppHost.shot(list, "circle_sign_in_list");
        assertTrue(AppHost.visibleTexts(list).toString(), AppHost.visibleTexts(list).containsAll(list("今日已签到", "今日打卡")));
    }
}
