/*
 * A two-button screen for an approved request. Continuing replaces this screen with the approved
 * limit information screen. Closing hands over to CreditCardRouter's hub without finishing here.
 */
package com.daldadex.iti.features.creditcard.ui.views.request.approved

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.markAsHeading
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRouter
import javax.inject.Inject

/**
 * The request was approved: continuing shows the approved limit's information, closing goes back
 * to the card's hub.
 */
class CreditCardRequestApprovedActivity : BaseCoreActivity(R.layout.activity_creditcard_request_approved, true) {

    @Inject
    lateinit var tracker: CreditCardAdobeTracker

    @Inject
    lateinit var router: ModularizationRouter

    private val title by lazy { findViewById<TextView>(R.id.tvRequestApprovedTitle) }
    private val btnContinue by lazy { findViewById<Button>(R.id.btnRequestApprovedContinue) }
    private val btnClose by lazy { findViewById<Button>(R.id.btnRequestApprovedClose) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title.markAsHeading()
        // Finishing after the start keeps this screen off the back stack, so going back from the
        // limit screen skips it.
        btnContinue.setOnClickListener {
            startActivity(Intent(this, CreditCardApprovedLimitInformationActivity::class.java))
            finish()
        }
        // This screen is not finished on close. Whether it stays on the stack depends on how
        // openCreditCardHub starts the hub.
        btnClose.setOnClickListener { CreditCardRouter.openCreditCardHub(this, router) }
    }
}
