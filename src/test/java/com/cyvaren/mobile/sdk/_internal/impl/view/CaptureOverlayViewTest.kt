/*
 * Shows a captured frame with its message on CaptureOverlayView and redraws the view three times.
 * A recording accessibility helper then checks that the message was announced exactly once.
 */
package com.cyvaren.mobile.sdk._internal.impl.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.cyvaren.mobile.sdk._internal.capture.AccessibilityHelper
import com.cyvaren.mobile.sdk._internal.capture.CaptureMessage
import com.cyvaren.mobile.sdk._internal.view.OrientationHelper
import com.cyvaren.mobile.sdk._internal.view.OverlayPresenter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The overlay over the camera preview, with a captured frame and its message. */
@RunWith(RobolectricTestRunner::class)
class CaptureOverlayViewTest {

    @Test
    fun `announces the message of a capture once, not on every redraw`() {
        val announced = mutableListOf<String>()
        val view = CaptureOverlayView(RuntimeEnvironment.getApplication(), OverlayPresenter())
        // Members are set through the generated injector because the constructor takes only a
        // context and a presenter. This helper records each announcement.
        CaptureOverlayViewMembersInjector.injectAccessibility(view, object : AccessibilityHelper() {
            override fun announce(view: View, text: String) { announced += text }
        })
        CaptureOverlayViewMembersInjector.injectOrientationHelper(view, OrientationHelper())
        // The frame is 40 by 30, smaller than the 100 by 100 canvases drawn on below.
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)

        view.onFrameCaptured(bitmap, CaptureMessage().apply { message = "Hold steady" })
        // These are three full draws, so an announcement tied to drawing would leave three
        // entries.
        repeat(3) { view.draw(Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888))) }

        assertEquals(listOf("Hold steady"), announced)
    }
}
