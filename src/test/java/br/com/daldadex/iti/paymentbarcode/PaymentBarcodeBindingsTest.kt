/*
 * Inflates both barcode layouts through their generated view bindings. It checks that the bound
 * root is the container view and that the description field sits two levels under its text input
 * layout.
 */
package br.com.daldadex.iti.paymentbarcode

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.paymentbarcode.databinding.ActivityPaymentBarcodeDetailsBinding
import br.com.daldadex.iti.paymentbarcode.databinding.ActivityPaymentBarcodeInputBinding
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The typed-code and details layouts carry every view their first-commit bindings look up. */
@RunWith(RobolectricTestRunner::class)
class PaymentBarcodeBindingsTest {

    /**
     * Taken from a created, started and resumed activity, so inflation uses an activity context.
     */
    private val inflater: LayoutInflater =
        LayoutInflater.from(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())

    @Test
    fun `the input and details bindings bind their layouts`() {
        val input = ActivityPaymentBarcodeInputBinding.inflate(inflater)
        assertSame(input.root, input.rootContainer)
        // Setting text confirms that the bound view is an editable text field.
        input.barcodeEditText.setText("23790")

        val details = ActivityPaymentBarcodeDetailsBinding.inflate(inflater)
        assertSame(details.root, details.rootContainer)
        assertSame(details.etBarcodeDescription.parent.parent, details.tilBarcodeDescription)
    }
}
