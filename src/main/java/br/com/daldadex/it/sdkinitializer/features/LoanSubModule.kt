/*
 * Builds the loan origination feature's parameters and starts it from the constructor. The app
 * component first fills the three injected fields. The router and after-sales routes then go into
 * the external routes, and the consent location into the consent implementation. These are passed
 * to LoanOriginationFeature.initialize with the application and Tetris' shared API builder.
 */
package br.com.daldadex.it.sdkinitializer.features

import android.app.Application
import br.com.daldadex.it.di.AppComponent
import br.com.daldadex.it.features.loan.implementation.LoanOriginationAnalyticsImpl
import br.com.daldadex.it.features.loan.implementation.LoanOriginationConsentImpl
import br.com.daldadex.it.features.loan.implementation.LoanOriginationExternalRoutesImpl
import br.com.daldadex.it.features.loan.implementation.LoanOriginationSessionImpl
import br.com.daldadex.iti.consent.support.features.ConsentLocation
import br.com.daldadex.iti.feature.init.LoanOriginationFeature
import br.com.daldadex.iti.feature.init.LoanOriginationParams
import br.com.daldadex.iti.sdk.tetris2.Tetris
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.loan.modules.loanAftersales.AfterSalesRoutes
import javax.inject.Inject

/** Starts the loan origination after injecting itself from the app component (AfterSalesSubModule starts the after sales). */
class LoanSubModule(
    application: Application,
    dagger: AppComponent
) {

    /**
     * Set by LoanSubModule_MembersInjector when the app component injects this module.
     */
    @Inject
    lateinit var modularizationRouter: ModularizationRouter

    @Inject
    lateinit var consentLocation: ConsentLocation

    @Inject
    lateinit var afterSalesRoutes: AfterSalesRoutes

    init {
        // Must run first: the params read the lateinit fields, and reading one still unset throws
        // UninitializedPropertyAccessException.
        dagger.inject(this)
        LoanOriginationFeature.initialize(
            LoanOriginationParams(
                application,
                Tetris.apiBuilder,
                LoanOriginationExternalRoutesImpl(modularizationRouter, afterSalesRoutes),
                LoanOriginationAnalyticsImpl(),
                LoanOriginationConsentImpl(consentLocation),
                LoanOriginationSessionImpl()
            )
        )
    }
}
