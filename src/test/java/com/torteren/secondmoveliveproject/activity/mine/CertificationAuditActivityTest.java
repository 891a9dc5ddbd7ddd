package com.torteren.secondmoveliveproject.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The certification audit gate keeps a woman under review and lets her on once the review has passed. */
public class CertificationAuditActivityTest extends MineTestBase {

    @Test
    public void underReviewStaysAndAPassedReviewGoesOnToTheMainScreen() throws Exception {
        JsonObject woman = user(WOMAN);
        woman.addProperty("isReal", 1);
        woman.addProperty("isConstraintRealNew", 1);
        login(WOMAN);
        // as the chat checks start it for a woman whose review is pending
        Activity audit = open(new Intent(RuntimeEnvironment.getApplication(), CertificationAuditActivity.class));
        assertEquals("审核中,请添加客服进行审核", toast());
        assertTrue(texts(audit).toString(), texts(audit).contains("10002"));
        // the profile names no service account: copying one copies nothing
        tapRow(audit, R.id.tv_copy_q);
        assertEquals("审核中,请添加客服进行审核", toast());

        woman.addProperty("isReal", 2);
        tapRow(audit, R.id.tv_confirm);
        Intent next = AppHost.awaitNextActivity(3000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(audit.isFinishing());
    }
}
