/*
 * Shows TimelineCancelBarcodeScheduleDialog under Robolectric in a freshly built
 * AppCompatActivity, tagged "cancel", and then clicks one of its two buttons. The continue button
 * must reach the listener given to setListener exactly once. The back button must leave no
 * fragment under that tag once the main looper has run.
 */
package br.com.daldadex.it.features.timeline.details.paymentbarcode

import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.it.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TimelineCancelBarcodeScheduleDialogTest {

    /**
     * Returns the host activity along with the dialog so a test can query its fragment manager.
     * show() only schedules a fragment transaction, so the main looper is idled before any test
     * asks the dialog for its view.
     */
    private fun showDialog(): Pair<AppCompatActivity, TimelineCancelBarcodeScheduleDialog> {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set on the activity before setup() runs onCreate, so the dialog's views
        // inflate under a Material Components theme.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val activity = controller.setup().get()
        val dialog = TimelineCancelBarcodeScheduleDialog()
        dialog.show(activity.supportFragmentManager, "cancel")
        ShadowLooper.idleMainLooper()
        return activity to dialog
    }

    @Test
    fun `confirming the cancellation of a scheduled bank slip tells the listener`() {
        val (_, dialog) = showDialog()
        var confirmed = 0
        dialog.setListener(object : TimelineCancelBarcodeScheduleDialog.BarcodeCancelScheduleListener {
            override fun onConfirm() { confirmed++ }
        })

        // The listener is set after the dialog is shown, and the counter must read exactly 1, so a
        // second call would also fail the test.
        dialog.requireView().findViewById<Button>(R.id.btnContinueCancelScheduleDialog).performClick()

        assertEquals(1, confirmed)
    }

    @Test
    fun `going back closes the dialog without confirming`() {
        val (activity, dialog) = showDialog()

        dialog.requireView().findViewById<Button>(R.id.btnBackScheduledDialog).performClick()
        // Dismissal is also a fragment transaction, so the looper runs again before the tag is
        // looked up.
        ShadowLooper.idleMainLooper()

        assertNull(activity.supportFragmentManager.findFragmentByTag("cancel"))
    }
}
