/*
 * Shows the screen after a credit card cancellation succeeds. onCreate tints the status bar,
 * records a screen view, sets up the header, marks the title as a heading and wires up navigation.
 * The header back arrow, the bottom button and the system back key all call openCreditCardHome, so
 * every exit from the screen takes the same route.
 */
package com.daldadex.iti.features.creditcard.ui.views.cancellation

import android.os.Bundle
import android.widget.TextView
import br.com.daldadex.iti.sdk.customviews.header.simple.HeaderSimpleView
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.changeStatusBarColor
import com.daldadex.iti.core.extensions.setAsHeading
import com.daldadex.iti.core.extensions.setOnDebouncedClick
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.ui.extensions.configureHeaderView
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRouter
import javax.inject.Inject

class CreditCardCancellationSuccessActivity : BaseCoreActivity(
    R.layout.activity_credit_card_cancellation_success,
    true
) {

    /**
     * Both injected fields are lateinit and are read in onCreate, so they must be set before that
     * body runs, or Kotlin throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var router: ModularizationRouter

    @Inject
    lateinit var tracker: CreditCardAdobeTracker

    /**
     * Each view is looked up on first use, which happens in onCreate after super.onCreate.
     */
    private val header by lazy {
        findViewById<HeaderSimpleView>(R.id.headerCancellationSuccess)
    }

    private val titleView by lazy {
        findViewById<TextView>(R.id.tvCancellationSuccessTitle)
    }

    private val button by lazy {
        findViewById<TextView>(R.id.btCancellationSuccess)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        changeStatusBarColor(this, R.color.pink_light, true)
        tracker.trackScreenView()

        header.configureHeaderView()
        setupTitleAccessibility()
        setupButtonActions()
    }

    private fun setupTitleAccessibility() {
        titleView.setAsHeading()
    }

    private fun setupButtonActions() {
        header.backButton.setOnDebouncedClick { openCreditCardHome() }
        button.setOnDebouncedClick { openCreditCardHome() }
    }

    private fun openCreditCardHome() {
        CreditCardRouter.openCancellationSuccess(
            this,
            router
        )
    }

    /**
     * This does not call super, so back does not simply finish the activity. It takes the same
     * route as the buttons.
     */
    override fun onBackPressed() {
        openCreditCardHome()
    }

}
