/*
 * Drives a report against user 10002 from submission to revocation. setUp starts the app through
 * the launcher and logs in, then builds ReportActivity with the extras it reads. The main test
 * captures the report-centre intent early and submits a reason, text and a picture. It checks the
 * stored report, opens the centre from the captured intent and revokes the report from the details
 * page. Finally it logs in as the reported user to see the report listed against her.
 */
package com.torteren.secondmoveliveproject.activity.dongtai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.ContentTestBase;
import com.torteren.secondmoveliveproject.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** A report with a reason, text and a picture is submitted, lists in the report centre (readable tabs), and is revoked; the reported user sees it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReportActivityTest extends ContentTestBase {
    private ReportActivity report;

    @Before
    public void setUp() throws Exception {
        // The launcher path runs here, so the splash's configuration load happens before the
        // report page opens.
        AppHost.startAndLogin("13800000001");
        grantMedia();
        // nothing in the first commit starts the report page: its Intent with the extras it reads
        report = Robolectric.buildActivity(ReportActivity.class, new Intent()
                .putExtra("JubaoID", "10002").putExtra("leixing", "user").putExtra("identity", "user")).setup().get();
        AppHost.runFor(500);
    }

    @Test
    public void reportIsSubmittedListedAndRevoked() throws Exception {
        // The centre intent is taken right after the tap and kept; the centre itself is built only
        // once the report exists.
        AppHost.tapText(report, "举报中心");
        Intent centre = shadowOf(report).getNextStartedActivity();

        AppHost.tapText(report, "诈骗");
        ((EditText) AppHost.shown(report.findViewById(R.id.edit_commit))).setText("冒充客服要我转账");
        RecyclerView pictures = report.findViewById(R.id.recy_imageView);
        AppHost.tap(pictures.getChildAt(0).findViewById(R.id.iv_image));
        // The picture tap starts an activity for a result; answering it with a file URI of a
        // generated picture plays the gallery's part.
        Intent picker = shadowOf(report).getNextStartedActivityForResult().intent;
        shadowOf(report).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(picture("chat")))));
        AppHost.runFor(300);
        AppHost.shot(report, "report");
        AppHost.tapText(report, "提交");
        // The page finishes once submission completes, so the test waits on isFinishing.
        waitFor(report::isFinishing);

        assertTrue(report.isFinishing());
        JsonObject stored = server.store.table("reports").get(0);
        assertEquals("诈骗", stored.get("feedbacktypeText").getAsString());
        // The stored nickname belongs to the reported user, found from the id in the JubaoID
        // extra.
        assertEquals("小雪", stored.get("bjbnick").getAsString());
        assertTrue(stored.get("img").getAsString().startsWith(server.baseUrl() + "files/"));

        ActivityController<InformantCenterTabAct> tabs = Robolectric.buildActivity(InformantCenterTabAct.class, centre).setup();
        waitForText(tabs.get(), "被举报人：小雪");
        assertTrue(AppHost.visibleTexts(tabs.get()).toString(), AppHost.visibleTexts(tabs.get()).contains("被举报人：小雪"));
        AppHost.shot(tabs.get(), "informant_center");
        // the tab titles stand out from the black page
        for (String tab : new String[]{"我举报的", "举报我的"}) {
            int color = ((TextView) AppHost.viewWithText(tabs.get(), tab)).getCurrentTextColor();
            // Alpha times luminance must exceed 0.3 for a title to stand out on the black page:
            // opaque white gives 1 × 1 = 1 and passes, while opaque black gives 0 and fails.
            assertTrue(tab, Color.alpha(color) / 255f * Color.luminance(color) > 0.3f);
        }
        AppHost.tapText(tabs.get(), "被举报人：小雪");
        // Tapping the list row records an intent, and the details page is built from it.
        Activity details = Robolectric.buildActivity(InformantDetailsAct.class, shadowOf(tabs.get()).getNextStartedActivity()).setup().get();
        assertTrue(AppHost.visibleTexts(details).contains("冒充客服要我转账"));
        AppHost.shot(details, "informant_details");
        AppHost.tapText(details, "撤销");
        waitForToast("撤销成功");

        assertEquals("撤销成功", ShadowToast.getTextOfLatestToast());
        // The row object fetched before revoking now holds the revoked state, read directly from
        // it.
        assertEquals(4, stored.get("state").getAsInt());
        // The test relies on pausing and resuming the centre to reload its list, so that the
        // revoked label shows and no revoke text remains.
        tabs.pause().resume();
        waitForText(tabs.get(), "已撤销");
        assertTrue(AppHost.visibleTexts(tabs.get()).toString(), AppHost.visibleTexts(tabs.get()).contains("已撤销"));
        assertFalse(AppHost.visibleTexts(tabs.get()).contains("撤销"));

        // the reported user finds it under 举报我的
        AppHost.login("13800000002");
        // A new centre is built without an intent for the second user; drawFrames lets the
        // switched tab lay out before its text is awaited.
        Activity hers = Robolectric.buildActivity(InformantCenterTabAct.class).setup().get();
        AppHost.tapText(hers, "举报我的");
        drawFrames(hers);
        waitForText(hers, "举报人：阿明");
        AppHost.shot(hers, "informant_against_me");
        assertTrue(AppHost.visibleTexts(hers).toString(), AppHost.visibleTexts(hers).contains("举报人：阿明"));
    }

    @Test
    public void submitStaysOffWithoutTextOrPicture() throws Exception {
        // The submit button stays disabled with no text, and with text alone, and no report row is
        // created.
        assertFalse(report.findViewById(R.id.tv_queding).isEnabled());
        ((EditText) report.findViewById(R.id.edit_commit)).setText("骚扰");
        assertFalse(report.findViewById(R.id.tv_queding).isEnabled());
        assertTrue(server.store.table("reports").isEmpty());
    }
}
