/*
 * Drives the messages tab of the main shell, creating conversations by sending messages through
 * ImServer.sendC2C before or after entering with ChatFlow.enter. Unlike the other home tests, it
 * starts and stops the backend itself in setUp and tearDown instead of using the HomeHost.Backend
 * rule. Each test checks rows by their visible texts, opens a row and checks the chat intent's
 * extras. The greeting test also reads the conversation's group list to follow the peer into and
 * out of Accost_Group_List.
 */
package com.torteren.secondmoveliveproject.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.imsdk.v2.ImServer;
import com.tencent.imsdk.v2.V2TIMManager;
import com.torteren.backend.BackendServer;
import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatFlow;
import com.torteren.secondmoveliveproject.TXKit.chat.GroupChatActivity;
import com.torteren.secondmoveliveproject.TXKit.chat.GroupChatActivityTest;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.fragment.message.LinkmanChildFragment;
import com.torteren.secondmoveliveproject.fragment.message.MessageLinkmanFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.nio.charset.StandardCharsets;
import java.util.List;

/** The messages tab and its linkman lists; the greeting group MainActivity keeps for the one-key greeting page; the rows' names. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessageConversationFragmentTest {
    private BackendServer server;
    /**
     * Both URLs are read when the test object is built, before setUp starts the backend, and are
     * handed to stopBackend in tearDown.
     */
    private final String baseUrl = BaseNetWorkAllApi.baseUrlIP;
    private final String loadUrl = BaseNetWorkAllApi.app_load_url;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
    }

    @After
    public void tearDown() throws Exception {
        AppHost.stopBackend(server, baseUrl, loadUrl);
    }

    /**
     * Encodes custom as UTF-8 bytes into an IM custom message and sends it from one IM id to
     * another; the greeting test's JSON payload goes through here.
     */
    private static void send(String from, String to, String custom) {
        ImServer.sendC2C(from, to, V2TIMManager.getMessageManager().createCustomMessage(custom.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Returns the group names of the conversation with peer, as ChatFlow reads them for the user
     * who is logged in.
     */
    private static List<String> groupsOf(String peer) throws InterruptedException {
        return ChatFlow.conversation(peer).getConversationGroupList();
    }

    @Test
    public void messagesTabListsTheConversationWithItsLastMessageAndOpensTheChat() throws Exception {
        // The nanoTime suffix makes the text unique, so the assertions match only the message this
        // test sent.
        String hi = "你好，认识一下吧 " + System.nanoTime();
        // the woman's hi, as the backend sends it for her
        ImServer.sendC2C("10002", "10001", V2TIMManager.getMessageManager().createTextMessage(hi));
        MainActivity main = ChatFlow.enter("13800000001");
        AppHost.tap(main, R.id.ll_tab3);
        // This test uses fixed waits and then reads the screen once, rather than polling for
        // texts.
        AppHost.runFor(1000);
        AppHost.shot(main, "messages_tab");
        List<String> shown = AppHost.visibleTexts(main);
        assertTrue(shown.toString(), shown.contains("小雪"));
        assertTrue(shown.toString(), shown.contains(hi));

        AppHost.tapText(main, hi);
        Intent chat = AppHost.awaitNextActivity(2000);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // chatId is the sender's IM id, the other side of the conversation from the logged-in man.
        assertEquals("10002", chat.getStringExtra("chatId"));

        // The unreplied filter must still list her message, because he has not answered it.
        AppHost.tapText(main, "未回复");
        AppHost.runFor(500);
        assertTrue(AppHost.visibleTexts(main).toString(), AppHost.visibleTexts(main).contains(hi));
    }

    @Test
    public void rowsShowTheSeedUsersAndTheGroupsNamesAndOpenTheGroupByItsName() throws Exception {
        // 小美 (10003) has never logged in: the backend imported her at start
        ImServer.sendC2C("10003", "10001", V2TIMManager.getMessageManager().createTextMessage("在吗"));
        MainActivity main = ChatFlow.enter("13800000001");
        // Entering the group chat and sending "大家好" gives the group a conversation, so the
        // messages tab has a group row to list.
        GroupChatActivity group = GroupChatActivityTest.enterGroupChat();
        AppHost.shown(GroupChatActivityTest.input(group.getWindow().getDecorView())).setText("大家好");
        AppHost.tapText(group, "发送");
        ChatFlow.backTo(main);
        AppHost.tap(main, R.id.ll_tab3);
        AppHost.runFor(1000);
        List<String> shown = AppHost.visibleTexts(main);
        // The row for the user who never logged in must show her seed nick, and the group row must
        // show the group's name.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("小美", "小雪的店铺")));

        AppHost.tapText(main, "小雪的店铺");
        Intent chat = AppHost.awaitNextActivity(2000);
        assertEquals(GroupChatActivity.class.getName(), chat.getComponent().getClassName());
        // The group chat is requested with the group's name in the chatName extra.
        assertEquals("小雪的店铺", chat.getStringExtra("chatName"));
    }

    @Test
    public void linkmanListsComeFromTheBackendAndOpenTheChat() throws Exception {
        // the seed has 阿明 (10001) following 小雪 (10002)
        MainActivity main = ChatFlow.enter("13800000001");
        // Dialogs over the main shell are closed before the linkman page is put into its page
        // area.
        ChatFlow.closeDialogs();
        // nothing in the app hosts the linkman lists; they stand in the main shell's page area here
        MessageLinkmanFragment linkman = new MessageLinkmanFragment();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.container, linkman).commitNow();
        AppHost.runFor(1500);
        // the lists belong to the linkman page, and its view rebuilt holds its two lists again
        main.getSupportFragmentManager().beginTransaction().detach(linkman).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(linkman).commitNow();
        AppHost.runFor(1500);
        // The pager must again hold two lists, and no LinkmanChildFragment may sit in the
        // activity's own fragment manager.
        assertEquals(2, ((ViewPager2) linkman.requireView().findViewById(R.id.vp)).getAdapter().getItemCount());
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            assertFalse(fragment instanceof LinkmanChildFragment);
        }
        assertTrue(AppHost.visibleTexts(main).toString(), AppHost.visibleTexts(main).contains("小雪"));
        AppHost.tapText(main, "小雪");
        Intent chat = AppHost.awaitNextActivity(2000);
        // Tapping the followed user's row must open a chat whose chatId is her IM id.
        assertEquals("10002", chat.getStringExtra("chatId"));
    }

    @Test
    public void greetingsGroupHoldsThePeerUntilHeAnswers() throws Exception {
        // Logs in as the woman, so the conversation read through groupsOf is hers with 10001.
        MainActivity main = ChatFlow.enter("13800000002");
        AppHost.tap(main, R.id.ll_tab3);
        // her one-key greeting, sent for her by the backend
        send("10002", "10001", "{\"businessID\":\"Custom_Conversation_Message\",\"ids\":\"1\",\"text\":\"打个招呼\"}");
        AppHost.runFor(800);
        // After the greeting arrives, the test expects her conversation with him in
        // Accost_Group_List, and the 一键搭讪 page to list him.
        assertTrue(groupsOf("10001").contains("Accost_Group_List"));
        AppHost.tapText(main, "一键搭讪");
        AppHost.runFor(500);
        assertTrue(AppHost.visibleTexts(main).toString(), AppHost.visibleTexts(main).contains("阿明"));

        // His text reply must take the conversation out of Accost_Group_List.
        ImServer.sendC2C("10001", "10002", V2TIMManager.getMessageManager().createTextMessage("你好"));
        AppHost.runFor(800);
        assertFalse(groupsOf("10001").contains("Accost_Group_List"));
        // his answer shows in the new-message notice, which goes after 3 s; he has left the greeting list
        assertTrue(AppHost.visibleTexts(main).toString(), AppHost.visibleTexts(main).contains("你好"));
        // ChatFlow.pause runs three times, counted in seconds, so the 3 s notice has gone before
        // the final check that his name is no longer shown.
        for (int second = 0; second < 3; second++) {
            ChatFlow.pause();
        }
        assertFalse(AppHost.visibleTexts(main).toString(), AppHost.visibleTexts(main).contains("阿明"));
    }
}
