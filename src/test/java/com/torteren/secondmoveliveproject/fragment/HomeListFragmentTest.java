package com.torteren.secondmoveliveproject.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.activity.onekeyHi.OneKeyHiEditActivity;
import com.torteren.secondmoveliveproject.utils.helper.CacheHelper;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** B7: the home user list's hi (through the first greeting combo, delivered over IM) and video with its daily limit. */
@RunWith(RobolectricTestRunner.class)
public class HomeListFragmentTest {
    private static final String MAN = "13800000001";
    private static final String WOMAN = "13800000003";
    @Rule
    public final HomeHost.Backend backend = new HomeHost.Backend();

    @After
    public void tearDown() throws Exception {
        CacheHelper.setSpOneKeyHi("");
    }

    @Test
    public void hiGoesToTheWomanOverImAndTheRowTurnsToChat() throws Exception {
        MainActivity main = HomeHost.main(MAN);
        JsonObject woman = backend.server.store.userByPhone(WOMAN);
        String nick = woman.get("nick").getAsString();
        // without a greeting combo the hi opens the combo editor
        AppHost.tap(HomeHost.inRow(main, nick, R.id.animation_view));
        Intent next = AppHost.awaitNextActivity(1000);
        assertEquals(OneKeyHiEditActivity.class.getName(), next.getComponent().getClassName());

        CacheHelper.setSpOneKeyHi("[{\"id\":7,\"txt\":\"你好\"}]");
        AppHost.tap(HomeHost.inRow(main, nick, R.id.animation_view));
        HomeHost.await("the greeting", () -> !backend.server.store.table("greetings").isEmpty());

        JsonObject greeting = backend.server.store.table("greetings").get(0);
        assertEquals(backend.server.store.userByPhone(MAN).get("id"), greeting.get("userId"));
        assertEquals(woman.get("id"), greeting.get("toUserId"));
        List<V2TIMMessage> history = new ArrayList<>();
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(woman.get("tengxuncode").getAsString(), 10, null,
                new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> messages) {
                        history.addAll(messages);
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
        AppHost.runFor(300);
        assertEquals(1, history.size());
        HomeHost.inRow(main, nick, R.id.ll_hi);
    }

    @Test
    public void videoCountsTheDailyCallsAndStopsAtTheLimit() throws Exception {
        // two of today's three list calls are used: one is left
        for (int i = 0; i < 2; i++) {
            JsonObject call = new JsonObject();
            call.add("userId", backend.server.store.userByPhone(MAN).get("id"));
            call.addProperty("day", LocalDate.now().toString());
            backend.server.store.table("videoCalls").add(call);
        }
        MainActivity main = HomeHost.main(MAN);
        AppHost.tapText(main, "视频");
        String nick = backend.server.store.userByPhone(WOMAN).get("nick").getAsString();
        AppHost.tap(HomeHost.inRow(main, nick, R.id.iv_video));
        HomeHost.await("the last call of the day", () -> backend.server.store.table("videoCalls").size() == 3);
        for (android.app.Dialog shown : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            shown.dismiss();
        }

        // the calls of the day are spent: a tap only tells the limit
        AppHost.runFor(500);
        AppHost.tap(HomeHost.inRow(main, nick, R.id.iv_video));
        assertEquals("当日拨打次数已上限", ShadowToast.getTextOfLatestToast());
    }
}
