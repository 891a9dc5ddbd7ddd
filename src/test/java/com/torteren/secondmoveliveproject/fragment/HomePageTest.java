/*
 * Checks that the home tab chooses its page by the logged-in user's sex and lists users of the
 * other sex, running one shared routine once for a woman and once for a man. The routine asserts
 * that a visible fragment of the expected class sits in the main shell, then waits for the other
 * user's nick and taps it. It then checks that the profile screen is requested with that user's
 * id.
 */
package com.torteren.secondmoveliveproject.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The home tab's user lists, the anchor page for women and the standard page for men. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomePageTest {
    @Rule
    public final HomeHost.Backend backend = new HomeHost.Backend();

    /** Logs in as phone, checks the home page's kind, and opens the profile of the other-sex user otherPhone from the list. */
    private void homeListsTheOtherSexAndOpensTheirProfile(String phone, Class<?> page, String otherPhone) throws Exception {
        MainActivity main = HomeHost.main(phone);
        AppHost.shot(main, "home_" + page.getSimpleName());
        // Checking isVisible as well as the class means a page that has been added but is not
        // shown does not pass.
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> page.isInstance(f) && f.isVisible()));
        JsonObject other = backend.server.store.userByPhone(otherPhone);
        HomeHost.awaitTexts(main, other.get("nick").getAsString());
        AppHost.tapText(main, other.get("nick").getAsString());
        Intent next = AppHost.awaitNextActivity(1000);
        assertEquals(PersonalDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The id travels as the string extra "userid", so the JSON id is compared as a string.
        assertEquals(other.get("id").getAsString(), next.getStringExtra("userid"));
    }

    @Test
    public void womenGetTheAnchorPageListingMen() throws Exception {
        homeListsTheOtherSexAndOpensTheirProfile("13800000002", HomePageAnchorFragment.class, "13800000004");
    }

    @Test
    public void menGetTheStandardPageListingWomen() throws Exception {
        homeListsTheOtherSexAndOpensTheirProfile("13800000001", HomePageOneFragment.class, "13800000003");
    }
}
