/*
 * Robolectric tests for the help and message pages, each opened as the logged-in account through
 * MineTestBase helpers. The first test reads the help list, follows one article, filters the list
 * by a search and opens a category. The second checks the friends list and the system and platform
 * message pages, and follows one system message to its detail page.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.message.SystemMessageActivity;
import com.torteren.secondmoveliveproject.activity.message.TerraceListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Help and its search, a help category, friends, system and platform messages with their detail page. */
public class HelpFeedBackActivityTest extends MineTestBase {

    @Test
    public void helpListSearchAndCategory() throws Exception {
        login(WOMAN);
        Activity help = open(new Intent(RuntimeEnvironment.getApplication(), HelpFeedBackActivity.class));
        assertTrue(texts(help).toString(), texts(help).containsAll(java.util.Arrays.asList("帮助反馈", "如何充值钻石？", "意见反馈")));
        tapText(help, "如何充值钻石？");
        // The article's text travels in the content extra, so it is checked on the intent without
        // building the page.
        Intent article = AppHost.awaitNextActivity(3000);
        assertEquals("在“我的-充值”选择金额和支付方式即可充值。", article.getStringExtra("content"));

        ((EditText) help.findViewById(R.id.etSearch)).setText("VIP");
        // The 1000 ms lets the search apply; the list then holds only matching questions and shows
        // a cancel action.
        AppHost.runFor(1000);
        assertTrue(texts(help).toString(), texts(help).containsAll(java.util.Arrays.asList("如何开通VIP？", "取消")));
        // The non-matching question is gone, which shows the search filters the list rather than
        // adding to it.
        assertTrue(!texts(help).contains("如何充值钻石？"));
        // Cancel clears the search before the category icon is tapped.
        tapText(help, "取消");

        // iv1 opens a category page with its own list of questions.
        Activity common = openFrom(help, R.id.iv1);
        assertTrue(texts(common).toString(), texts(common).containsAll(java.util.Arrays.asList("常见问题", "账号被封禁怎么办？")));
    }

    @Test
    public void friendsAndSystemAndPlatformMessages() throws Exception {
        login(WOMAN);
        Activity friends = open(new Intent(RuntimeEnvironment.getApplication(), FriendsActivity.class));
        assertTrue(texts(friends).toString(), texts(friends).containsAll(java.util.Arrays.asList("好友", "阿明")));

        Activity system = open(new Intent(RuntimeEnvironment.getApplication(), SystemMessageActivity.class));
        assertTrue(texts(system).toString(), texts(system).containsAll(java.util.Arrays.asList("系统消息", "欢迎加入")));
        tapText(system, "查看详情");
        // The detail page is built from the intent that the system message tap started.
        Activity details = open(AppHost.awaitNextActivity(3000));
        assertTrue(texts(details).toString(), texts(details).containsAll(java.util.Arrays.asList("消息详情", "欢迎来到这里，祝你交友愉快！")));

        Activity platform = open(new Intent(RuntimeEnvironment.getApplication(), TerraceListActivity.class));
        assertTrue(texts(platform).toString(), texts(platform).containsAll(java.util.Arrays.asList("平台活动", "五一活动", "活动期间充值可获额外奖励。")));
    }
}
