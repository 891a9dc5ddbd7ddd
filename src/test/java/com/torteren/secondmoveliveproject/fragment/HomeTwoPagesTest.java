/*
 * Covers the followed list reached from the 我的 tab, plus pages the test shows full screen through
 * HomeHost.host in a bare AppCompatActivity: nearby people and dynamics, the ranking and the DR
 * dynamic pager. setUp logs in as MAN before each test so those hosted pages have a session. The
 * tests change the backend store (follows, coordinates) before building any screen so the first
 * load sees the change. Order on screen is checked by comparing indexOf in the visible-text list,
 * which carries the whole list as the failure message.
 */
package com.torteren.secondmoveliveproject.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torteren.backend.BackendServer;
import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.FollowersAndFansActivity;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.fragment.homeTwo.NearDynamicFragment;
import com.torteren.secondmoveliveproject.fragment.homeTwo.NearbyFragment;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Followed users (我的 → 关注), nearby people and dynamics, ranking, DR dynamic pager (pages no first-commit screen hosts). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTwoPagesTest {
    private static final String MAN = "13800000001";
    @Rule
    public final HomeHost.Backend backend = new HomeHost.Backend();
    /**
     * Copied from the rule in setUp, because the rule makes a new server before each test.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = backend.server;
        // Logging in without opening the main shell is enough for the pages hosted outside it; the
        // followed test opens the shell itself.
        AppHost.login(MAN);
    }

    @Test
    public void followedListShowsWhomIFollowAndUnfollowRemovesThem() throws Exception {
        JsonObject me = server.store.userByPhone(MAN);
        JsonObject her = server.store.userByPhone("13800000003");
        // he follows her alone; 小雪 follows him (the seed's follows)
        server.store.table("follows").removeIf(f -> f.get("userid").equals(me.get("id")));
        // Removing his seeded follows first and adding only this one makes his following count
        // exactly 1.
        JsonObject follow = new JsonObject();
        follow.add("userid", me.get("id"));
        follow.add("touserid", her.get("id"));
        server.store.table("follows").add(follow);

        // 我的 counts the follows; 关注 opens the followed list
        MainActivity main = HomeHost.main(MAN);
        AppHost.tap(main, R.id.ll_tab4);
        TextView following = main.findViewById(R.id.tv_guanzhuNum);
        // The count is read only once it becomes "1", since it fills in after the tab opens; the
        // fans count is then expected to be 1 from the seed's single follower.
        HomeHost.await("the counts", () -> "1".contentEquals(following.getText()));
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_fensiNum)).getText().toString());
        AppHost.tap(main, R.id.rl_guanzhu);
        // The followers page is built from the intent the 关注 tap requested.
        Activity host = Robolectric.buildActivity(FollowersAndFansActivity.class, AppHost.awaitNextActivity(1000)).setup().get();
        HomeHost.awaitTexts(host, "我的关注", her.get("nick").getAsString());
        AppHost.shot(host, "attention");
        AppHost.tapText(host, "取消关注");
        // JsonObject equality compares members, so contains finds the stored follow row by
        // content; the row being gone shows the unfollow reached the server before the screen
        // check.
        HomeHost.await("the unfollow", () -> !server.store.table("follows").contains(follow));
        HomeHost.await(host.getWindow().getDecorView(), "her row to go", () -> !AppHost.visibleTexts(host).contains(her.get("nick").getAsString()));
    }

    @Test
    public void nearbyListsTheNearestFirstAndOpensTheirProfile() throws Exception {
        JsonObject me = server.store.userByPhone(MAN);
        // Coordinates on his record let the nearby page order by distance, with 晓晓 expected ahead
        // of 小美.
        me.addProperty("lon", "121.46");
        me.addProperty("lat", "31.22");

        Activity host = HomeHost.host(new NearbyFragment());
        AppHost.shot(host, "nearby");
        List<String> texts = HomeHost.awaitTexts(host, "晓晓", "小美");
        assertTrue(texts.toString(), texts.indexOf("晓晓") < texts.indexOf("小美"));
        AppHost.tapText(host, "晓晓");
        Intent next = AppHost.awaitNextActivity(1000);
        assertEquals(PersonalDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The tapped 晓晓 row must open the profile of the seed user with phone 13800000005.
        assertEquals(server.store.userByPhone("13800000005").get("id").getAsString(), next.getStringExtra("userid"));

        // A second bare activity hosts the nearby dynamics, where the seaside post is expected
        // above the sunset post.
        Activity dynamics = HomeHost.host(new NearDynamicFragment());
        texts = HomeHost.awaitTexts(dynamics, "周末去看海，有人一起吗", "今天的晚霞好美");
        assertTrue(texts.toString(), texts.indexOf("周末去看海，有人一起吗") < texts.indexOf("今天的晚霞好美"));
    }

    @Test
    public void rankingAndDrDynamicPagesShowTheirLists() throws Exception {
        // The page comes from its factory with these arguments; the daily board label must show,
        // with 晓晓 ranked above 小美.
        Activity rank = HomeHost.host(RankDtaeFragment.newInstance("", "1"));
        AppHost.shot(rank, "rank");
        List<String> texts = HomeHost.awaitTexts(rank, "日榜", "晓晓", "小美");
        assertTrue(texts.toString(), texts.indexOf("晓晓") < texts.indexOf("小美"));

        Activity dr = HomeHost.host(new DRDynamicViewPager2Fragment());
        HomeHost.awaitTexts(dr, "今天的晚霞好美");
        // The wait after choosing 收费 passes only when the paid post is shown and the free post has
        // gone, so a list that has not refreshed yet fails.
        AppHost.tapText(dr, "收费");
        HomeHost.await("the paid dynamics only", () -> AppHost.visibleTexts(dr).contains("周末去看海，有人一起吗")
                && !AppHost.visibleTexts(dr).contains("今天的晚霞好美"));
    }
}
