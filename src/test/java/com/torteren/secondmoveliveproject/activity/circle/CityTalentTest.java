/*
 * Covers the city-talent lifecycle in circle 1 as its owner. The release form is checked field by
 * field, a picture comes in through pick, and the new row is read back from the cityTalents table.
 * That same row object is then watched while the detail and edit screens change it and delete it.
 * A second test checks that the chat-talent tab lists the circle's other member.
 */
package com.torteren.secondmoveliveproject.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The owner publishes herself as a city talent, reads, edits and deletes it; members list as chat talents. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CityTalentTest extends CircleTestBase {

    @Test
    public void ownerPublishesEditsAndDeletesHerCityTalent() throws Exception {
        // me is later compared with the userId stored on the new talent.
        int me = login(WOMAN);
        CircleDetailActivity detail = detail(1);
        tap(detail, R.id.iv_send);
        tapText(detail, "发布城市达人");
        tapText(detail, "确定");
        CircleReleaseTravelActivity release = follow(CircleReleaseTravelActivity.class);
        // Releasing an empty form stops at the city, the first missing field.
        tap(release, R.id.tv_release);
        assertEquals("请设置坐标城市", toast());
        type(release, R.id.et_loc, "成都");
        type(release, R.id.et_guide, "美食向导");
        type(release, R.id.et_time, "工作日晚上");
        type(release, R.id.et_car, "地铁");
        type(release, R.id.et_speciality, "火锅");
        type(release, R.id.et_fee, "150");
        type(release, R.id.et_content, "带你找最地道的火锅");
        tap(release, R.id.tv_release);
        assertEquals("请选择图片", toast());
        // Tapping the first grid cell opens the picker; pick then delivers the file through the
        // picker's result callback.
        AppHost.tap(item(release, R.id.rv_img, 0).findViewById(R.id.iv_image));
        pick(image("hotpot"));
        AppHost.shot(release, "city_talent_release");
        tap(release, R.id.tv_release);
        // The table already holds one talent, so a size of two means the new one arrived; it is
        // the last row.
        until("the new talent", () -> server.store.table("cityTalents").size() == 2);

        List<JsonObject> talents = server.store.table("cityTalents");
        JsonObject talent = talents.get(talents.size() - 1);
        assertEquals("成都", talent.get("city").getAsString());
        assertEquals("1", talent.get("groupId").getAsString());
        assertEquals(String.valueOf(me), talent.get("userId").getAsString());
        until("the page to close", release::isFinishing);

        tapText(detail, "城市达人");
        tapText(detail, "带你找最地道的火锅");
        TravelDetailActivity shown = follow(TravelDetailActivity.class);
        AppHost.shot(shown, "city_talent_detail");
        assertTrue(AppHost.visibleTexts(shown).toString(), AppHost.visibleTexts(shown).containsAll(list("成都", "美食向导", "150", "编辑")));
        tap(shown, R.id.tv_edit);
        CircleReleaseTravelActivity edit = follow(CircleReleaseTravelActivity.class);
        type(edit, R.id.et_fee, "180");
        tap(edit, R.id.tv_release);
        // The wait reads the row object fetched before editing, so it relies on the store updating
        // that object in place.
        until("the edited price", () -> "180".equals(talent.get("guidePrice").getAsString()));

        // The detail page still lists the talent, so its text is tapped again to reach the edit
        // screen and its delete button.
        tapText(detail, "带你找最地道的火锅");
        tap(follow(TravelDetailActivity.class), R.id.tv_edit);
        CircleReleaseTravelActivity again = follow(CircleReleaseTravelActivity.class);
        tap(again, R.id.tv_del);
        // After deleting, no row carries the talent's id.
        assertNull(row("cityTalents", "id", talent.get("id").getAsInt()));
    }

    @Test
    public void chatTalentTabListsTheOtherMembers() throws Exception {
        login(WOMAN);
        CircleDetailActivity detail = detail(1);
        tapText(detail, "聊天达人");
        assertTrue(AppHost.visibleTexts(detail).toString(), AppHost.visibleTexts(detail).contains("阿明"));
        // The viewer is not listed among the chat talents, so the one other member gives a single
        // row.
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) detail.findViewById(R.id.rv_circle)).getAdapter().getItemCount());
    }
}
