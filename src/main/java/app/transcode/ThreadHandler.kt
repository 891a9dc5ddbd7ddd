package app.transcode

import android.os.Handler
import android.os.Looper

/**
 * Posts the transcoder's tasks to its thread. After postTaskAndQuit no further task is taken, so
 * no step can run after the cleanup task.
 */
class ThreadHandler(looper: Looper) {
    private val handler = Handler(looper)

    @Volatile
    private var quitting = false

    fun postTask(task: () -> Unit) {
        if (!quitting) handler.post(task)
    }

    fun postDelayed(task: Runnable, delayMs: Long) {
        if (!quitting) handler.postDelayed(task, delayMs)
    }

    /** Drops the pending tasks and posts [task] as the last one. */
    fun postTaskAndQuit(task: () -> Unit) {
        quitting = true
        handler.removeCallbacksAndMessages(null)
        handler.post(task)
    }

    /** Ends the thread's looper; tasks still queued are dropped. */
    fun quit() {
        handler.looper.quit()
    }
}
