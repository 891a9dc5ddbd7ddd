package com.torteren.secondmoveliveproject.adnetwork

import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.torteren.backend.BackendServer
import com.torteren.secondmoveliveproject.R
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Shared by the ad tests: the backend stand-in on a free port, a host screen with the ad containers, waiting on the main looper. */
object AdTestSupport {
    fun startBackend(): BackendServer {
        val server = BackendServer.start(0)
        System.setProperty(NetworkClient.AD_URL_PROPERTY, server.baseUrl())
        return server
    }

    fun stopBackend(server: BackendServer) {
        System.clearProperty(NetworkClient.AD_URL_PROPERTY)
        server.shutdown()
    }

    /** A host screen like the splash: the front-ad container over the splash-ad container. */
    fun hostActivity(): Pair<AppCompatActivity, FrameLayout> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val root = FrameLayout(activity)
        val splash = FrameLayout(activity).apply { id = R.id.openAds }
        root.addView(splash)
        root.addView(FrameLayout(activity).apply { id = R.id.frontAdContainer })
        activity.setContentView(root)
        return activity to splash
    }

    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(what, condition())
    }

    /** Lets pending network answers come back for a while. */
    fun settle(millis: Long = 500) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
