package com.torteren.secondmoveliveproject.activity.dongtai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.backend.BackendServer;
import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.ContentTestHelper;
import com.torteren.secondmoveliveproject.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** H3: a report with a reason, text and a picture is submitted, lists in the report centre, and is revoked; the reported user sees it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReportActivityTest {
    private BackendServer server;
    private final String baseUrl = BaseNetWorkAllApi.baseUrlIP;
    private final String loadUrl = BaseNetWorkAllApi.app_load_url;
    private ReportActivity report;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
        AppHost.startAndLogin("13800000001");
        ContentTestHelper.grantMedia();
        // nothing in the first commit starts the report page: its Intent with the extras it reads
        report = Robolectric.buildActivity(ReportActivity.class, new Intent()
                .putExtra("JubaoID", "10002").putExtra("leixing", "user").putExtra("identity", "user")).setup().get();
        AppHost.runFor(500);
    }

    @After
    public void tearDown() throws Exception {
        AppHost.stopBackend(server, baseUrl, loadUrl);
    }

    @Test
    public void reportIsSubmittedListedAndRevoked() throws Exception {
        AppHost.tapText(report, "举报中心");
        Intent centre = shadowOf(report).getNextStartedActivity();

        AppHost.tapText(report, "诈骗");
        ((EditText) AppHost.shown(report.findViewById(R.id.edit_commit))).setText("冒充客服要我转账");
        RecyclerView pictures = report.findViewById(R.id.recy_imageView);
        AppHost.tap(pictures.getChildAt(0).findViewById(R.id.iv_image));
        Intent picker = shadowOf(report).getNextStartedActivityForResult().intent;
        shadowOf(report).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(ContentTestHelper.picture("chat")))));
        AppHost.runFor(300);
        AppHost.shot(report, "report");
        AppHost.tapText(report, "提交");
        AppHost.runFor(3000);

        assertTrue(report.isFinishing());
        JsonObject stored = server.store.table("reports").get(0);
        assertEquals("诈骗", stored.get("feedbacktypeText").getAsString());
        assertEquals("小雪", stored.get("bjbnick").getAsString());
        assertTrue(stored.get("img").getAsString().startsWith(server.baseUrl() + "files/"));

        ActivityController<InformantCenterTabAct> tabs = Robolectric.buildActivity(InformantCenterTabAct.class, centre).setup();
        AppHost.runFor(1500);
        assertTrue(AppHost.visibleTexts(tabs.get()).toString(), AppHost.visibleTexts(tabs.get()).contains("被举报人：小雪"));
        AppHost.shot(tabs.get(), "informant_center");
        AppHost.tapText(tabs.get(), "被举报人：小雪");
        Activity details = Robolectric.buildActivity(InformantDetailsAct.class, shadowOf(tabs.get()).getNextStartedActivity()).setup().get();
        assertTrue(AppHost.visibleTexts(details).contains("冒充客服要我转账"));
        AppHost.shot(details, "informant_details");
        AppHost.tapText(details, "撤销");
        AppHost.runFor(1000);

        assertEquals("撤销成功", ShadowToast.getTextOfLatestToast());
        assertEquals(4, stored.get("state").getAsInt());
        tabs.pause().resume();
        AppHost.runFor(1000);
        assertTrue(AppHost.visibleTexts(tabs.get()).contains("已撤销"));
        assertFalse(AppHost.visibleTexts(tabs.get()).contains("撤销"));

        // the reported user finds it under 举报我的
        AppHost.login("13800000002");
        Activity hers = Robolectric.buildActivity(InformantCenterTabAct.class).setup().get();
        AppHost.runFor(1000);
        AppHost.tapText(hers, "举报我的");
        ContentTestHelper.pause();
        AppHost.shot(hers, "informant_against_me");
        assertTrue(AppHost.visibleTexts(hers).toString(), AppHost.visibleTexts(hers).contains("举报人：阿明"));
    }

    @Test
    public void submitStaysOffWithoutTextOrPicture() throws Exception {
        assertFalse(report.findViewById(R.id.tv_queding).isEnabled());
        ((EditText) report.findViewById(R.id.edit_commit)).setText("骚扰");
        assertFalse(report.findViewById(R.id.tv_queding).isEnabled());
        assertTrue(server.store.table("reports").isEmpty());
    }
}
