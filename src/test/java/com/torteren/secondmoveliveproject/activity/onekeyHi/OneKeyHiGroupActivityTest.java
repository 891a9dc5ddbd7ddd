/*
 * Drives the greeting-combo screens on Robolectric against the backend that ContentTestBase holds,
 * reading the server's tables directly for its checks. The first test builds the combo list screen
 * and follows the Intent it starts into the set-up screen. It walks the steps to save a combo,
 * sees it on the list after a pause and resume, sends it through OneKeyHiVM, reads it back from
 * the receiver's IM history, and deletes it in edit mode. The second test replaces the
 * ONE_KEY_LIST_INFO answer so the text list comes three seconds after the voice list, and checks
 * that the late list shows only in its own step. lastTextFrom switches the IM login to the
 * receiver, so in the first test it runs only after the send.
 */
package com.torteren.secondmoveliveproject.activity.onekeyHi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.torteren.backend.BackendServer;
import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.ContentTestBase;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.presenter.OneKeyHiVM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;

/** Greeting combos — one is configured step by step (a step's list that comes late stays in its step), lists, is sent to the women over IM, and is deleted. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OneKeyHiGroupActivityTest extends ContentTestBase {

    /**
     * Runs before each test so that every screen's request is made by a logged-in user.
     */
    @Before
    public void setUp() throws Exception {
        AppHost.login("13800000001");
    }

    @Test
    public void comboIsConfiguredListedSentAndDeleted() throws Exception {
        // nothing in the first commit starts the combo page: started by its Intent
        ActivityController<OneKeyHiGroupActivity> controller = Robolectric.buildActivity(OneKeyHiGroupActivity.class).setup();
        OneKeyHiGroupActivity groups = controller.get();
        // Gives the list screen's first load time to finish before its config entry is tapped.
        AppHost.runFor(1000);
        AppHost.tapText(groups, "搭讪组合配置");
        // getNextStartedActivity hands back the Intent the list screen fired, so the set-up screen
        // starts with whatever extras that Intent carries.
        Activity set = Robolectric.buildActivity(OneKeyHiGroupSetActivity.class, shadowOf(groups).getNextStartedActivity()).setup().get();
        RecyclerView texts = set.findViewById(R.id.rv_text);
        // The text step's rows load asynchronously, and the tap below needs a bound first row.
        waitFor(() -> texts.getChildCount() > 0);

        // With nothing chosen yet, the step refuses to go on and only shows a toast.
        AppHost.tapText(set, "下一步");
        assertEquals("请选择内容", ShadowToast.getTextOfLatestToast());

        // Tapping the first row's iv_del is what makes the choice here: after it, 下一步 moves on,
        // and the saved txt is that row's text.
        AppHost.tap(texts.getChildAt(0).findViewById(R.id.iv_del));
        AppHost.shot(set, "one_key_hi_group_set");
        AppHost.tapText(set, "下一步");
        // Each runFor(800) lets the next step's list load before 跳过 is tapped. The two skips leave
        // the two steps after the text step empty, the first of which is the voice step.
        AppHost.runFor(800);
        AppHost.tapText(set, "跳过");
        AppHost.runFor(800);
        AppHost.tapText(set, "跳过");
        waitForToast("保存成功");

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(set.isFinishing());
        // The new combo is the first row of oneKeyGroups, and its id is what the send uses below.
        JsonObject combo = server.store.table("oneKeyGroups").get(0);
        assertEquals("你好呀，很高兴认识你", combo.get("txt").getAsString());

        // Pausing and resuming makes the list screen load again, and waitForText covers that
        // asynchronous reload.
        controller.pause().resume();
        waitForText(groups, "你好呀，很高兴认识你");
        assertTrue(AppHost.visibleTexts(groups).toString(), AppHost.visibleTexts(groups).contains("你好呀，很高兴认识你"));
        AppHost.shot(groups, "one_key_hi_group");

        // sending a combo: no first-commit screen calls it; the view model sends it as that screen would
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", 10001);
        // The send needs only the sender's userId and the combo's id.
        params.put("id", combo.get("id").getAsInt());
        new OneKeyHiVM().oneKeyHiSendAll(params);
        // Once the first oneKeyItems row's oneChatSendNum reaches 1, the server has handled the
        // send, so the IM history can be read.
        waitFor(() -> server.store.table("oneKeyItems").get(0).get("oneChatSendNum").getAsInt() == 1);
        assertEquals("你好呀，很高兴认识你", lastTextFrom("10002", "10001"));

        // In edit mode, tapping a row selects it for the delete button.
        AppHost.tapText(groups, "编辑");
        RecyclerView list = groups.findViewById(R.id.rv_group);
        AppHost.tap(list.getChildAt(0));
        AppHost.tapText(groups, "删除搭讪组合");
        waitForToast("删除成功");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The table's contents go into the failure message so that a leftover row is visible.
        assertTrue(server.store.table("oneKeyGroups").toString(), server.store.table("oneKeyGroups").isEmpty());
        // The list drops the row only after the delete answer comes back.
        waitFor(() -> !AppHost.visibleTexts(groups).contains("你好呀，很高兴认识你"));
        assertFalse(AppHost.visibleTexts(groups).contains("你好呀，很高兴认识你"));
    }

    @Test
    public void aTextListThatArrivesAfterTheStepWasSkippedStaysOutOfTheVoiceStep() throws Exception {
        // the text list answers 3 s late; the voice list at once
        server.on(BaseNetWorkAllApi.ONE_KEY_LIST_INFO, call -> {
            // Rebuilds the list from oneKeyItems, keeping the caller's own rows of the asked
            // oneChatType, so only the timing of the answer differs.
            JsonArray items = new JsonArray();
            for (JsonObject item : server.store.table("oneKeyItems")) {
                if (item.get("userId").getAsInt() == call.userId && item.get("oneChatType").getAsString().equals(call.param("oneChatType"))) {
                    items.add(item);
                }
            }
            // Wraps the rows in the code-0 envelope the app reads.
            String body = "{\"code\":0,\"msg\":\"\",\"data\":" + items + "}";
            // oneChatType "1" holds back the whole answer for 3 s, and any other type answers at
            // once.
            return BackendServer.Reply.raw(new MockResponse().setBody(body)
                    .setHeadersDelay("1".equals(call.param("oneChatType")) ? 3 : 0, TimeUnit.SECONDS));
        });
        // Built without an Intent, so the set-up screen starts at its text step.
        Activity set = Robolectric.buildActivity(OneKeyHiGroupSetActivity.class).setup().get();
        // The text step is skipped before its 3 s answer can arrive.
        AppHost.tapText(set, "跳过");
        // 4000 ms outlasts the 3 s delay, so the late text list has already arrived when the voice
        // step is checked.
        AppHost.runFor(4000);
        // the voice step has nothing yet: it offers to add one
        assertEquals(0, ((RecyclerView) set.findViewById(R.id.rv_voice)).getAdapter().getItemCount());
        assertTrue(AppHost.visibleTexts(set).toString(), AppHost.visibleTexts(set).contains("添加"));

        // Going back shows the late list in the text step, where it belongs.
        AppHost.tapText(set, "上一步");
        waitForText(set, "你好呀，很高兴认识你");
    }

    /** What the receiver's IM holds last from the sender (logged in as the receiver). */
    private String lastTextFrom(String receiver, String sender) throws Exception {
        // Logs IM in as the receiver so that the C2C history with the sender is read from the
        // receiver's side.
        V2TIMManager.getInstance().login(receiver, "sig", null);
        List<V2TIMMessage> got = new ArrayList<>();
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(sender, 10, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                got.addAll(messages);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        // The callback fills got asynchronously, and 300 ms gives it time to do so.
        AppHost.runFor(300);
        // The first message in the list is taken as the latest one. The result is null when
        // nothing arrived in time or onError ran.
        return got.isEmpty() ? null : got.get(0).getTextElem().getText();
    }
}
