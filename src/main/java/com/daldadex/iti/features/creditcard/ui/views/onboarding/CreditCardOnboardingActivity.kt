/*
 * Shows the onboarding screen: after the base setup it sets a white status bar, logs a screen view
 * through the injected tracker and looks up the tutorial view.
 */
package com.daldadex.iti.features.creditcard.ui.views.onboarding

import android.os.Bundle
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.setStatusColor
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.elrerix.ititutorial.ItiTutorial
import javax.inject.Inject

class CreditCardOnboardingActivity : BaseCoreActivity(R.layout.activity_creditcard_onboarding, true) {

    @Inject
    lateinit var tracker: CreditCardAdobeTracker

    /**
     * Assigned only in onCreate, so reading it any earlier throws.
     */
    lateinit var tutorial : ItiTutorial

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStatusColor(android.R.color.white, true)
        tracker.trackScreenView()
        tutorial = findViewById(R.id.itiTutorial)
    }
}
