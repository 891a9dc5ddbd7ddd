/*
 * Exercises the profile page over the ContentTestBase backend, logged in as the first account.
 * Moments are created through DynamicReleaseDialog laid over the user's own profile page. A fresh
 * profile page is then built and waited on until its nickname and the moment's text render. The
 * own-moment test runs like, unlike, pin and delete on the first list row and checks each step in
 * the backend. The other-user test logs in as a second account and checks that the same row hides
 * its delete and more buttons.
 */
package com.torteren.secondmoveliveproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.ContentTestBase;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.dialog.DynamicReleaseDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The profile page shows the user's profile and moments; on one's own moment like, unlike, pin and delete work;
 * another user's moment offers no delete. DynamicReleaseDialog (shown by nothing in the first commit) publishes
 * over the page it is given.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalDetailsActivityTest extends ContentTestBase {

    @Before
    public void setUp() throws Exception {
        AppHost.login("13800000001");
    }

    private PersonalDetailsActivity profile(Intent intent) throws Exception {
        // setup() takes the activity through create, start and resume. The wait then blocks until
        // the nickname view holds any text, which marks the profile load as arrived.
        PersonalDetailsActivity page = Robolectric.buildActivity(PersonalDetailsActivity.class, intent).setup().get();
        waitFor(() -> ((TextView) page.findViewById(R.id.tv_nick)).length() > 0);
        return page;
    }

    /** The man publishes a text moment with the dialog over his own profile page. */
    private void publishWithDialog(String text) throws Exception {
        // This page carries only the isSelfOrOther extra and no userid. It exists to give the
        // dialog a host activity.
        PersonalDetailsActivity own = profile(new Intent().putExtra("isSelfOrOther", "self"));
        DynamicReleaseDialog dialog = new DynamicReleaseDialog(own);
        AppHost.runFor(300);
        ((EditText) AppHost.shown(dialog.getBinding().etContent)).setText(text);
        AppHost.tap(dialog.getBinding().tvSubmit);
        // The toast is awaited before the dialog is checked, because the dialog is expected to
        // close only after a successful publish.
        waitForToast("发布成功");
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.getDialog().isShowing());
    }

    private View row(Activity page, int id) {
        RecyclerView list = page.findViewById(R.id.recyview_dynamic_list);
        // This always reads the first attached row, so the tests only ever inspect the newest or
        // top moment. With no rows yet, getChildAt returns null and this throws, which is why
        // callers wait for the moment's text first.
        return list.getChildAt(0).findViewById(id);
    }

    @Test
    public void ownMomentIsLikedPinnedAndDeleted() throws Exception {
        publishWithDialog("第一条动态");
        // The test keeps a reference to the stored row, and the later counts are read from this
        // same object. The checks therefore rely on the backend updating it in place.
        JsonObject moment = server.store.table("dynamics").get(0);

        // This userid is the publisher's account, the same one the other test shows as ID：10001.
        PersonalDetailsActivity page = profile(new Intent().putExtra("userid", "10001").putExtra("isSelfOrOther", "self"));
        waitForText(page, "第一条动态");
        assertTrue(AppHost.visibleTexts(page).toString(), AppHost.visibleTexts(page).contains("第一条动态"));
        assertTrue(AppHost.visibleTexts(page).contains("阿明"));
        AppHost.shot(page, "personal_details");

        AppHost.tap(row(page, R.id.ll_like));
        // The like is confirmed twice: the row's counter has to reach "1" on screen, and givenum
        // in the store has to reach 1.
        waitFor(() -> "1".equals(((TextView) row(page, R.id.tv_total)).getText().toString()));
        assertEquals("1", ((TextView) row(page, R.id.tv_total)).getText().toString());
        assertEquals(1, moment.get("givenum").getAsInt());
        AppHost.tap(row(page, R.id.ll_like));
        waitFor(() -> "0".equals(((TextView) row(page, R.id.tv_total)).getText().toString()));
        assertEquals("0", ((TextView) row(page, R.id.tv_total)).getText().toString());
        // The unlike is checked in the store through the likers array emptying, not through
        // givenum.
        assertEquals(0, moment.get("likers").getAsJsonArray().size());

        AppHost.tap(row(page, R.id.iv_more));
        AppHost.tapText(page, "置顶");
        waitForToast("置顶成功");
        assertEquals("置顶成功", ShadowToast.getTextOfLatestToast());
        // The pin action sits behind the row's more button, and pinning sets isTop to 2 in the
        // store.
        assertEquals(2, moment.get("isTop").getAsInt());

        AppHost.tap(row(page, R.id.iv_delete));
        // The delete confirmation lives in a PopupWindow outside the activity's view tree, so its
        // button is found through Robolectric's latest popup.
        View remove = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_remove);
        AppHost.tap(remove);
        waitForToast("删除成功");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(!server.store.table("dynamics").contains(moment));
        // The list refreshes after the delete asynchronously, so the test waits for the text to
        // disappear.
        waitFor(() -> !AppHost.visibleTexts(page).contains("第一条动态"));
        assertFalse(AppHost.visibleTexts(page).contains("第一条动态"));
    }

    @Test
    public void anotherUsersMomentOffersNoDelete() throws Exception {
        publishWithDialog("周末去爬山");
        // The second login happens after publishing, so the viewer is not the author.
        AppHost.login("13800000002");

        PersonalDetailsActivity page = profile(new Intent().putExtra("userid", "10001").putExtra("isSelfOrOther", "other"));
        waitForText(page, "周末去爬山");

        assertTrue(AppHost.visibleTexts(page).toString(), AppHost.visibleTexts(page).contains("周末去爬山"));
        assertEquals("ID：10001", ((TextView) page.findViewById(R.id.tv_id)).getText().toString());
        assertFalse(AppHost.isSeen(row(page, R.id.iv_delete)));
        assertFalse(AppHost.isSeen(row(page, R.id.iv_more)));
    }
}
