/*
 * Covers the daily sign-in and task rewards using MineTestBase helpers for accounts, backend user
 * rows and opening pages. One test signs in through the dialog shown on the Mine tab, checks the
 * diamond credit and ledger row, then claims a task once. Two tests first run a paid call from the
 * man's chat through heCallsHerFromTheirChat, so that her call time counts toward her daily and
 * limited tasks; one of them also seeds an earlier call row. The last test checks in from the
 * first daily-task row and reads the limited-task page with no calls.
 */
package com.torteren.secondmoveliveproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tencent.qcloud.tuikit.tuicallkit.view.CallMainActivity;
import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.ContentTestBase;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatFlow;
import com.torteren.secondmoveliveproject.activity.dongtai.ReleaseDynamicNewActivity;
import com.torteren.secondmoveliveproject.activity.mine.MineTestBase;

import io.trtc.tuikit.atomicxcore.api.call.CallStore;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The daily sign-in dialog and its reward, the task centre (claiming, checking in from a task, the publish-moment and home-chat tasks as she does them) and the limited tasks. */
public class TaskCenterActivityTest extends MineTestBase {

    @Test
    public void dailySignInThenTasksAreClaimedOnce() throws Exception {
        // Opening her Mine tab already shows the sign-in dialog, with a streak of 0 days.
        MainActivity main = mineTab(WOMAN);
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().contains("已连续签到0天"));
        AppHost.tap(AppHost.dialogView(R.id.iv_sign_in));
        AppHost.runFor(1000);
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().containsAll(java.util.Arrays.asList("签到成功", "5钻石")));
        // day 1 of the served table: 5 diamonds, credited and in her diamond ledger
        assertEquals(5, user(WOMAN).get("diamonds").getAsInt());
        // The last ledger row is taken as the entry this sign-in just wrote. Its four fields are
        // joined into one string, so a single comparison covers them all.
        JsonObject credit = server.store.table("ledger").get(server.store.table("ledger").size() - 1);
        assertEquals("10002 zuanshi 签到奖励 5", credit.get("userid").getAsString() + " " + credit.get("kind").getAsString()
                + " " + credit.get("neirong").getAsString() + " " + credit.get("qianshu").getAsString());
        AppHost.tap(AppHost.dialogView(R.id.iv_close));

        Activity tasks = openFrom(main, R.id.ll_taskCenter);
        assertTrue(texts(tasks).toString(), texts(tasks).containsAll(java.util.Arrays.asList(
                "任务中心", "新手任务", "完善资料", "每日任务", "每日签到", "去领取", "去完成")));
        tapText(tasks, "去领取");
        assertEquals("领取成功", toast());
        // Claiming the task raises her jinbi balance to 20, and the button then reads 已完成.
        assertEquals(20, user(WOMAN).get("jinbi").getAsInt());
        assertTrue(texts(tasks).contains("已完成"));

        tapText(tasks, "规则");
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().containsAll(java.util.Arrays.asList("任务规则", "每天完成任务可领取钻石奖励，奖励次日清零。")));
    }

    @Test
    public void herMomentAndPaidVoiceCallCompleteTheDailyTasks() throws Exception {
        // 阿明 calls 小雪 by voice from their chat; one minute is billed
        user(MAN).addProperty("diamonds", 100);
        // With 100 diamonds and a voice price of 10, a 35-second call is billed as one begun
        // minute: 100 − 10 = 90.
        user(WOMAN).addProperty("voicePrice", 10);
        heCallsHerFromTheirChat(R.id.tvVoiceCall, 35);
        assertEquals(90, user(MAN).get("diamonds").getAsInt());

        // she publishes a moment from the task centre's 发布动态
        MainActivity main = ChatFlow.enter(WOMAN);
        AppHost.tap(main, R.id.ll_tab4);
        // The wait gives the Mine tab time to load before the task centre is opened from it.
        AppHost.runFor(1500);
        Activity tasks = openFrom(main, R.id.ll_taskCenter);
        ContentTestBase.grantMedia();
        // Media access is granted and earlier taps are cleared before the task button starts the
        // release page.
        ContentTestBase.forgetEarlierTaps();
        tapSeen(dailyTaskButton(tasks, "发布动态"));
        // The task button starts ReleaseDynamicNewActivity. awaitNextActivity catches that intent,
        // and open builds the page from it.
        ReleaseDynamicNewActivity release = open(AppHost.awaitNextActivity(3000));
        ((EditText) AppHost.shown(release.findViewById(R.id.et_content))).setText("今天去爬山了");
        // Tapping the first cell of the picture grid opens the gallery that pickInGallery answers.
        AppHost.tap(((RecyclerView) release.findViewById(R.id.rv)).getChildAt(0).findViewById(R.id.rl_temp));
        ContentTestBase.pickInGallery(ContentTestBase.picture("mountain"));
        AppHost.tapText(release, "发布");
        ContentTestBase.waitFor(() -> AppHost.dialogTexts().contains("确定"));
        AppHost.tapText(release, "确定");
        ContentTestBase.waitForToast("发布成功");
        // Dialogs left over from publishing are closed so the task centre can be opened again from
        // main.
        ContentTestBase.closeLeftDialogs();

        // back in the task centre: the call counts for 首页开聊, 发布动态 is claimed (10 gold for the call minute, 10 for the task)
        tasks = openFrom(main, R.id.ll_taskCenter);
        assertTrue(texts(tasks).toString(), sees(tasks, "首页开聊（1/3）"));
        tapSeen(dailyTaskButton(tasks, "发布动态"));
        assertEquals("领取成功", toast());
        assertEquals(20, user(WOMAN).get("jinbi").getAsInt());
    }

    /** 阿明 calls 小雪 from their chat with the call dialog's button (voice or video); she answers on her phone; he hangs up after seconds. */
    private static void heCallsHerFromTheirChat(int button, int seconds) throws Exception {
        ChatActivity chat = ChatFlow.chat(ChatFlow.enter(MAN), CallTests.WOMAN_ID, "小雪");
        ChatFlow.tapIcon(chat, "通话");
        AppHost.tap(ChatFlow.dialogView(button));
        CallMainActivity call = ChatFlow.start(CallMainActivity.class);
        // The shared CallStore accepts the call, standing in for her answering it on her phone.
        CallStore.Companion.getShared().accept(null);
        CallTests.secondsPass(seconds);
        AppHost.tapText(call, "挂断");
        // Two more seconds pass after the hang-up before the method returns, so callers read
        // balances only after that.
        CallTests.secondsPass(2);
    }

    /** The button of the daily task with this title. */
    private static View dailyTaskButton(Activity tasks, String title) {
        View task = AppHost.viewWithText(tasks, title);
        // The loop climbs from the title view through its parents until it reaches the row
        // directly inside recy_renwuday. If the title is not in that list, the climb runs past the
        // list and fails.
        while (task.getParent() != tasks.findViewById(R.id.recy_renwuday)) {
            task = (View) task.getParent();
        }
        return task.findViewById(R.id.tv_itemOnclick);
    }

    @Test
    public void herVideoCallTimeTodayCompletesTheLimitedTask() throws Exception {
        // she has video-called 28 minutes earlier today; 阿明 now video-calls her from their chat for two minutes
        JsonObject earlier = new JsonObject();
        earlier.addProperty("callId", "call0");
        earlier.addProperty("payer", "10003");
        earlier.addProperty("earner", CallTests.WOMAN_ID);
        earlier.addProperty("video", true);
        // The seeded row is her earnings from a third account: 28 minutes of video, stamped with
        // the current time so it counts as today.
        earlier.addProperty("seconds", 28 * 60);
        earlier.addProperty("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        server.store.table("calls").add(earlier);
        user(MAN).addProperty("diamonds", 100);
        user(WOMAN).addProperty("videoPrice", 10);
        // Camera and microphone are allowed before the video call is placed.
        CallTests.allowCameraAndMicrophone();
        heCallsHerFromTheirChat(R.id.tvVideoCall, 121);
        // A 121-second call begins three minutes at 10 each: 100 − 30 = 70.
        assertEquals("three minutes begun", 70, user(MAN).get("diamonds").getAsInt());

        ChatFlow.enter(WOMAN);
        Activity limited = open(new Intent(RuntimeEnvironment.getApplication(), LimitTaskAct.class));
        // Her total is 28 × 60 + 121 = 1801 seconds, which shows as 30 whole minutes and meets the
        // 30-minute goal.
        assertTrue(texts(limited).toString(), texts(limited).containsAll(java.util.Arrays.asList("当前累计时长：30分钟", "去领取")));
        tapText(limited, "去领取");
        assertTrue(texts(limited).toString(), texts(limited).contains("已完成"));
        assertEquals("three call minutes and the task's 100", 30 + 100, user(WOMAN).get("jinbi").getAsInt());
    }

    @Test
    public void checkingInFromTheDailyTaskAndTheLimitedTasks() throws Exception {
        login(MAN);
        Activity tasks = open(new Intent(RuntimeEnvironment.getApplication(), TaskCenterActivity.class));
        // the first daily task is the check-in
        tapSeen(((RecyclerView) tasks.findViewById(R.id.recy_renwuday)).getChildAt(0).findViewById(R.id.tv_itemOnclick));
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().contains("签到成功"));
        assertEquals("1", user(MAN).get("signedToday").getAsString());

        Activity limited = open(new Intent(RuntimeEnvironment.getApplication(), LimitTaskAct.class));
        // He has no call rows, so his total shows 0 minutes and the button offers 去完成.
        assertTrue(texts(limited).toString(), texts(limited).containsAll(java.util.Arrays.asList(
                "限时任务", "视频通话满30分钟", "当前累计时长：0分钟", "去完成")));
    }
}
