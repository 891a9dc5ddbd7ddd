/*
 * Walks the woman's level screens using MineTestBase's helpers: the goddess levels, the rule
 * dialog and the level rules reached from the wallet. It also checks the intimacy level screen,
 * which is opened with a UserInfoBean built by hand from JSON. The level-up notice is set off by a
 * custom IM message the logged-in user sends to herself, so the app's own receive path handles it
 * as if it had come in.
 */
package com.torteren.secondmoveliveproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;
import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.mine.MineTestBase;
import com.torteren.secondmoveliveproject.bean.UserInfoBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Goddess levels and their rule, the level rules, the intimacy level with another user, the level-up notice. */
public class LevelDetailActivityTest extends MineTestBase {

    @Test
    public void goddessLevelsTheirServiceRuleAndTheLevelUpNotice() throws Exception {
        MainActivity main = mineTab(WOMAN);
        Activity levels = openFrom(main, R.id.ll_goddess);
        // containsAll only checks presence; the list of texts is the failure message.
        assertTrue(texts(levels).toString(), texts(levels).containsAll(java.util.Arrays.asList("绝世女神", "见习女神", "专属标识")));
        // the title bar below the status bar shows its title, back and rule whole
        for (View part : new View[]{AppHost.viewWithText(levels, "女神等级"), levels.findViewById(R.id.iv_back), levels.findViewById(R.id.iv_rule)}) {
            Rect seen = new Rect();
            part.getGlobalVisibleRect(seen);
            // A view whose visible rect is as tall as the view itself is not cut off, for example
            // by the status bar.
            assertEquals(part.getHeight(), seen.height());
        }

        tapText(levels, "稀世女神");
        assertTrue(texts(levels).toString(), texts(levels).containsAll(java.util.Arrays.asList("首页推荐", "分数达到600可保持稀世女神")));
        tapRow(levels, R.id.iv_rule);
        // The rule dialog's text is searched among all dialog texts, not the activity's.
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().contains("每日凌晨按前一天的分数更新女神等级。"));
        tapText(levels, "我知道了");

        String levelUp = "{\"businessID\":\"Custom_Level_Message\",\"currentLevel\":3,\"currentText\":\"解锁语音\",\"nextText\":\"解锁视频\"}";
        // Sent to getLoginUser(), the message comes back in as a C2C custom message. Its
        // businessID Custom_Level_Message is what the app reacts to.
        V2TIMManager.getInstance().sendC2CCustomMessage(levelUp.getBytes(), V2TIMManager.getInstance().getLoginUser(), null);
        AppHost.runFor(800);
        // currentLevel 3 is shown as lv3, the level after it as lv4, each next to its unlock text
        // from the message.
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().containsAll(java.util.Arrays.asList("lv3", "解锁语音", "lv4", "解锁视频")));
    }

    @Test
    public void levelRulesAndTheIntimacyWithAnotherUser() throws Exception {
        MainActivity main = mineTab(WOMAN);
        Activity wallet = openFrom(main, R.id.ll_myWallet);
        Activity rules = openFrom(wallet, R.id.ll_goddess);
        assertTrue(texts(rules).toString(), texts(rules).containsAll(java.util.Arrays.asList("Lv.1", "10")));
        // sees checks that the text is on screen, not only present in the view tree.
        assertTrue(sees(rules, "<50服务分"));

        UserInfoBean.DataBean other = new Gson().fromJson(
                "{\"pic\":\"\",\"diaIntimacy\":\"40\",\"diaIntimacyLevel\":2,\"diaIntimacyNext\":100}", UserInfoBean.DataBean.class);
        // The other user's data travels as the other_info extra, so it must be a type an Intent
        // can carry.
        Activity intimacy = open(new Intent(RuntimeEnvironment.getApplication(), RelationLevelRuleActivity.class).putExtra("other_info", other));
        // An intimacy of 40 with the next level at 100 leaves 100 - 40 = 60, shown as 40（还需60可升级）.
        assertTrue(texts(intimacy).toString(), texts(intimacy).containsAll(java.util.Arrays.asList("lv2", "40（还需60可升级）", "100")));
    }
}
