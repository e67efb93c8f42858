/*
 * Shows the receipt by placing its fragment in the container.
 */
package br.com.daldadex.iti.paymentbarcode.presentation.receipt

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.paymentbarcode.R

/** Hosts the receipt; the fragment reads the receipt from this activity's intent (KEY_RECEIPT). */
internal class PaymentBarcodeReceiptActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_barcode_receipt)
        // Adds the fragment only on first creation, because the fragment manager restores it after
        // recreation; commitNow adds it before onCreate returns.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.receiptContainer, PaymentBarcodeReceiptFragment())
                .commitNow()
        }
    }
}
