package br.com.daldadex.iti.feature.features.base

import br.com.daldadex.iti.feature.analytics.LoanAnalytics
import br.com.daldadex.iti.feature.analytics.LoanOriginationAnalytics
import br.com.daldadex.iti.feature.di.LoanKoinComponent
import br.com.daldadex.iti.feature.navigation.router.LoanOriginationExternalRoutes
import br.com.daldadex.iti.loanOrigination.R
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setStatusBarColor
import org.koin.core.component.get
import org.koin.core.component.inject

/**
 * Base of the loan origination screens: the feature's Koin context, its analytics and the app's
 * routes (error, chat and home gates) as navigator.
 */
abstract class BaseLoanOriginationCoreActivity(layoutId: Int? = null) :
    BaseComponentCoreActivity(layoutId = layoutId), LoanKoinComponent {

    val analytics: LoanAnalytics by lazy {
        LoanAnalytics(get<LoanOriginationAnalytics>())
    }

    val navigator: LoanOriginationExternalRoutes by inject()

    fun screenController(): ScreenController = ScreenController()

    /**
     * Sets up the screen around the content: a white status bar with dark icons, as the IDS
     * screens of the feature have.
     */
    inner class ScreenController {
        fun setup() {
            setStatusBarColor(R.color.white, true)
        }
    }
}
