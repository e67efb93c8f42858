/*
 * Drives AutoTorchController through its bus-event handlers in the order a session would deliver
 * them, recording every flash mode it sets on the camera. It checks that turning auto torch off
 * stops a dark frame from lighting the torch.
 */
package com.cyvaren.mobile.sdk._internal.impl.camera

import com.cyvaren.kmc.kui.uicontrols.data.Flash
import com.cyvaren.mobile.sdk._internal.camera.CameraDevice2
import com.cyvaren.mobile.sdk._internal.impl.EventBus
import com.cyvaren.mobile.sdk._internal.impl.event.CameraReadyBusEvent
import com.cyvaren.mobile.sdk._internal.impl.event.FlashModeBusEvent
import com.cyvaren.mobile.sdk._internal.impl.event.PreviewImageReadyBusEvent
import com.cyvaren.mobile.sdk.luminance.LuminanceCalculator
import org.junit.Assert.assertEquals
import org.junit.Test

/** The torch turns on in a dark preview only while auto torch is the flash mode. */
class AutoTorchControllerTest {

    @Test
    fun `leaves the torch off in a dark preview once auto torch is switched off`() {
        val flashes = mutableListOf<Flash>()
        val controller = AutoTorchController(EventBus(), LuminanceCalculator(), 100, 0)
        controller.onCameraReady(CameraReadyBusEvent(object : CameraDevice2() {
            override fun setFlash(flash: Flash) { flashes += flash }
        }))

        controller.onFlashEvent(FlashModeBusEvent(Flash.AUTOTORCH))
        controller.onFlashEvent(FlashModeBusEvent(Flash.OFF))
        // Four zero bytes make a 2 by 2 frame, the darkest possible preview.
        controller.onPreviewImageReady(PreviewImageReadyBusEvent(ByteArray(4), 2, 2, 0))

        // The list must be empty, so neither the dark frame nor the OFF event may reach setFlash.
        assertEquals(emptyList<Flash>(), flashes)
    }
}
