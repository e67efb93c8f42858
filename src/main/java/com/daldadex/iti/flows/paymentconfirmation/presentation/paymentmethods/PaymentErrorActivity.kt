/*
 * Shows a full-screen payment error in a GenericErrorView from the activity_payment_error layout,
 * with a primary and an alternative button. The primary button ends the screen with result code
 * 33. The alternative button ends it without setting a result, so the caller gets the default
 * canceled result and can tell the two choices apart. The close button is hidden, so these two
 * buttons are the only choices the view offers.
 */
package com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethods

import android.os.Bundle

import br.com.daldadex.iti.sdk.customviews.error.GenericErrorView

import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.flows.paymentconfirmation.R

internal class PaymentErrorActivity : BaseCoreActivity(
    layoutId = R.layout.activity_payment_error,
) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val errorView = findViewById<GenericErrorView>(R.id.genericErrorViewPayment)

        errorView.setup(
            drawable = R.drawable.ic_nao_encontrado,
            title = getString(R.string.payment_error_title),
            description = getString(R.string.payment_error_description),
            buttonText = getString(R.string.payment_error_button_principal),
            activity = this,
            currentActivityClass = PaymentMethodsActivity::class.java,
            showCloseButton = false,
            showButton = true,
            alternativeButtonText = getString(R.string.payment_error_button_alternative)
        )

        errorView.primaryButton.setOnClickListener {
            // 33 tells the caller to close the payment flow
            setResult(33)
            finish()
        }

        // The result is left unset here, which is what separates this choice from the primary
        // button for the caller.
        errorView.alternativeButton.setOnClickListener {
            finish()
        }

        // Replaces the default enter transition with a slide in from the bottom.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top)
    }

    companion object
}
