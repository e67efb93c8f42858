/*
 * Checks that a code typed into the QR code input dialog and confirmed is delivered once,
 * unchanged, to the fragment that showed the dialog, through InputQrCodeListener. A real activity
 * hosts a listener fragment, and the dialog is shown on that fragment's child manager. The main
 * looper is drained after showing and after clicking, so the view exists and any posted delivery
 * has run before the recorded codes are compared.
 */
package com.daldadex.iti.features.payment

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.daldadex.iti.features.payment.presentation.qrcode.InputQrCodeDialog
import com.daldadex.iti.features.payment.presentation.qrcode.InputQrCodeListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Typing a Pix QR code by hand: the payment part's input sheet hands the typed code to the screen
 * that opened it.
 */
@RunWith(RobolectricTestRunner::class)
class InputQrCodeDialogJobsTest {

    /**
     * Records every delivered code in arrival order, so the assertion also fails on a second call
     * or on no call at all.
     */
    class Host : Fragment(), InputQrCodeListener {
        val entered = mutableListOf<String>()
        override fun onCodeEntered(code: String) {
            entered += code
        }
    }

    @Test
    fun `the typed code reaches the screen that opened the sheet`() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = Host()
        activity.supportFragmentManager.beginTransaction().add(host, null).commitNow()
        val dialog = InputQrCodeDialog()
        // Using the host's child fragment manager makes the host the dialog's parent fragment,
        // which is where the typed code is expected to arrive.
        dialog.show(host.childFragmentManager, null)
        // Runs the pending show transaction; without it requireView() below would throw because
        // the dialog has no view yet.
        shadowOf(Looper.getMainLooper()).idle()

        val view = dialog.requireView()
        view.findViewById<EditText>(R.id.et_input_barcode).setText("00020126580014br.gov.bcb.pix")
        view.findViewById<Button>(R.id.btn_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("00020126580014br.gov.bcb.pix"), host.entered)
    }
}
