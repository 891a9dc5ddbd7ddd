/*
 * Drives a paid match room from start to end against a local backend. The man taps 开始匹配 in
 * ManMatchDialog, which creates a row in the store's matchRooms table. The woman then logs in,
 * grabs that room from ImMatchListActivity and talks in SingleRoomActivity through TRTC. The room
 * JsonObject the tests hold is the store's own row, so backend changes such as grabbedBy or status
 * show on it, and test edits to it reach the backend. tearDown has to end the calls because
 * TRTCHelper's fields and the floating window are process-wide and would carry into the next test.
 */
package com.torteren.secondmoveliveproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.by.im.ui.SingleRoomActivity;
import com.by.im.utils.IMWindowsHelper;
import com.google.gson.JsonObject;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudListener;
import com.torteren.backend.BackendServer;
import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.dialog.ManMatchDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/** A man's match room (ManMatchDialog) is grabbed from the room list and talked in (SingleRoomActivity, floating window). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImMatchListActivityTest {
    private BackendServer server;
    /**
     * Both endpoints are read when the test object is built, before setUp starts the backend, and
     * tearDown hands them to stopBackend.
     */
    private final String baseUrl = BaseNetWorkAllApi.baseUrlIP;
    private final String loadUrl = BaseNetWorkAllApi.app_load_url;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh backend, so matchRooms starts empty and startMatching can treat
        // row 0 as this test's room.
        server = AppHost.startBackend();
        CallTests.allowCameraAndMicrophone();
    }

    @After
    public void tearDown() throws Exception {
        // Resets TRTCHelper's room fields, the hang-up state and the floating window. All of them
        // outlive the activities built here.
        CallTests.endCalls();
        AppHost.stopBackend(server, baseUrl, loadUrl);
    }

    /** The man taps 开始匹配 in the match dialog; the room it created, or null. */
    private JsonObject startMatching(MainActivity main, ManMatchDialog match) throws Exception {
        // The host draws frames back to back while the looper idles: the dialog's endless rotation
        // would keep it busy forever, so it stops before the looper runs.
        match.getBinding().ivAnimBg.clearAnimation();
        // Lets the looper and the network settle with the animation already stopped, before the
        // tap.
        AppHost.runFor(300);
        AppHost.tapText(main, "开始匹配");
        AppHost.runFor(800);
        // Returns null when the backend made no room (the low-balance case). Otherwise it returns
        // the live store row, and later assertions read status changes from that same object.
        return server.store.table("matchRooms").isEmpty() ? null : server.store.table("matchRooms").get(0);
    }

    private ActivityController<ImMatchListActivity> womanOpensTheList() throws Exception {
        // From here on the app runs as the woman; the man's room stays in the store.
        AppHost.login(CallTests.WOMAN);
        ActivityController<ImMatchListActivity> list = Robolectric.buildActivity(ImMatchListActivity.class).setup();
        AppHost.runFor(1000);
        // The list counts as loaded once a room row shows its income label; grabButton needs that
        // row bound.
        assertTrue(AppHost.visibleTexts(list.get()).toString(), AppHost.visibleTexts(list.get()).contains("收入 20钻石/分钟"));
        return list;
    }

    private static View grabButton(ImMatchListActivity list) {
        RecyclerView rooms = list.findViewById(R.id.rv_list);
        // Only one room exists in each test, so child 0 is that room's row.
        return rooms.getChildAt(0).findViewById(R.id.iv_btn);
    }

    private ActivityController<SingleRoomActivity> enterRoom(Intent intent) {
        // Robolectric shows no system permission dialog, so the grant is delivered to the activity
        // by hand, using the request code the activity itself exposes.
        ActivityController<SingleRoomActivity> room = Robolectric.buildActivity(SingleRoomActivity.class, intent).setup();
        // the system's permission dialog: allowed
        room.get().onRequestPermissionsResult(room.get().getREQUEST_CAMERA_AND_MICROPHONE(),
                new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        return room;
    }

    @Test
    public void grabbedRoomIsTalkedInMinimisedAndLeft() throws Exception {
        MainActivity main = CallTests.openMain(CallTests.MAN);
        // 100 diamonds lets the backend open the room; the second test shows that without them no
        // room is made.
        server.store.userByPhone(CallTests.MAN).addProperty("diamonds", 100);
        ManMatchDialog match = new ManMatchDialog(main);
        // The same stop as inside startMatching, needed this early because the screenshot's runFor
        // comes first.
        match.getBinding().ivAnimBg.clearAnimation();
        AppHost.runFor(300);
        AppHost.shot(main, "man_match_dialog");
        JsonObject room = startMatching(main, match);
        assertFalse("the dialog steps aside while matching", match.getDialog().isShowing());
        assertEquals("open", room.get("status").getAsString());
        assertEquals(CallTests.MAN_ID, room.get("creator").getAsString());

        ActivityController<ImMatchListActivity> list = womanOpensTheList();
        AppHost.shot(list.get(), "im_match_list");
        // A one-element array lets the anonymous listener record the callback.
        boolean[] entered = {false};
        TRTCCloud.sharedInstance(list.get()).addListener(new TRTCCloudListener() {
            @Override
            public void onEnterRoom(long result) {
                entered[0] = true;
            }
        });
        AppHost.tap(grabButton(list.get()));
        // awaitNextActivity returns the Intent the grab started. The test then builds that
        // activity itself from the Intent.
        Intent next = AppHost.awaitNextActivity(3000);
        assertEquals(SingleRoomActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(CallTests.WOMAN_ID, room.get("grabbedBy").getAsString());
        // Pauses the list, as the system would once the room covers it.
        list.pause();
        ActivityController<SingleRoomActivity> first = enterRoom(next);
        AppHost.runFor(300);
        assertTrue("entered the TRTC room", entered[0]);

        // the man's video arrives in the room and the call clock runs
        for (TRTCCloudListener l : TRTCCloud.sharedInstance(list.get()).getListeners()) {
            // Every registered listener gets the event, the room's own as well as the test's, as
            // if TRTC had reported the man's video.
            l.onUserVideoAvailable(CallTests.MAN_ID, true);
        }
        CallTests.secondsPass(2);
        String clock = ((TextView) first.get().findViewById(R.id.tv_time)).getText().toString();
        // After two seconds of app time the clock reads between 00:00:01 and 00:00:09. The exact
        // second depends on when the room's timer starts.
        assertTrue(clock, clock.matches("00:00:0[1-9]"));
        AppHost.shot(first.get(), "single_room");

        // minimised: the floating window shows; tapping it returns to the room
        ShadowSettings.setCanDrawOverlays(true);
        // Tapping zoom finishes the room; the controller is then taken through the rest of its
        // lifecycle by hand and the list becomes the foreground screen.
        AppHost.tap(first.get(), R.id.iv_zoom);
        assertTrue(first.get().isFinishing());
        first.pause().stop().destroy();
        list.resume();
        // The float view is read right away, while the window is still up, and then tapped like a
        // user would.
        View floating = IMWindowsHelper.Companion.getInstance().getFloatView();
        AppHost.runFor(200);
        AppHost.tap(floating);
        next = AppHost.awaitNextActivity(3000);
        assertEquals(SingleRoomActivity.class.getName(), next.getComponent().getClassName());
        list.pause();
        ActivityController<SingleRoomActivity> again = enterRoom(next);
        // Adds one more second to the two above, so the talk time reported below is at least 3
        // seconds.
        CallTests.secondsPass(1);

        // leaving: duration reported, room closed, the talk time noted in the chat with the man
        AppHost.tap(again.get(), R.id.ll_hangup);
        AppHost.runFor(800);
        assertTrue(again.get().isFinishing());
        // A null float view after hang-up shows that the floating window was removed.
        assertNull(IMWindowsHelper.Companion.getInstance().getFloatView());
        assertEquals("closed", room.get("status").getAsString());
        JsonObject report = server.store.table("callDurations").get(0);
        assertEquals(CallTests.WOMAN_ID, report.get("from").getAsString());
        assertEquals(CallTests.MAN_ID, report.get("to").getAsString());
        assertTrue(report.get("seconds").getAsInt() >= 3);
        // The newest message to the man starts with 抢单通话时长00:00:0, which holds for a talk time
        // under ten seconds.
        assertTrue(CallTests.history(CallTests.MAN_ID).get(0).getTextElem().getText().startsWith("抢单通话时长00:00:0"));
    }

    @Test
    public void noRoomWithoutBalanceAndATakenRoomCannotBeGrabbed() throws Exception {
        MainActivity main = CallTests.openMain(CallTests.MAN);
        ManMatchDialog match = new ManMatchDialog(main);
        // No diamonds have been added here, so the backend makes no room, the low-balance toast
        // shows, and the dialog stays open instead of stepping aside.
        assertNull(startMatching(main, match));
        assertEquals("钻石余额不足，请先充值", ShadowToast.getTextOfLatestToast());
        assertTrue(match.getDialog().isShowing());

        server.store.userByPhone(CallTests.MAN).addProperty("diamonds", 100);
        JsonObject room = startMatching(main, match);
        ActivityController<ImMatchListActivity> list = womanOpensTheList();
        // Editing the live store row makes the backend answer the woman's grab as if the room were
        // already taken.
        room.addProperty("status", "taken"); // another woman was quicker
        AppHost.tap(grabButton(list.get()));
        AppHost.runFor(800);

        assertEquals("手慢了，该订单已被抢", ShadowToast.getTextOfLatestToast());
        // Within 500 ms no activity starts: the failed grab opens no room.
        assertNull(AppHost.awaitNextActivity(500));
    }
}
