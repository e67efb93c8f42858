/*
 * Shows the screen for a card that is already cancelled. onCreate tints the status bar, records
 * the cancelled view, sets up the header and gives the information view one action. That action,
 * through goBack, makes the same CreditCardRouter call the success screen uses.
 */
package com.daldadex.iti.features.creditcard.ui.views.cancellation

import android.os.Bundle
import br.com.daldadex.iti.sdk.customviews.header.simple.HeaderSimpleView
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.changeStatusBarColor
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.ui.extensions.configureHeaderView
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRouter
import com.elrerix.viewinformation.ItiInformationView
import javax.inject.Inject

class CreditCardCancelledActivity : BaseCoreActivity(
    R.layout.activity_creditcard_cancelled,
    true
) {

    /**
     * This field and tracker are lateinit, so each must be injected before onCreate or goBack
     * reads it.
     */
    @Inject
    lateinit var router: ModularizationRouter
    @Inject
    lateinit var tracker: CreditCardAdobeTracker

    private val header by lazy {
        findViewById<HeaderSimpleView>(R.id.headerCancelled)
    }

    private val informationView by lazy {
        findViewById<ItiInformationView>(R.id.informationViewCancelled)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        changeStatusBarColor(this, R.color.pink_light, true)
        tracker.trackCancelledView()
        header.configureHeaderView()
        setupInformationView()
    }

    private fun setupInformationView() {
        // Hides the secondary button, so only the primary button's action is wired here.
        informationView.setButtonSecundaryVisibility(false)
        informationView.setButtonAction {
            goBack()
        }
    }

    /**
     * This is called only from the information view's button. System back is not overridden in
     * this activity.
     */
    private fun goBack() {
        CreditCardRouter.openCancellationSuccess(
            this,
            router
        )
    }
}
