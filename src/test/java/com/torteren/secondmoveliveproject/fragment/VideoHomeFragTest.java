/*
 * Opens the men's video wall in MainActivity through its ll_special tab and checks the women
 * listed, the price and the TV-wall text, then taps a woman and expects the recharge dialog
 * instead of a new page.
 */
package com.torteren.secondmoveliveproject.fragment;

import static org.junit.Assert.assertNull;

import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The men's video wall with the TV-wall marquee; a tap on a woman runs the paid-call chain. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoHomeFragTest {
    @Rule
    public final HomeHost.Backend backend = new HomeHost.Backend();

    @Test
    public void videoWallShowsWomenAndTheTvWallAndATapEndsAtRechargeWithoutBalance() throws Exception {
        MainActivity main = HomeHost.main("13800000001");
        AppHost.tap(main, R.id.ll_special);
        // The marquee text is read from the first tvWall row of the backend store rather than
        // written out, so the check follows the seed data.
        HomeHost.awaitTexts(main, "晓晓", "40/分钟", backend.server.store.table("tvWall").get(0).get("xiaoxi").getAsString());
        AppHost.shot(main, "video_wall");

        AppHost.tapText(main, "晓晓");
        // The recharge prompt is recognised by its diamond-count view, and a null from
        // awaitNextActivity(300) confirms that no call page started.
        HomeHost.await("the recharge prompt", () -> AppHost.dialogView(R.id.tv_diamand_num) != null);
        assertNull("no call starts", AppHost.awaitNextActivity(300));
    }
}
