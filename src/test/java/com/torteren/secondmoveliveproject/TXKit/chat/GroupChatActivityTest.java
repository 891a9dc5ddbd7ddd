package com.torteren.secondmoveliveproject.TXKit.chat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.qcloud.tuicore.TUICore;
import com.torteren.backend.BackendServer;
import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The group chat of a circle's group, as the circle lists open it for a member. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatActivityTest {
    private BackendServer server;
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

    /** Opens the main screen a login led to (it logs in to IM) and closes its start-up popups (youth mode, sign-in) as a user does. */
    public static void openMain(Intent main) throws Exception {
        Robolectric.buildActivity(MainActivity.class, main).setup();
        AppHost.runFor(1500);
        for (android.app.Dialog popup : ShadowDialog.getShownDialogs()) {
            popup.dismiss();
        }
    }

    /**
     * Opens the main screen a login led to, then group 501 the way CircleAdapter does for a member:
     * TUICore.startActivity("GroupChatActivity") with chatType 2, chatId and chatName.
     */
    public static GroupChatActivity openGroupChat(Intent main) throws Exception {
        openMain(main);
        TUICore.startActivity("GroupChatActivity", group501());
        Intent next = AppHost.awaitNextActivity(3000);
        GroupChatActivity chat = Robolectric.buildActivity(GroupChatActivity.class, next).setup().get();
        AppHost.runFor(500);
        return chat;
    }

    /** Opens group 501 as openGroupChat does, from the main screen ChatFlow.enter opened (ChatFlow closes it when another user enters). */
    public static GroupChatActivity enterGroupChat() throws Exception {
        TUICore.startActivity("GroupChatActivity", group501());
        return ChatFlow.start(GroupChatActivity.class);
    }

    private static Bundle group501() {
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", 2);
        bundle.putString("chatId", "501");
        bundle.putString("chatName", "小雪的店铺");
        return bundle;
    }

    /** The chat's text input. */
    public static EditText input(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = input(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aMemberSendsTextThatReachesTheOtherMembers() throws Exception {
        GroupChatActivity man = openGroupChat(AppHost.startAndLogin("13800000001"));
        AppHost.shown(input(man.getWindow().getDecorView())).setText("大家好，我是阿明");
        AppHost.tapText(man, "发送");
        AppHost.runFor(300);
        assertTrue(AppHost.visibleTexts(man).toString(), AppHost.visibleTexts(man).contains("大家好，我是阿明"));
        // his own message has no name over it
        assertFalse(AppHost.visibleTexts(man).toString(), AppHost.visibleTexts(man).contains("阿明"));

        GroupChatActivity woman = openGroupChat(AppHost.login("13800000002"));

        assertTrue(AppHost.visibleTexts(woman).toString(), AppHost.visibleTexts(woman).contains("大家好，我是阿明"));
        // the other members see who wrote it
        assertTrue(AppHost.visibleTexts(woman).toString(), AppHost.visibleTexts(woman).contains("阿明"));
    }
}
