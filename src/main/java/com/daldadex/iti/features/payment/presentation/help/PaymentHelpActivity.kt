/*
 * Shows a payment help screen: a closable activity whose list comes from PaymentHelpInfo.all()
 * through PaymentInfoAdapter. The title is set up for accessibility, and tracking of the page load
 * runs only after the rest of the screen is set up.
 */
package com.daldadex.iti.features.payment.presentation.help

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.closeOnClick
import com.daldadex.iti.core.extensions.setupAccessibility
import com.daldadex.iti.features.payment.R
import com.daldadex.iti.features.payment.infractruture.PaymentHelpInfo
import com.daldadex.iti.flows.paymentconfirmation.PaymentAdobeTracker
import kotlinx.android.synthetic.main.activity_payment_help.*

internal class PaymentHelpActivity : BaseCoreActivity(R.layout.activity_payment_help),
    PaymentAdobeTracker {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before any view access because synthetic properties such as btClose and
        // rvPaymentHelp are looked up in the activity's content view.
        super.onCreate(savedInstanceState)
        setupCloseButton()
        setupTitleAccessibility()
        setupRecyclerView()
        trackPageLoaded()
    }

    private fun setupRecyclerView() {
        rvPaymentHelp.layoutManager = LinearLayoutManager(this)
        rvPaymentHelp.adapter = PaymentInfoAdapter(PaymentHelpInfo.all())
    }

    private fun setupCloseButton() {
        btClose.closeOnClick(this)
    }

    private fun setupTitleAccessibility() {
        tvPaymentHelpTitle.setupAccessibility(true)
    }
}
