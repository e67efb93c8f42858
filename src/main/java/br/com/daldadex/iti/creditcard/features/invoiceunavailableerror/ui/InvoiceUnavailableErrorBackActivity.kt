/*
 * Shows the error screen for an unavailable invoice and records a tracking event each time
 * onCreate runs, including when the activity is recreated, because savedInstanceState is not
 * checked. After that it sets accessibility roles and wires the three clickable elements. The
 * header back action and the secondary button both return through onBackPressed but record
 * different events. The primary button records its own event and starts the intent that
 * externalRoutes builds.
 */
package br.com.daldadex.iti.creditcard.features.invoiceunavailableerror.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.ui.BaseActivity
import br.com.daldadex.iti.creditcard.databinding.ActivityInvoiceUnavailableErrorBackBinding
import br.com.daldadex.iti.creditcard.features.invoiceunavailableerror.tracker.InvoiceUnavailableErrorTracker
import br.com.daldadex.iti.creditcard.routes.CreditCardExternalRoutes
import com.daldadex.iti.core.extensions.markAsButton
import com.daldadex.iti.core.extensions.markAsHeading
import com.elrerix.core.extensions.applyAccessibilityText
import org.koin.android.ext.android.inject

internal class InvoiceUnavailableErrorBackActivity : BaseActivity() {
    /**
     * The first read of binding inflates the layout and calls setContentView, so whichever call
     * touches it first puts the screen's content in place.
     */
    val binding: ActivityInvoiceUnavailableErrorBackBinding by lazy {
        ActivityInvoiceUnavailableErrorBackBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    private val externalRoutes: CreditCardExternalRoutes by inject()
    private val tracker: InvoiceUnavailableErrorTracker by inject()

    companion object {
        // The intent carries no extras, so the screen needs no input from its caller.
        fun createIntent(context: Context): Intent {
            return Intent(
                context,
                InvoiceUnavailableErrorBackActivity::class.java
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracker.trackBoletoError()

        // This runs before setupListeners, so its binding access is the one that inflates the
        // layout.
        setupAccessibility()
        setupListeners()
    }

    private fun setupAccessibility() = binding.apply {
        titleInvoiceUnavailableError.markAsHeading()
        textBodyInvoiceUnavailableError.applyAccessibilityText()
        textSubBodyInvoiceUnavailableError.applyAccessibilityText()
        fixedButton.secondaryButton.markAsButton()
        fixedButton.primaryButton.markAsButton()
    }

    private fun setupListeners() = binding.apply {
        // Back and close lead to the same navigation, and only their tracker events tell them
        // apart.
        navigationHeader.setOnBackClick { view ->
            handleBackClick(view)
        }

        fixedButton.primaryButton.setOnClickListener { view ->
            openChat(view)
        }

        fixedButton.secondaryButton.setOnClickListener { view ->
            handleCloseClick(view)
        }
    }

    private fun handleBackClick(view: View) {
        tracker.trackBackClick()
        onBackPressed()
    }

    private fun openChat(view: View) {
        tracker.trackBoletoViaChatClick()
        // The chat message string and the literal true are passed to getFlaggedIntent as given.
        // This activity is not finished, so it stays on the back stack under the started screen.
        externalRoutes.getFlaggedIntent(
            this,
            getString(R.string.invoice_unavailable_chat_message),
            true
        ).also {
            startActivity(it)
        }
    }

    private fun handleCloseClick(view: View) {
        tracker.trackPayOtherWayClick()
        onBackPressed()
    }
}
