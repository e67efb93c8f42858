/*
 * Decides which credit card screen to open from the screen status that the loading view model
 * publishes. onCreate observes getScreenStatus and then starts the loads, and openRoute maps each
 * status to an error screen or a destination intent. An error screen leaves this activity open. A
 * destination intent replaces it. Results that come back from other screens arrive in
 * onActivityResult: one specific request and result pair reloads the status, and any other result
 * closes the flow.
 */
package com.daldadex.iti.features.creditcard.ui.views.loading

import android.content.Context
import android.content.Intent
import android.os.Bundle
import br.com.daldadex.iti.consent.support.features.ConsentPositiveRegistry
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.observeState
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.domain.model.CreditCardLoadingScreenRoute
import com.daldadex.iti.features.creditcard.domain.model.ScreenStatusBO
import com.daldadex.iti.features.creditcard.presentation.viewmodels.deeplinkrouter.CreditCardDeeplinkRouterViewModel
import com.daldadex.iti.features.creditcard.presentation.viewmodels.loading.CreditCardLoadingViewModel
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardErrorRouter
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRoutes
import com.daldadex.iti.features.creditcard.ui.views.notallowed.CreditCardNotAllowedActivity
import com.daldadex.iti.features.creditcard.ui.views.request.approved.CreditCardRequestApprovedActivity
import com.daldadex.iti.features.creditcard.ui.views.request.denied.CreditCardRequestDeniedTipsActivity
import com.daldadex.iti.features.creditcard.ui.views.wayout.CreditCardAnalyzeDocumentsWayoutActivity
import javax.inject.Inject

/**
 * Entry of the credit card flow: loads the toggles and the proposal's status, then opens the
 * screen that the status names and closes itself.
 */
class CreditCardLoadingActivity : BaseCoreActivity(R.layout.activity_creditcard_loading, true) {

    @Inject
    lateinit var routes: CreditCardRoutes

    @Inject
    lateinit var routerViewModel: CreditCardDeeplinkRouterViewModel

    @Inject
    lateinit var viewModelCreditCard: CreditCardLoadingViewModel

    @Inject
    lateinit var tracker: CreditCardAdobeTracker

    @Inject
    lateinit var positiveRegistry: ConsentPositiveRegistry

    @Inject
    lateinit var creditCardRoutes: CreditCardRoutes

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is registered before either load starts, so each status the loads publish
        // passes to openRoute.
        observeState(viewModelCreditCard.getScreenStatus(), this) { openRoute(it) }
        viewModelCreditCard.loadToggles()
        viewModelCreditCard.loadScreen()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code sent back by the error screens to retry
        if (requestCode == 1000 && resultCode == 1002) viewModelCreditCard.loadScreen() else finish()
    }

    /**
     * Error statuses return early from the when. This activity is not finished and stays open
     * under the error screen. Every other status builds an intent, starts it and then finishes
     * this activity. Example: REQUEST_IN_ANALYSIS and WAYOUT both open the documents wayout
     * screen, and CANCELLED opens the same not-allowed screen as NOT_ALLOWED.
     */
    private fun openRoute(status: ScreenStatusBO) {
        val intent = when (status.status) {
            CreditCardLoadingScreenRoute.ERROR_NETWORK ->
                return CreditCardErrorRouter.showConnectionError(this, tracker)
            CreditCardLoadingScreenRoute.ERROR, CreditCardLoadingScreenRoute.UNKNOWN ->
                return CreditCardErrorRouter.showSystemError(this, tracker)
            CreditCardLoadingScreenRoute.ONBOARDING -> routes.intentOnboardingFrom(this)
            CreditCardLoadingScreenRoute.REQUEST_APPROVED -> Intent(this, CreditCardRequestApprovedActivity::class.java)
            CreditCardLoadingScreenRoute.REQUEST_DENIED -> Intent(this, CreditCardRequestDeniedTipsActivity::class.java)
            CreditCardLoadingScreenRoute.REQUEST_IN_ANALYSIS, CreditCardLoadingScreenRoute.WAYOUT ->
                Intent(this, CreditCardAnalyzeDocumentsWayoutActivity::class.java)
            CreditCardLoadingScreenRoute.NOT_ALLOWED, CreditCardLoadingScreenRoute.CANCELLED ->
                Intent(this, CreditCardNotAllowedActivity::class.java)
            else -> creditCardRoutes.intentHome()
        }
        startActivity(intent)
        finish()
    }

    companion object {
        /**
         * No extras are needed, because the destination is chosen entirely from the status that
         * the view model loads.
         */
        fun newIntent(context: Context): Intent = Intent(context, CreditCardLoadingActivity::class.java)
    }
}
