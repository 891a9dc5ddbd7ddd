package app.transcode

import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLExt
import android.opengl.EGLSurface
import android.view.Surface

/** EGL display and GLES 2 context that draw into the encoder's input surface. */
class EglCore {
    private var display: EGLDisplay? = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
    private var context: EGLContext? = null
    private var config: EGLConfig? = null
    private var eglSurface: EGLSurface? = null
    private var window: Surface? = null

    init {
        val version = IntArray(2)
        if (display == null || display == EGL14.EGL_NO_DISPLAY ||
            !EGL14.eglInitialize(display, version, 0, version, 1)
        ) {
            error("Unable to initialize EGL")
        }
        val attributes = intArrayOf(
            EGL14.EGL_RED_SIZE, 8,
            EGL14.EGL_GREEN_SIZE, 8,
            EGL14.EGL_BLUE_SIZE, 8,
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
            EGL_RECORDABLE_ANDROID, 1,
            EGL14.EGL_NONE
        )
        val configs = arrayOfNulls<EGLConfig>(1)
        val count = IntArray(1)
        if (!EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, count, 0) || count[0] == 0) {
            error("No recordable EGL config")
        }
        config = configs[0]
        context = EGL14.eglCreateContext(
            display, config, EGL14.EGL_NO_CONTEXT,
            intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE), 0
        )
        if (context == null || context == EGL14.EGL_NO_CONTEXT) error("Unable to create EGL context")
    }

    /** Draws from now on into [surface] (the encoder's input), which this core releases later. */
    fun makeCurrent(surface: Surface?) {
        window = surface
        eglSurface = EGL14.eglCreateWindowSurface(display, config, surface, intArrayOf(EGL14.EGL_NONE), 0)
        if (eglSurface == null || eglSurface == EGL14.EGL_NO_SURFACE) error("Unable to create EGL window surface")
        if (!EGL14.eglMakeCurrent(display, eglSurface, eglSurface, context)) error("eglMakeCurrent failed")
    }

    /** Hands the drawn picture to the encoder, stamped with its presentation time. */
    fun swapBuffers(presentationUs: Long) {
        EGLExt.eglPresentationTimeANDROID(display, eglSurface, presentationUs * 1000)
        EGL14.eglSwapBuffers(display, eglSurface)
    }

    fun release() {
        val current = display ?: return
        display = null
        EGL14.eglMakeCurrent(current, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
        eglSurface?.let { EGL14.eglDestroySurface(current, it) }
        context?.let { EGL14.eglDestroyContext(current, it) }
        EGL14.eglReleaseThread()
        EGL14.eglTerminate(current)
        window?.release()
        eglSurface = null
        context = null
        window = null
    }

    private companion object {
        // EGLExt.EGL_RECORDABLE_ANDROID, which the SDK names only from API 26
        const val EGL_RECORDABLE_ANDROID = 0x3142
    }
}
