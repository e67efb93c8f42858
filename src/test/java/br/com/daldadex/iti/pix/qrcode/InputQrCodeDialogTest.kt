/*
 * Shows InputQrCodeDialog over a bare activity with a prefilled code, then checks tracking,
 * clearing, confirming and dismissal. A counting lambda stands as the tracker and the listener
 * collects each confirmed code, so the assertions read what the dialog handed out.
 */
package br.com.daldadex.iti.pix.qrcode

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.pix.qrcode.presentation.customviews.InputQrCodeDialog
import br.com.daldadex.iti.pix.qrcode.tracker.PixQrCodeTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class InputQrCodeDialogTest {

    @Test
    fun `the typed code reaches the listener, and an emptied field cannot be confirmed`() {
        // A plain AppCompatActivity supplies the fragment manager that the dialog is shown on.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var tracked = 0
        val entered = mutableListOf<String>()

        val dialog = InputQrCodeDialog(PixQrCodeTracker { tracked++ })
            .show(activity.supportFragmentManager, { entered += it }, "previous-code")
        // Showing a dialog fragment is posted to the main looper; idling runs that work so
        // requireView has a view to return.
        shadowOf(Looper.getMainLooper()).idle()
        val view = dialog.requireView()
        val input = view.findViewById<EditText>(R.id.et_input_barcode)
        val confirm = view.findViewById<Button>(R.id.btn_confirm)

        // One tracker call comes from showing the dialog, before any click.
        assertEquals(1, tracked)
        assertEquals("previous-code", input.text.toString())
        assertTrue(confirm.isEnabled)
        // Clearing the field disables confirm, so an empty code cannot be submitted.
        view.findViewById<TextView>(R.id.tv_clear_text).performClick()
        assertEquals("", input.text.toString())
        assertFalse(confirm.isEnabled)

        input.setText("00020126580014br.gov.bcb.pix")
        confirm.performClick()
        // Idling again lets the dismissal started by confirm finish before the dialog's state is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("00020126580014br.gov.bcb.pix"), entered)
        assertFalse(dialog.isAdded && dialog.dialog?.isShowing == true)
    }
}
