/*
 * Uploads a small temporary file through OssUtils to a local BackendServer and checks that the URL
 * given to the callback serves the same bytes. The test points BaseNetWorkAllApi.baseUrlIP at the
 * server and tearDown restores the address saved when the test object was built.
 */
package com.xinyue.a30seconds.utils.oss;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.backend.BackendServer;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Uploads go to the backend stand-in, which serves the file back at the returned URL. */
@RunWith(RobolectricTestRunner.class)
public class OssUtilsTest {
    private BackendServer server;
    private final String baseUrl = BaseNetWorkAllApi.baseUrlIP;

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        BaseNetWorkAllApi.baseUrlIP = baseUrl;
    }

    @Test
    public void uploadReturnsUrlServingTheSameBytes() throws Exception {
        server = BackendServer.start(0);
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        // The last byte, 0xff, lies outside ASCII, so the final comparison would also catch bytes
        // changed by a text conversion.
        byte[] bytes = {1, 2, 3, 4, 5, (byte) 0xff};
        File file = File.createTempFile("avatar", ".png");
        Files.write(file.toPath(), bytes);

        // An AtomicReference lets the callback, which may run on another thread, hand the URL to
        // the waiting loop.
        AtomicReference<String> url = new AtomicReference<>();
        OssUtils.Companion.getInstance().uploadByPath("image/", file.getPath(), new OssUtils.IOssCallBack() {
            @Override public void progress(int progress) { }
            @Override public void success(String u) { url.set(u); }
            // Failure writes a marker that ends the loop; the prefix check below then fails and
            // prints it.
            @Override public void failure() { url.set("failure"); }
        });
        // Waits at most 10 seconds, running the main looper each pass so callbacks posted to it
        // are delivered.
        long end = System.currentTimeMillis() + 10_000;
        while (url.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(url.get());
        // BackendServer.saveFile builds paths as files/, then the cleaned directory "image/", a
        // random hex name and the original extension, so the URL must sit under files/image/ and
        // end in .png.
        assertTrue(url.get(), url.get().startsWith(server.baseUrl() + "files/image/") && url.get().endsWith(".png"));
        // A separate OkHttpClient fetches the URL; BackendServer's file route returns the stored
        // bytes.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url.get()).build()).execute()) {
            assertArrayEquals(bytes, response.body().bytes());
        }
    }
}
