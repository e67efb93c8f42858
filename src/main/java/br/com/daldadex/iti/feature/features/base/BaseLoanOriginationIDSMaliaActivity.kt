/*
 * Abstract base activity for loan origination screens on the IdsThemeAppLoan style that sets a
 * two-line toolbar title. The title joins a fixed title string with an optional workflow step
 * string. Analytics and external routes come lazily from Koin, and the style is passed to the base
 * class and forced again in getTheme.
 */
package br.com.daldadex.iti.feature.features.base

import android.content.res.Resources
import br.com.daldadex.iti.feature.analytics.LoanAnalytics
import br.com.daldadex.iti.feature.analytics.LoanOriginationAnalytics
import br.com.daldadex.iti.feature.customviews.header.LoanOriginationHeaderSimpleView
import br.com.daldadex.iti.feature.di.LoanKoinComponent
import br.com.daldadex.iti.feature.navigation.router.LoanOriginationExternalRoutes
import br.com.daldadex.iti.loanOrigination.R
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import org.koin.core.component.get
import org.koin.core.component.inject

abstract class BaseLoanOriginationIDSMaliaActivity(layoutId: Int? = null) :
    BaseComponentCoreActivity(
        layoutId = layoutId,
        themeId = R.style.IdsThemeAppLoan
    ), LoanKoinComponent {

    val analytics: LoanAnalytics by lazy {
        LoanAnalytics(get<LoanOriginationAnalytics>())
    }

    val externalRoutes: LoanOriginationExternalRoutes by inject()

    /**
     * Looked up once on first access and then cached, so the layout holding R.id.toolbar must be
     * set before setToolbarTitle is first called.
     */
    val toolbar: LoanOriginationHeaderSimpleView by lazy {
        findViewById(R.id.toolbar)
    }

    override fun getTheme(): Resources.Theme {
        val defaultTheme = super.getTheme()
        defaultTheme.applyStyle(R.style.IdsThemeAppLoan, true)
        return defaultTheme
    }

    /**
     * Uses the same text for the visible title and the content description, so accessibility
     * services read the full title, step included.
     */
    fun setToolbarTitle(stringWorkFlow: Int?){
        toolbar.headerTitleView.text = buildToolbarTitle(stringWorkFlow)
        toolbar.headerTitleView.contentDescription = buildToolbarTitle(stringWorkFlow)
    }

    /**
     * Example: given a step resource, the result is the fixed title, a newline, then the step
     * text; given null, it is the fixed title alone.
     */
    private fun buildToolbarTitle(stringWorkFlow: Int?): String{
        val techName = getString(R.string.loan_origination_itau_toolbar_title)
        val step = if (stringWorkFlow == null) "" else "\n" + getString(stringWorkFlow)
        return techName + step
    }
}
