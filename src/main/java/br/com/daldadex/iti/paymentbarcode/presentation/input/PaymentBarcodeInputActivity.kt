/*
 * Takes a typed barcode, keeps only its digits and checks it with BarcodeUtil. A valid code goes
 * to navigation as a typed entry, and an invalid one marks the field with an error.
 */
package br.com.daldadex.iti.paymentbarcode.presentation.input

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.paymentbarcode.R
import br.com.daldadex.iti.paymentbarcode.di.PaymentBarcodeKoinComponent
import br.com.daldadex.iti.paymentbarcode.navigate.NavigatePaymentBarcodeInternal
import br.com.daldadex.iti.paymentbarcode.utils.BarcodeUtil
import org.koin.android.ext.android.inject

/** The typed barcode: a valid payment code goes on to the slip's details. */
internal class PaymentBarcodeInputActivity : AppCompatActivity(), PaymentBarcodeKoinComponent {

    private val navigate: NavigatePaymentBarcodeInternal by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_barcode_input)
        val barcodeEditText = findViewById<EditText>(R.id.barcodeEditText)
        // Prefills only on first creation; on recreation the field restores the user's own text.
        if (savedInstanceState == null) barcodeEditText.setText(intent.getStringExtra("KEY_BARCODE"))
        findViewById<Button>(R.id.continueButton).setOnClickListener {
            // Spaces, dots and any other non-digits are dropped, so "1234 5678.9" becomes
            // "123456789".
            val barcode = barcodeEditText.text.toString().filter(Char::isDigit)
            if (with(BarcodeUtil) { barcode.isValidPaymentCode() }) {
                navigate.navigateToBarcodeNumber(this, barcode, TYPED_BARCODE, TYPED_ORIGIN)
            } else {
                barcodeEditText.error = getString(R.string.payment_barcode_check_and_try_again)
            }
        }
    }

    /**
     * Passed with every typed code as its input type and origin.
     */
    private companion object {
        const val TYPED_BARCODE = 1
        const val TYPED_ORIGIN = "typed-billpayment"
    }
}
