package com.torteren.secondmoveliveproject.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.MainActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** B5: the men's video wall with the TV-wall marquee; a tap on a woman runs the paid-call chain. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoHomeFragTest {
    @Rule
    public final HomeHost.Backend backend = new HomeHost.Backend();

    @Test
    public void videoWallShowsWomenAndTheTvWallAndATapEndsAtRechargeWithoutBalance() throws Exception {
        MainActivity main = HomeHost.main("13800000001");
        AppHost.tap(main, R.id.ll_special);
        AppHost.runFor(2000);
        AppHost.shot(main, "video_wall");
        List<String> texts = AppHost.visibleTexts(main);
        assertTrue(texts.toString(), texts.contains("晓晓") && texts.contains("40/分钟")
                && texts.contains(backend.server.store.table("tvWall").get(0).get("xiaoxi").getAsString()));

        AppHost.tap(HomeHost.rowWith(main, "晓晓"));
        AppHost.runFor(2000);
        assertNotNull("the recharge prompt shows", AppHost.dialogView(R.id.tv_diamand_num));
        assertNull("no call starts", AppHost.awaitNextActivity(300));
    }
}
