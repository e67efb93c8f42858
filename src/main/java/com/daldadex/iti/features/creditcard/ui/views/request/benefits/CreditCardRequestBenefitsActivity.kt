/*
 * Offers two ways out of the benefits screen. Requesting replaces it with the credit profile flow
 * from the injected CreditProfileRoutes. Closing only finishes, which returns to whichever screen
 * opened it.
 */
package com.daldadex.iti.features.creditcard.ui.views.request.benefits

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.markAsHeading
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.ui.routers.CreditProfileRoutes
import javax.inject.Inject

/**
 * The card's benefits before the request; requesting starts the credit profile flow.
 */
class CreditCardRequestBenefitsActivity : BaseCoreActivity(R.layout.activity_creditcard_request_benefits, true) {

    @Inject
    lateinit var tracker: CreditCardAdobeTracker

    @Inject
    lateinit var router: ModularizationRouter

    @Inject
    lateinit var creditProfileRoutes: CreditProfileRoutes

    private val title by lazy { findViewById<TextView>(R.id.tvRequestBenefitsTitle) }
    private val btnRequest by lazy { findViewById<Button>(R.id.btnRequestBenefitsRequest) }
    private val btnClose by lazy { findViewById<Button>(R.id.btnRequestBenefitsClose) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title.markAsHeading()
        // The intent comes from CreditProfileRoutes, so this screen does not name the destination
        // class. Finishing means going back from that flow does not return here.
        btnRequest.setOnClickListener {
            startActivity(creditProfileRoutes.intentFrom(this))
            finish()
        }
        btnClose.setOnClickListener { finish() }
    }
}
