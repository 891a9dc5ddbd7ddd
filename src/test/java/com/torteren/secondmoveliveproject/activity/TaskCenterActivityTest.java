package com.torteren.secondmoveliveproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.dongtai.ReleaseDynamicNewActivity;
import com.torteren.secondmoveliveproject.activity.mine.MineTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** I13: the daily sign-in dialog and its reward, the task centre (claiming, checking in from a task, the publish-moment task) and the limited tasks. */
public class TaskCenterActivityTest extends MineTestBase {

    @Test
    public void dailySignInThenTasksAreClaimedOnce() throws Exception {
        MainActivity main = mineTab(WOMAN);
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().contains("已连续签到0天"));
        AppHost.tap(AppHost.dialogView(R.id.iv_sign_in));
        AppHost.runFor(1000);
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().containsAll(java.util.Arrays.asList("签到成功", "5钻石")));
        // day 1 of the served table: 5 diamonds, credited and in her diamond ledger
        assertEquals(5, user(WOMAN).get("diamonds").getAsInt());
        JsonObject credit = server.store.table("ledger").get(server.store.table("ledger").size() - 1);
        assertEquals("10002 zuanshi 签到奖励 5", credit.get("userid").getAsString() + " " + credit.get("kind").getAsString()
                + " " + credit.get("neirong").getAsString() + " " + credit.get("qianshu").getAsString());
        AppHost.tap(AppHost.dialogView(R.id.iv_close));

        Activity tasks = openFrom(main, R.id.ll_taskCenter);
        assertTrue(texts(tasks).toString(), texts(tasks).containsAll(java.util.Arrays.asList(
                "任务中心", "新手任务", "完善资料", "每日任务", "每日签到", "去领取", "去完成")));
        tapText(tasks, "去领取");
        assertEquals("领取成功", toast());
        assertEquals(20, user(WOMAN).get("jinbi").getAsInt());
        assertTrue(texts(tasks).contains("已完成"));

        tapText(tasks, "规则");
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().containsAll(java.util.Arrays.asList("任务规则", "每天完成任务可领取钻石奖励，奖励次日清零。")));
    }

    @Test
    public void thePublishMomentTaskOpensTheReleasePage() throws Exception {
        MainActivity main = mineTab(WOMAN);
        Activity tasks = openFrom(main, R.id.ll_taskCenter);
        RecyclerView daily = tasks.findViewById(R.id.recy_renwuday);
        View task = AppHost.viewWithText(tasks, "发布动态");
        while (task.getParent() != daily) {
            task = (View) task.getParent();
        }
        tapSeen(task.findViewById(R.id.tv_itemOnclick));
        assertEquals(ReleaseDynamicNewActivity.class.getName(), AppHost.awaitNextActivity(3000).getComponent().getClassName());
    }

    @Test
    public void todaysMomentAndPaidVoiceCallCountForTheDailyTasks() throws Exception {
        // a moment she published today and a paid voice call with 阿明, as the release and the call billing keep them
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA).format(new java.util.Date());
        server.store.table("dynamics").add(com.google.gson.JsonParser.parseString(
                "{\"id\":99,\"userid\":10002,\"message\":\"今天去爬山了\",\"createtime\":\"" + today + "\"}").getAsJsonObject());
        server.store.table("calls").add(com.google.gson.JsonParser.parseString("{\"callId\":\"call1\",\"payer\":\"10001\",\"earner\":\"10002\","
                + "\"video\":false,\"consume\":10,\"ended\":true,\"time\":\"" + today + "\"}").getAsJsonObject());
        Activity tasks = openFrom(mineTab(WOMAN), R.id.ll_taskCenter);
        assertTrue(texts(tasks).toString(), sees(tasks, "首页开聊（1/3）"));
        View task = AppHost.viewWithText(tasks, "发布动态");
        while (task.getParent() != tasks.findViewById(R.id.recy_renwuday)) {
            task = (View) task.getParent();
        }
        tapSeen(task.findViewById(R.id.tv_itemOnclick));
        assertEquals("领取成功", toast());
        assertEquals(10, user(WOMAN).get("jinbi").getAsInt());
    }

    @Test
    public void checkingInFromTheDailyTaskAndTheLimitedTasks() throws Exception {
        user(MAN).addProperty("taskSeconds", 600);
        login(MAN);
        Activity tasks = open(new Intent(RuntimeEnvironment.getApplication(), TaskCenterActivity.class));
        // the first daily task is the check-in
        tapSeen(((RecyclerView) tasks.findViewById(R.id.recy_renwuday)).getChildAt(0).findViewById(R.id.tv_itemOnclick));
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().contains("签到成功"));
        assertEquals("1", user(MAN).get("signedToday").getAsString());

        Activity limited = open(new Intent(RuntimeEnvironment.getApplication(), LimitTaskAct.class));
        assertTrue(texts(limited).toString(), texts(limited).containsAll(java.util.Arrays.asList(
                "限时任务", "视频通话满30分钟", "当前累计时长：10分钟", "去完成")));
    }
}
