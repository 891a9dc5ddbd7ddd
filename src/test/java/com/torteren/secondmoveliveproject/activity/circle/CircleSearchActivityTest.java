/*
 * Checks the number search on its own, using the HomeHost backend rule instead of the circle test
 * base. A blank query must start nothing. A user's number, read from the store, opens that user's
 * profile with the user id passed as an extra. A circle's number lists the circle, and tapping it
 * opens its detail page with the circle id as an extra.
 */
package com.torteren.secondmoveliveproject.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;

import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.fragment.HomeHost;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Search by number: a user's number opens their profile, a circle's number lists the circle, which opens its detail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CircleSearchActivityTest {
    /**
     * The rule gives each test a fresh backend, reached through backend.server.
     */
    @Rule
    public final HomeHost.Backend backend = new HomeHost.Backend();

    @Test
    public void searchOpensTheUserOrListsTheCircle() throws Exception {
        AppHost.login("13800000001");
        CircleSearchActivity search = Robolectric.buildActivity(CircleSearchActivity.class).setup().get();
        EditText content = AppHost.shown(search.findViewById(R.id.et_content));

        // a blank query asks nothing
        AppHost.tap(search, R.id.tv_search);
        // A blank query must not open any activity within 300 ms.
        assertNull(AppHost.awaitNextActivity(300));

        // The user's number is read from the store, so the test follows whatever number the seed
        // gives her.
        String her = backend.server.store.userByPhone("13800000003").get("usercode").getAsString();
        content.setText(her);
        AppHost.tap(search, R.id.tv_search);
        Intent profile = AppHost.awaitNextActivity(2000);
        assertEquals(PersonalDetailsActivity.class.getName(), profile.getComponent().getClassName());
        // The profile receives the user's id as a string extra named userid, not the searched
        // number.
        assertEquals(backend.server.store.userByPhone("13800000003").get("id").getAsString(), profile.getStringExtra("userid"));

        // 阿明 is a member of 小雪的旅行圈 (number 880001): it opens its detail
        content.setText("880001");
        AppHost.tap(search, R.id.tv_search);
        // The circle result arrives asynchronously, so the test waits for its name before tapping
        // it.
        HomeHost.awaitTexts(search, "小雪的旅行圈");
        AppHost.shot(search, "circle_search");
        AppHost.tapText(search, "小雪的旅行圈");
        Intent detail = AppHost.awaitNextActivity(1000);
        assertEquals(CircleDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail page receives the circle's id, "1", under circle_id.
        assertEquals("1", detail.getStringExtra("circle_id"));
    }
}
