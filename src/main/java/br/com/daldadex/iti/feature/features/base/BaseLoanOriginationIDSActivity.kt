/*
 * Abstract base activity for loan origination screens on the IdsThemeAppLoan style, with analytics
 * and external routes taken lazily from Koin. It passes that style to the base class and applies
 * it again in getTheme. It also sets a white status bar once created, and by default sends an exit
 * to the FAQ attendance gate.
 */
package br.com.daldadex.iti.feature.features.base

import android.content.res.Resources
import android.os.Bundle
import br.com.daldadex.iti.feature.analytics.LoanAnalytics
import br.com.daldadex.iti.feature.analytics.LoanOriginationAnalytics
import br.com.daldadex.iti.feature.customviews.header.LoanOriginationHeaderSimpleView
import br.com.daldadex.iti.feature.di.LoanKoinComponent
import br.com.daldadex.iti.feature.navigation.router.LoanOriginationExternalRoutes
import br.com.daldadex.iti.loanOrigination.R
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setStatusBarColor
import org.koin.core.component.get
import org.koin.core.component.inject

abstract class BaseLoanOriginationIDSActivity(layoutId: Int? = null) :
    BaseComponentCoreActivity(
        layoutId = layoutId,
        themeId = R.style.IdsThemeAppLoan
    ), LoanKoinComponent {

    val analytics: LoanAnalytics by lazy {
        LoanAnalytics(get<LoanOriginationAnalytics>())
    }

    val externalRoutes: LoanOriginationExternalRoutes by inject()

    private val toolbar: LoanOriginationHeaderSimpleView by lazy {
        findViewById(R.id.toolbar)
    }

    /**
     * Applies IdsThemeAppLoan with force set to true on every call, so its attributes replace
     * conflicting ones in whatever theme the base class returns.
     */
    override fun getTheme(): Resources.Theme {
        val defaultTheme = super.getTheme()
        defaultTheme.applyStyle(R.style.IdsThemeAppLoan, true)
        return defaultTheme
    }

    /**
     * Default exit only opens the FAQ; subclasses can override onExit, openFaq or both.
     */
    open fun onExit() {
        openFaq()
    }

    open fun openFaq() {
        startActivity(externalRoutes.openMainAttendanceFaqGate(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs on every creation, including a recreation with saved state.
        super.onCreate(savedInstanceState)
        setStatusBarColor(R.color.white, true)
    }
}
