/*
 * As the man, opens the authentication list and starts car authentication. The car form is
 * submitted first without photos, then with two picked files, and the test checks the stored
 * submission and the list's 审核中 state once the result returns. The real-name form, opened by
 * Intent, is submitted after each field is filled, to check the toast for the next missing field.
 */
package com.torteren.secondmoveliveproject.activity.mine.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.activity.mine.MineTestBase;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Authentications — a car authentication needs its two photos, uploads them and then lists as under review; the real-name form asks for each field. */
public class MyAuthenticationActivityTest extends MineTestBase {

    @Test
    public void carAuthenticationWithUploadedPhotosListsAsUnderReview() throws Exception {
        MainActivity main = mineTab(MAN);
        Activity auths = openFrom(main, R.id.ll_autony_shiming);
        assertTrue(texts(auths).toString(), texts(auths).containsAll(java.util.Arrays.asList("完善资料", "车辆认证", "去认证")));

        tapText(auths, "车辆认证");
        Intent carIntent = AppHost.awaitNextActivity(3000);
        Activity car = open(carIntent);
        ((EditText) car.findViewById(R.id.et_graduated_school)).setText("奥迪A4");
        // Submitting with only the brand typed stops at the first missing photo.
        tapRow(car, R.id.ll_sqjr);
        assertEquals("请上传行驶证正面照片", toast());

        // A small file in the app's cache is handed to both photo slots as the picker's result.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "licence.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        for (int id : new int[]{R.id.iv_certificate1, R.id.iv_certificate2}) {
            tapRow(car, id);
            // Each tap starts a picker for a result; the test answers it with the file's Uri and
            // waits for the upload to finish.
            Intent picker = shadowOf(car).getNextStartedActivityForResult().intent;
            shadowOf(car).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            AppHost.runFor(1500);
        }
        tapRow(car, R.id.ll_sqjr);
        AppHost.runFor(1000);
        assertTrue(car.isFinishing());
        JsonObject submitted = server.store.table("auths").get(0);
        assertEquals("CAR_AUTH", submitted.get("authNameEn").getAsString());
        assertEquals("奥迪A4", submitted.get("carBrand").getAsString());
        // The second image's address points at the backend's files area, so the picked file was
        // uploaded rather than sent as a local path.
        assertTrue(submitted.get("image2").getAsString().startsWith(server.baseUrl() + "files/"));

        // The list activity is given the car page's result by hand, since that page was built on
        // its own; the list then reloads and shows the pending review.
        shadowOf(auths).receiveResult(carIntent, Activity.RESULT_OK, null);
        AppHost.runFor(1500);
        assertTrue(texts(auths).toString(), texts(auths).contains("审核中"));
    }

    @Test
    public void realNameFormAsksForEachFieldBeforeSubmitting() throws Exception {
        login(MAN);
        Activity form = open(new Intent(RuntimeEnvironment.getApplication(), ReallyAuthActivity.class));
        tapRow(form, R.id.ll_verify);
        assertEquals("请输入姓名", toast());
        ((EditText) form.findViewById(R.id.et_name)).setText("王明");
        tapRow(form, R.id.ll_verify);
        assertEquals("请输入身份证号", toast());
        ((EditText) form.findViewById(R.id.et_number)).setText("110101199003070000");
        // With both fields set, the submit goes through, the form closes and a real-name row is
        // stored.
        tapRow(form, R.id.ll_verify);
        AppHost.runFor(1000);
        assertTrue(form.isFinishing());
        assertEquals("REAL_NAME_AUTH", server.store.table("auths").get(0).get("authNameEn").getAsString());
    }
}
