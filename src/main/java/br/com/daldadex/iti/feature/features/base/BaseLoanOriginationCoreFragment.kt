/*
 * Base fragment for loan origination screens that passes an optional layout id to
 * BaseComponentCoreFragment and gives subclasses analytics and external routes taken from Koin.
 */
package br.com.daldadex.iti.feature.features.base

import br.com.daldadex.iti.feature.analytics.LoanAnalytics
import br.com.daldadex.iti.feature.analytics.LoanOriginationAnalytics
import br.com.daldadex.iti.feature.di.LoanKoinComponent
import br.com.daldadex.iti.feature.navigation.router.LoanOriginationExternalRoutes
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import org.koin.core.component.get
import org.koin.core.component.inject

open class BaseLoanOriginationCoreFragment(private val layoutId: Int? = null) : BaseComponentCoreFragment(layoutId), LoanKoinComponent {
    /**
     * Built on first access, so LoanOriginationAnalytics is fetched from Koin only when a subclass
     * uses analytics, and that one wrapper is then reused.
     */
    val analytics: LoanAnalytics by lazy {
        LoanAnalytics(get<LoanOriginationAnalytics>())
    }

    val externalRoutes: LoanOriginationExternalRoutes by inject()
}
