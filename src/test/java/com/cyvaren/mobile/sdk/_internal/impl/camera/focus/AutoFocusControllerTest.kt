/*
 * Feeds AutoFocusController surface changes through a recording bus, then answers the last focus
 * request it posted. This confirms that a focus result still posts a new request after the surface
 * was lost and restored.
 */
package com.cyvaren.mobile.sdk._internal.impl.camera.focus

import com.cyvaren.mobile.sdk._internal.IBus
import com.cyvaren.mobile.sdk._internal.impl.event.CameraSourceStateEvent
import com.cyvaren.mobile.sdk._internal.impl.event.SurfaceChangedEvent
import org.junit.Assert.assertTrue
import org.junit.Test

/** Continuous autofocus: each focus result asks for focus again. */
class AutoFocusControllerTest {

    @Test
    fun `keeps focusing after the surface was lost and came back`() {
        val posted = mutableListOf<Any>()
        // Only post matters here, so the recording bus ignores register and unregister.
        val controller = AutoFocusController(object : IBus {
            override fun register(subscriber: Any) {}
            override fun unregister(subscriber: Any) {}
            override fun post(event: Any) { posted += event }
        })

        controller.onSurfaceChanged(SurfaceChangedEvent(false, null))
        controller.onSurfaceChanged(SurfaceChangedEvent(true, null))
        val request = posted.filterIsInstance<CameraSourceStateEvent>().last()
        // The list is cleared so that the assertion sees only what the focus result posts.
        posted.clear()
        request.cameraController.onFocusResult(true)

        assertTrue(posted.any { it is CameraSourceStateEvent })
    }
}
