/*
 * Tests the home user list's hi and video buttons, seeding and reading the backend store's tables
 * (oneKeyItems, oneKeyGroups, greetings, videoCalls) directly to arrange each case and to verify
 * each step. The hi test depends on order: the first tap opens the combo editor because no combo
 * exists yet, choosing a text there creates the combo on the server, the app then caches it in
 * CacheHelper, and only the second tap sends the greeting over IM. The video test seeds today's
 * calls before logging in so that exactly one call is left before the daily limit.
 */
package com.torteren.secondmoveliveproject.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatFlow;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.activity.onekeyHi.OneKeyHiEditActivity;
import com.torteren.secondmoveliveproject.utils.helper.CacheHelper;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The home user list's hi (the greeting combo made in the editor it opens, delivered over IM) and video with its daily limit. */
@RunWith(RobolectricTestRunner.class)
public class HomeListFragmentTest {
    /**
     * WOMAN here is the seed user whose row the man's home list shows, not the woman of the
     * dynamic tests.
     */
    private static final String MAN = "13800000001";
    private static final String WOMAN = "13800000003";
    @Rule
    public final HomeHost.Backend backend = new HomeHost.Backend();

    /**
     * The cached combo is kept by CacheHelper, not in the backend the rule restarts, so it is
     * cleared here; otherwise a later test's first hi would not open the editor.
     */
    @After
    public void tearDown() throws Exception {
        CacheHelper.setSpOneKeyHi("");
    }

    @Test
    public void hiSendsTheComboMadeInTheEditorToTheWomanOverImAndTheRowTurnsToChat() throws Exception {
        MainActivity main = HomeHost.main(MAN);
        JsonObject woman = backend.server.store.userByPhone(WOMAN);
        String nick = woman.get("nick").getAsString();
        // Giving the first item a known content lets the test pick it in the editor and later find
        // it in the delivered message.
        backend.server.store.table("oneKeyItems").get(0).addProperty("content", "周末一起去看展吗");
        // without a greeting combo the hi opens the combo editor: choosing a text there makes the combo
        AppHost.tap(HomeHost.inRow(main, nick, R.id.animation_view));
        Intent next = AppHost.awaitNextActivity(1000);
        assertEquals(OneKeyHiEditActivity.class.getName(), next.getComponent().getClassName());
        // The editor is built by hand from the captured intent, because the tap only records the
        // request to start it.
        ActivityController<OneKeyHiEditActivity> editor = Robolectric.buildActivity(OneKeyHiEditActivity.class, next).setup();
        AppHost.tap(HomeHost.inRow(editor.get(), "周末一起去看展吗", R.id.ll_select));
        // A row in oneKeyGroups on the server proves that picking the text made the combo, before
        // the editor is closed.
        HomeHost.await("the combo", () -> !backend.server.store.table("oneKeyGroups").isEmpty());
        AppHost.tap(editor.get(), R.id.iv_back);
        // The editor is driven through its whole lifecycle, and then the wait below checks that
        // the combo reached CacheHelper, which the second tap needs.
        editor.pause().stop().destroy();
        HomeHost.await("the combo in the app", () -> CacheHelper.getSpOneKeyHi().contains("周末一起去看展吗"));

        // With a combo cached, the same button now sends the greeting instead of opening the
        // editor.
        AppHost.tap(HomeHost.inRow(main, nick, R.id.animation_view));
        HomeHost.await("the greeting", () -> !backend.server.store.table("greetings").isEmpty());

        JsonObject greeting = backend.server.store.table("greetings").get(0);
        assertEquals(backend.server.store.userByPhone(MAN).get("id"), greeting.get("userId"));
        assertEquals(woman.get("id"), greeting.get("toUserId"));
        // The delivered text is read from the IM conversation keyed by her tengxuncode, not from
        // the backend's greeting row.
        assertEquals("周末一起去看展吗", ChatFlow.conversation(woman.get("tengxuncode").getAsString()).getLastMessage().getTextElem().getText());
        // inRow fails after 10 s unless ll_hi shows in her row, so finding it proves the row
        // switched to its chat button.
        HomeHost.inRow(main, nick, R.id.ll_hi);
    }

    @Test
    public void videoCountsTheDailyCallsAndStopsAtTheLimit() throws Exception {
        // two of today's three list calls are used: one is left
        for (int i = 0; i < 2; i++) {
            JsonObject call = new JsonObject();
            call.add("userId", backend.server.store.userByPhone(MAN).get("id"));
            // LocalDate.toString gives today as yyyy-MM-dd, so both seeded rows count toward
            // today's limit.
            call.addProperty("day", LocalDate.now().toString());
            backend.server.store.table("videoCalls").add(call);
        }
        MainActivity main = HomeHost.main(MAN);
        AppHost.tapText(main, "视频");
        String nick = backend.server.store.userByPhone(WOMAN).get("nick").getAsString();
        AppHost.tap(HomeHost.inRow(main, nick, R.id.iv_video));
        // The third row in videoCalls is the last call the day allows.
        HomeHost.await("the last call of the day", () -> backend.server.store.table("videoCalls").size() == 3);
        // Every shown dialog is dismissed so that the call's leftovers do not cover the list
        // before the next tap.
        for (android.app.Dialog shown : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            shown.dismiss();
        }

        // the calls of the day are spent: a tap only tells the limit
        AppHost.runFor(500);
        AppHost.tap(HomeHost.inRow(main, nick, R.id.iv_video));
        // ShadowToast keeps the latest toast shown in this test, so the limit message must be the
        // last toast after this tap.
        assertEquals("当日拨打次数已上限", ShadowToast.getTextOfLatestToast());
    }
}
