/*
 * Seeds one row into the test backend's couples table and one into its dynamics table, then opens
 * the couple list and the recommendation list and waits until each shows the seeded text. The
 * server store and waitForText are inherited from ContentTestBase. The login in setUp runs before
 * each test, so both activities start with a logged-in user.
 */
package com.torteren.secondmoveliveproject.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.ContentTestBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The couple list shows the backend's couples (started by the Intent the discover page's couple banner builds:
 * the dynamic tab has no size in this branch yet); the recommendation list (by its Intent) shows the hot dynamics.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoupleListActivityTest extends ContentTestBase {

    @Before
    public void setUp() throws Exception {
        // Before every test, so both lists request their rows as this logged-in user.
        AppHost.login("13800000001");
    }

    @Test
    public void coupleAndRecommendationListsShowTheBackendsRows() throws Exception {
        JsonObject couple = new JsonObject();
        couple.addProperty("userNick", "阿明");
        couple.addProperty("otherNick", "小雪");
        couple.addProperty("userPic", "");
        couple.addProperty("otherPic", "");
        couple.addProperty("giftPic", "");
        couple.addProperty("createTime", "2026-07-20 21:00");
        couple.addProperty("diamond", 520);
        // The row is a JsonObject in the backend's store, and the list reads it from there; the
        // 520 set above is later checked as the text "520".
        server.store.table("couples").add(couple);
        JsonObject moment = new JsonObject();
        moment.addProperty("id", 1);
        moment.addProperty("userid", 10002);
        moment.addProperty("nick", "小雪");
        moment.addProperty("message", "晚霞真美");
        server.store.table("dynamics").add(moment);

        // setup() runs create, start and resume. The rows come only after the backend answers, so
        // waitForText has to run before any assertion.
        Activity couples = Robolectric.buildActivity(CoupleListActivity.class).setup().get();
        waitForText(couples, "小雪");
        // The list of visible texts serves as the failure message, so a failing run prints what
        // the screen actually showed.
        assertTrue(AppHost.visibleTexts(couples).toString(), AppHost.visibleTexts(couples).contains("小雪"));
        assertTrue(AppHost.visibleTexts(couples).contains("520"));
        AppHost.shot(couples, "couple_list");

        Activity commend = Robolectric.buildActivity(CommendListActivity.class).setup().get();
        waitForText(commend, "晚霞真美");
        assertTrue(AppHost.visibleTexts(commend).toString(), AppHost.visibleTexts(commend).contains("晚霞真美"));
        AppHost.shot(commend, "commend_list");
    }
}
