/*
 * Drives circle creation end to end against the in-memory backend, checking each validation toast
 * before supplying the missing input. The first test walks the three steps of CircleCreateActivity
 * (cover and name, tab, background and intro), then reads the new row from the store and checks
 * that it appears under the "created" tab of MainCircleActivity. The second test starts at the
 * model step with the first step's results passed as extras, picks a paid yearly model, then
 * finishes the intro on the profile step. Both tests read the created circle back through
 * newest().
 */
package com.torteren.secondmoveliveproject.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Creating a circle in three steps, and the model variant with its profile step. */
@RunWith(RobolectricTestRunner.class)
public class CircleCreateActivityTest extends CircleTestBase {

    /**
     * Takes the last row of the circles table as the most recent insert, so it must only be called
     * after a create has reached the store; on an empty table it throws.
     */
    private JsonObject newest() {
        List<JsonObject> circles = server.store.table("circles");
        return circles.get(circles.size() - 1);
    }

    @Test
    public void threeStepsCreateTheCircleAndItListsUnderMyCircles() throws Exception {
        // login returns the user's id, which is compared later with the circle's userId.
        int me = login("13800000031");
        // the mine page's circle row and the create tile of my circles open this page once the user may create
        CircleCreateActivity create = open(CircleCreateActivity.class, new Intent());
        // Pressing next with nothing filled in must stop on the cover check before the name check.
        tap(create, R.id.tv_next);
        assertEquals("请选择圈子头像", toast());
        tap(create, R.id.iv_cover);
        pick(image("cover"));
        tap(create, R.id.tv_next);
        assertEquals("请设置圈子名称", toast());
        type(create, R.id.et_title, "读书会");
        tap(create, R.id.tv_next);

        // The second step only moves on once a tab has been chosen; the chosen tab's text is
        // mirrored into tv_circle_tab.
        tap(create, R.id.ll_tab);
        tapText(create, "读书");
        assertEquals("读书", ((TextView) create.findViewById(R.id.tv_circle_tab)).getText().toString());
        tap(create, R.id.tv_next);

        // On the third step the background is checked before the intro text.
        tap(create, R.id.tv_next);
        assertEquals("请选择圈子主页背景", toast());
        RecyclerView backgrounds = create.findViewById(R.id.rv_image);
        // The first cell of the background grid is the picker; tapping it followed by pick
        // supplies the image.
        AppHost.tap(backgrounds.getChildAt(0).findViewById(R.id.iv_image));
        pick(image("background"));
        type(create, R.id.et_content, "每周读一本书");
        tap(create, R.id.tv_next);
        // Saving is asynchronous; the circles table already holds two rows, so a size of three
        // means the new circle has arrived.
        until("the new circle", () -> server.store.table("circles").size() == 3);

        JsonObject circle = newest();
        assertEquals("读书会", circle.get("minGroupName").getAsString());
        assertEquals("读书", circle.get("groupClass").getAsString());
        assertEquals("每周读一本书", circle.get("content").getAsString());
        // With no model chosen, isMoney is 1, against 2 for the paid model in the next test.
        assertEquals(1, circle.get("isMoney").getAsInt());
        assertEquals(me, circle.get("userId").getAsInt());
        // Both images are uploaded first, so the stored values are URLs served under the backend's
        // files/ path, not local paths.
        assertTrue(circle.get("groupHeads").getAsString().startsWith(server.baseUrl() + "files/"));
        assertTrue(circle.get("groupBackground").getAsString().startsWith(server.baseUrl() + "files/"));
        until("the page to close", create::isFinishing);

        // SELECT_TYPE set to INDEX_CREATE opens the page on the "我创建的" list, where the new circle
        // must appear.
        MainCircleActivity mine = open(MainCircleActivity.class,
                new Intent().putExtra(MainCircleActivity.SELECT_TYPE, MainCircleActivity.INDEX_CREATE));
        assertTrue(AppHost.visibleTexts(mine).toString(), AppHost.visibleTexts(mine).containsAll(list("我创建的", "读书会")));
    }

    @Test
    public void paidModelThenProfileStoreThePriceYearlyCycleAndIntro() throws Exception {
        login("13800000032");
        // The extras stand in for the first step, giving the cover URL and title that the model
        // step sends with the circle.
        CircleCreateModelActivity model = open(CircleCreateModelActivity.class, new Intent()
                .putExtra("cover_url", server.baseUrl() + "files/cover.png").putExtra("circle_title", "摄影小组"));
        tap(model, R.id.tv_pay);
        type(model, R.id.et_price, "12");
        tap(model, R.id.ll_pay_model);
        tapText(model, "按年收费");
        assertEquals("按年收费", ((TextView) model.findViewById(R.id.tv_pay_model)).getText().toString());
        tap(model, R.id.tv_next);

        CircleCreateProfileActivity profile = follow(CircleCreateProfileActivity.class);
        JsonObject circle = newest();
        assertEquals("摄影小组", circle.get("minGroupName").getAsString());
        assertEquals(2, circle.get("isMoney").getAsInt());
        assertEquals("12", circle.get("moneyNum").getAsString());
        // The yearly model is stored as cycleNum 12, while the price stays a string in moneyNum.
        assertEquals(12, circle.get("cycleNum").getAsInt());
        assertTrue(AppHost.visibleTexts(profile).contains("摄影小组"));
        type(profile, R.id.et_content, "只拍胶片");
        tap(profile, R.id.tv_next);
        // circle was read before the intro was saved, so this relies on the store updating that
        // same row object in place.
        assertEquals("只拍胶片", circle.get("content").getAsString());
        assertTrue(profile.isFinishing());
    }
}
