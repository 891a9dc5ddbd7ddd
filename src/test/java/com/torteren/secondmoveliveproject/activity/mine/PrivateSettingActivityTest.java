/*
 * Checks the woman's privacy page round trip. Each tapped switch or choice is read back from her
 * stored user, and a second opening of the page shows the same states loaded from the backend. A
 * second test opens the feature-settings page directly after login, checks which rows a woman
 * gets, and checks that the privacy row leads to the privacy page.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.FunctionSetActivity;
import com.torteren.secondmoveliveproject.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Privacy settings are saved and read back; the feature-settings page shows the rows of the user's sex. */
public class PrivateSettingActivityTest extends MineTestBase {

    @Test
    public void privacySettingsAreSavedAndReadBack() throws Exception {
        MainActivity main = mineTab(WOMAN);
        Activity privacy = openFrom(main, R.id.llPrivateSetting);
        assertTrue(texts(privacy).toString(), texts(privacy).containsAll(java.util.Arrays.asList("隐私设置", "隐身", "排行榜隐身")));

        tapRow(privacy, R.id.ivSwitch1);
        // The guard-me switch answers with a toast at once, showing the save request returned.
        assertEquals("成功", toast());
        tapRow(privacy, R.id.tvAreaSelect);
        tapText(privacy, "模糊");
        tapRow(privacy, R.id.iv_cloaking);
        tapRow(privacy, R.id.ll_fujingongneng);
        // The store is read after all four taps, so each field holds the last saved value; the
        // area choice 模糊 is stored as 2.
        JsonObject woman = user(WOMAN);
        assertEquals("1", woman.get("hiddenGuardMe").getAsString());
        assertEquals("2", woman.get("hiddenArea").getAsString());
        assertEquals(1, woman.get("isStealth").getAsInt());
        assertEquals(1, woman.get("anonymous").getAsInt());

        Activity again = openFrom(main, R.id.llPrivateSetting);
        assertTrue(texts(again).toString(), texts(again).contains("模糊"));
        ImageView guardMe = again.findViewById(R.id.ivSwitch1);
        // Switch state is checked by the drawable resource the image was created from, which is
        // the open-switch drawable for both switches.
        assertEquals(R.drawable.mine_switch_open, shadowOf(guardMe.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.mine_switch_open, shadowOf(((ImageView) again.findViewById(R.id.iv_FJswitch)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void featureSettingsShowTheRowsOfHerSex() throws Exception {
        login(WOMAN);
        // Opened by Intent rather than through the mine tab, because login alone leaves no main
        // screen running.
        Activity settings = open(new Intent(RuntimeEnvironment.getApplication(), FunctionSetActivity.class));
        assertTrue(texts(settings).toString(), texts(settings).containsAll(java.util.Arrays.asList("功能设置", "隐私设置", "收费设置", "未认证")));
        assertFalse(texts(settings).contains("AI聊天设置"));

        tapText(settings, "隐私设置");
        Intent next = AppHost.awaitNextActivity(3000);
        assertEquals(PrivateSettingActivity.class.getName(), next.getComponent().getClassName());
    }
}
