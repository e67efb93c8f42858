/*
 * Shows the error screen for a boleto that could not be generated and offers to request the boleto
 * through chat. Display is logged in onCreate, then accessibility roles and click handlers are set
 * on the bound views. Entering and leaving use opposite slide animations.
 */
package br.com.daldadex.iti.creditcard.features.invoiceunavailableerror.ui

import android.os.Bundle
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.ui.BaseActivity
import br.com.daldadex.iti.creditcard.databinding.ActivityInvoiceUnavailableErrorBinding
import br.com.daldadex.iti.creditcard.features.invoiceunavailableerror.tracker.InvoiceUnavailableErrorTracker
import br.com.daldadex.iti.creditcard.routes.CreditCardExternalRoutes
import com.daldadex.iti.core.extensions.setButtonForAccessibility
import com.daldadex.iti.core.extensions.setHeadingForAccessibility
import com.elrerix.core.extensions.setAccessibilityInfo
import org.koin.android.ext.android.inject

class InvoiceUnavailableErrorActivity : BaseActivity() {

    /**
     * The first read inflates the layout and sets it as content. setupAccessibility in onCreate
     * makes that first read, so the views exist before the listeners are attached.
     */
    val binding by lazy { ActivityInvoiceUnavailableErrorBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    private val externalRoutes: CreditCardExternalRoutes by inject()
    private val tracker: InvoiceUnavailableErrorTracker by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, so an activity recreated by the system logs the display again.
        tracker.trackBoletoError()
        setupAccessibility()
        setupClickListeners()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the chat screen also applies this slide.
        overridePendingTransition(
            R.anim.slide_in_top,
            R.anim.slide_out_bottom
        )
    }

    override fun onBackPressed() {
        // Called after super has handled the back press, so this slide replaces the default exit
        // animation.
        super.onBackPressed()
        overridePendingTransition(
            R.anim.slide_in_bottom,
            R.anim.slide_out_top
        )
    }

    private fun setupAccessibility() = binding.apply {
        titleInvoiceUnavailableError.setHeadingForAccessibility()
        textBodyInvoiceUnavailableError.setAccessibilityInfo()
        btnConfirmInvoiceUnavailableError.setButtonForAccessibility()
    }

    private fun setupClickListeners() = binding.apply {
        // The header icon reuses the back path and gets the same exit animation.
        header.setSecondIconClick { onBackPressed() }
        btnConfirmInvoiceUnavailableError.setOnClickListener {
            // The tap is logged before the chat screen is started.
            tracker.trackBoletoViaChatClick()
            startActivity(
                externalRoutes.getFlaggedIntent(
                    this@InvoiceUnavailableErrorActivity,
                    getString(R.string.invoice_unavailable_chat_message),
                    true
                )
            )
        }
    }

    companion object
}
