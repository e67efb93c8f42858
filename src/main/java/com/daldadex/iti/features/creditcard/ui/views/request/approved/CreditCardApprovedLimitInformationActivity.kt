/*
 * Shows the approved limit information, and either button sends the customer's choice to the view
 * model and moves on to the credit card home. Both buttons share setupCreditCard and differ only
 * in the flag they pass: enable passes true, not now passes false.
 */
package com.daldadex.iti.features.creditcard.ui.views.request.approved

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.markAsHeading
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.presentation.viewmodels.request.approved.CreditCardApprovedLimitInformationViewModel
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRoutes
import javax.inject.Inject

/**
 * Explains the approved limit. The customer turns the card on (or leaves it off) through the view
 * model, then goes to the card's home.
 */
class CreditCardApprovedLimitInformationActivity :
    BaseCoreActivity(R.layout.activity_creditcard_approved_limit_information, true) {

    @Inject
    lateinit var tracker: CreditCardAdobeTracker

    @Inject
    lateinit var router: ModularizationRouter

    @Inject
    lateinit var viewModel: CreditCardApprovedLimitInformationViewModel

    @Inject
    lateinit var creditCardRoutes: CreditCardRoutes

    private val title by lazy { findViewById<TextView>(R.id.tvApprovedLimitInformationTitle) }
    private val btnEnable by lazy { findViewById<Button>(R.id.btnApprovedLimitInformationEnable) }
    private val btnNotNow by lazy { findViewById<Button>(R.id.btnApprovedLimitInformationNotNow) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title.markAsHeading()
        btnEnable.setOnClickListener { setupCreditCard(true) }
        btnNotNow.setOnClickListener { setupCreditCard(false) }
    }

    /**
     * No state from the view model is observed here. The home screen is started and this activity
     * finished right after the call, whatever the setup's outcome turns out to be.
     */
    private fun setupCreditCard(enable: Boolean) {
        viewModel.setupCreditCard(enable)
        startActivity(creditCardRoutes.intentHome())
        finish()
    }
}
