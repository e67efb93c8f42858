/*
 * Checks that ImageCaptureEventListenerImpl forwards capture events to the matching
 * DocumentCaptureCallbacks lambdas. Only three callbacks are supplied, and the test collects into
 * one list what each of them receives.
 */
package br.com.daldadex.iti.sdk.documentcapture

import android.graphics.Bitmap
import com.cyvaren.kmc.ken.engines.data.Image
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImageCaptureEventListenerImplTest {

    @Test
    fun `capture events reach the document capture callbacks`() {
        val received = mutableListOf<Any?>()
        // No callback is given for onPositiveClicked, so its call must add nothing, and the list
        // holds exactly three entries: null, the image and "button".
        val listener = ImageCaptureEventListenerImpl(DocumentCaptureCallbacks(
            onCameraInitializationFailed = { received += it },
            onSaveCapturedImage = { received += it },
            onShowButtonTakePicture = { received += "button" }
        ))
        // A 2x2 bitmap is enough to build an Image whose identity can be compared after
        // forwarding.
        val image = Image(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888))

        listener.onCameraInitializationFailed(null)
        listener.onSaveCapturedImage(image)
        listener.onShowButtonTakePicure()
        listener.onPositiveClicked()

        assertEquals(listOf(null, image, "button"), received)
    }
}
