/*
 * Keeps one app-wide WebSocket open, reconnects it after failures or closes, and hands parsed
 * messages to lifecycle-bound listeners on the main thread. connect creates the socket, and the
 * callbacks update the connecting and connected flags, start or stop the heartbeat and schedule
 * reconnects, ignoring any socket but the newest. The main-thread handler runs message delivery
 * and the heartbeat and reconnect timers. disconnect blocks reconnects and clears the URL, socket
 * and listeners.
 */
package com.galsabex.common.socket

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

object WebSocketManager {
    private val TAG = "webSocket消息"
    /** 心跳 */
    private const val HEARTBEAT_TIME = 30_000L
    /** 重连时间 */
    private const val RECONNECT_DELAY = 3_000L

    /** 主线程处理 */
    private val handler = Handler(Looper.getMainLooper())
    /** OkHttp */
    private val client by lazy {
        OkHttpClient.Builder()
            .pingInterval(20L, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
    }

    @Volatile
    private var webSocket: WebSocket? = null
    @Volatile
    private var connecting = false
    @Volatile
    private var connected = false
    /** 手动关闭标识 */
    private var manualClose = false
    /** 保存链接地址 */
    private var socketUrl: String? = null
    private var request: Request? = null

    /**
     * 连接
     */
    fun connect(url: String) {
        // Stored before the guard so that a pending reconnect uses the latest URL.
        socketUrl = url
        if (connected || connecting) return

        manualClose = false
        connecting = true

        request = Request.Builder().url(url).build()
        // Assigned under the same lock that isCurrent reads, so callbacks compare against the
        // newest socket.
        synchronized(this) { webSocket = client.newWebSocket(request!!, socketListener) }
    }

    private val socketListener = object : WebSocketListener() {

        override fun onOpen(webSocket: WebSocket, response: Response) {
            // Drops callbacks from a socket replaced by a newer connect or cleared by disconnect.
            if (!isCurrent(webSocket)) return
            this@WebSocketManager.webSocket = webSocket
            connected = true
            connecting = false
            startHeartbeat()
            Log.d(TAG, "===连接===")
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            Log.d(TAG, "webSocket数据：$text")
            handleMessage(text)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            if (!isCurrent(webSocket)) return
            connected = false
            connecting = false
            stopHeartbeat()
            reconnect()
            Log.d(TAG, "===连接失败===")

        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            // Answers the server's close with normal code 1000 so that onClosed follows.
            webSocket.close(1000, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            if (!isCurrent(webSocket)) return
            connected = false
            connecting = false
            stopHeartbeat()
            reconnect()
            Log.d(TAG, "===连接关闭===")
        }
    }

    private fun isCurrent(ws: WebSocket): Boolean = synchronized(this) { ws === webSocket }

    private fun handleMessage(text: String) {
        try {
            // Malformed JSON throws here and is only logged, so listeners get nothing for that
            // frame.
            val message = gson.fromJson(text, SocketMessage::class.java)
            handler.post {
                messageListeners.values.forEach { listener ->
                    listener.onMessage(message)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Keyed by owner, so each owner holds one listener and adding again replaces it.
     */
    internal val messageListeners = mutableMapOf<LifecycleOwner, SocketMessageListener>()
    /**
     * 添加监听
     */
    fun addMessageListener(
        lifecycleOwner: LifecycleOwner,
        listener: SocketMessageListener
    ) {
        messageListeners[lifecycleOwner] = listener

        // 监听生命周期，销毁自动删除
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                messageListeners.remove(owner)
                owner.lifecycle.removeObserver(this)
            }
        })
    }

    /**
     * 删除监听
     */
    fun removeMessageListener(lifecycleOwner: LifecycleOwner) {
        messageListeners.remove(lifecycleOwner)
    }

    // ==================== 心跳 ====================
    private fun startHeartbeat() {
        // Cancels a pending run first so that repeated opens never start two heartbeat chains.
        handler.removeCallbacks(heartbeatRunnable)
        handler.postDelayed(heartbeatRunnable, HEARTBEAT_TIME)
    }

    private fun stopHeartbeat() {
        handler.removeCallbacks(heartbeatRunnable)
    }

    private val heartbeatRunnable = object : Runnable {
        override fun run() {
            if (connected) {
                webSocket?.send("PING")
            }
            // Reschedules every 30 seconds even while disconnected, until stopHeartbeat or
            // disconnect cancels it.
            handler.postDelayed(this, HEARTBEAT_TIME)
        }
    }

    // ==================== 重连 ====================
    private fun reconnect() {
        if (manualClose) return

        handler.postDelayed({
            // The guard in connect makes this do nothing if a connection is open or in progress.
            socketUrl?.let { connect(it) }
        }, RECONNECT_DELAY)
    }

    // ==================== 发送消息 ====================
    fun send(message: String): Boolean {
        // False when no socket exists, otherwise OkHttp's result, which is false when the frame
        // cannot be queued.
        return webSocket?.send(message) ?: false
    }

    // ==================== 关闭 ====================
    fun disconnect() {
        // Set before closing so that a callback still seeing this socket schedules no reconnect.
        manualClose = true
        connected = false
        connecting = false

        stopHeartbeat()

        // Removes every pending post on the handler: the heartbeat, scheduled reconnects and
        // undelivered messages.
        handler.removeCallbacksAndMessages(null)

        webSocket?.close(1000, "logout")

        webSocket = null
        request = null
        socketUrl = null
        // Listeners are dropped too, so callers must register again after the next connect.
        messageListeners.clear()
    }

    // ==================== 状态 ====================
    val isConnected: Boolean
        get() = connected

    private val gson = Gson()

    interface SocketMessageListener {
        fun onMessage(message: SocketMessage)
    }
}
