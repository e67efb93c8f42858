/*
 * Paints the liveness racetrack of LivenessFeedbackView on a 1080 by 1920 bitmap canvas and feeds
 * the view a feedback result. Each test gets a new transaction activity, view and canvas. The view
 * reports feedback through UpdateView, which the tests record in updates. The view keeps the
 * canvas and paint it was last given. The second test checks that a view that was never given a
 * paint throws when asked to paint.
 */
package br.com.daldadex.sdk.auth_bio

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import br.com.daldadex.sdk.auth_bio.ui.LivenessFeedbackView
import br.com.daldadex.sdk.auth_bio.ui.biometry.UpdateView
import br.com.daldadex.sdk.auth_bio.ui.transaction.BiometryTransactionActivity
import com.aware.face_liveness.api.FaceLiveness
import com.aware.face_liveness.api.interfaces.FeedbackCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LivenessFeedbackViewTest {

    private val activity = Robolectric.buildActivity(BiometryTransactionActivity::class.java).setup().get()
    private val updates = mutableListOf<FaceLiveness.AutoFeedback>()
    private val view = LivenessFeedbackView(activity, object : UpdateView {
        override fun updateView(autoFeedback: FaceLiveness.AutoFeedback) {
            updates += autoFeedback
        }
    })
    private val canvas = Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888))

    @Test
    fun `the racetrack is painted over the capture canvas in the biometry background colour`() {
        // Alpha 192 is set on the paint passed in; the checks below read the paint back after
        // painting.
        view.setPaint(Paint().apply { alpha = 192 })

        view.paintRaceTrack(canvas, RectF(0f, 0f, 1080f, 1000f))

        // paintRaceTrack keeps the canvas it was given.
        assertSame(canvas, view.getCanvas())
        // Painting sets the paint's colour to the biometry background and its style to FILL.
        assertEquals(activity.getColor(R.color.background_biometry), view.getPaint()!!.color)
        assertEquals(Paint.Style.FILL, view.getPaint()!!.style)
    }

    @Test
    fun `a feedback stops at the hidden guide text before the screen is told, and a failed paint at the hidden operation name`() {
        // The canvas callback runs before the feedback, as it would during a capture.
        view.onCanvasUpdateCallback(canvas, RectF(0f, 0f, 1080f, 1000f), 1f)
        val result = FeedbackCallback.FeedbackResult().apply { feedback = FaceLiveness.AutoFeedback.FACE_TOO_FAR }

        assertThrows(ArrayIndexOutOfBoundsException::class.java) { view.onFeedbackResultCallback(result) }
        // The throw comes before updateView, so no feedback was recorded.
        assertTrue(updates.isEmpty())

        // A second view on which setPaint is never called.
        val unpainted = LivenessFeedbackView(activity, object : UpdateView {
            override fun updateView(autoFeedback: FaceLiveness.AutoFeedback) {}
        })
        // Painting without a paint throws ArrayIndexOutOfBoundsException.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { unpainted.paintRaceTrack(canvas, RectF(0f, 0f, 10f, 10f)) }
    }
}
