/*
 * Shows a static screen for a disabled feature: it inflates its layout, marks the title view as an
 * accessibility heading, and closes the activity when the close button is tapped.
 */
package br.com.daldadex.iti.paymentbarcode.presentation.disabledfeature

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.paymentbarcode.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyAccessibility

internal class PaymentBarcodeDisabledFeatureActivity : AppCompatActivity() {
    /**
     * Both views are looked up lazily on first use, so they must not be touched before
     * setContentView in onCreate has run.
     */
    private val closeButton: TextView by lazy { findViewById(R.id.btClose) }
    private val titleView: TextView by lazy { findViewById(R.id.fd_title) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_barcode_disabled_feature)

        setupAccessibility()
        bindCloseClick()
    }

    private fun bindCloseClick() {
        closeButton.setOnClickListener { finish() }
    }

    private fun setupAccessibility() {
        titleView.applyAccessibility(isTitle = true)
    }
}
