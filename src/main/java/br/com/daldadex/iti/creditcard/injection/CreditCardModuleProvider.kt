/*
 * Gathers every Koin module the credit card feature needs into one flat list. Shared
 * infrastructure groups for API, tracking, routes, repositories, data, use cases, view models and
 * toggles come first. The per-feature groups follow. Each group yields a list of modules, and the
 * nested lists are flattened into the single list that CreditCardKoinContext loads.
 */
package br.com.daldadex.iti.creditcard.injection

import br.com.daldadex.iti.creditcard.features.automaticdebit.injection.AutomaticDebitModule
import br.com.daldadex.iti.creditcard.features.cards.injection.CardsModule
import br.com.daldadex.iti.creditcard.features.hub.injection.HubModule
import br.com.daldadex.iti.creditcard.features.limitmanagement.injection.LimitManagementModule
import br.com.daldadex.iti.creditcard.features.minimumdebit.injection.MinimumDebitModule
import br.com.daldadex.iti.creditcard.features.motiv8.injection.Motiv8Module
import br.com.daldadex.iti.creditcard.features.paymentflow.financing.injection.InvoiceFinancingModule
import br.com.daldadex.iti.creditcard.features.physicalcard.injection.PhysicalCardModule
import br.com.daldadex.iti.creditcard.injection.init.CreditCardFeatureParams
import br.com.daldadex.iti.creditcard.injection.modules.ApiModule
import br.com.daldadex.iti.creditcard.injection.modules.DataModule
import br.com.daldadex.iti.creditcard.injection.modules.RepositoryModule
import br.com.daldadex.iti.creditcard.injection.modules.RouteModule
import br.com.daldadex.iti.creditcard.injection.modules.ToggleModule
import br.com.daldadex.iti.creditcard.injection.modules.TrackerModule
import br.com.daldadex.iti.creditcard.injection.modules.UseCasesModule
import br.com.daldadex.iti.creditcard.injection.modules.ViewModelsModule
import org.koin.core.module.Module

internal class CreditCardModuleProvider(
    private val params: CreditCardFeatureParams
) {
    /**
     * flatten keeps the listed order, so the infrastructure modules come before the feature
     * modules in the result. Only some fields of params are handed to these groups here.
     */
    fun getModules(): List<Module> =
        listOf(
            ApiModule(apiBuilder = params.apiBuilder).getModules(),
            TrackerModule(creditCardAnalytics = params.creditCardAnalytics).getModules(),
            RouteModule(routes = params.cardExternalRoutes).getModules(),
            RepositoryModule().getModules(),
            DataModule(sessionProvider = params.sessionProvider, securePrefs = params.secureStorage).getModules(),
            UseCasesModule().getModules(),
            ViewModelsModule().getModules(),
            ToggleModule(params.toggleProvider).getModules(),
            getFeatureModules()
        ).flatten()

    /**
     * Most feature groups receive the whole params object, while Motiv8Module and CardsModule are
     * built without it.
     */
    private fun getFeatureModules(): List<Module> = listOf(
        HubModule(params = params).getModules(),
        PhysicalCardModule(params).getModules(),
        LimitManagementModule(params = params).getModules(),
        InvoiceFinancingModule(params = params).getModules(),
        Motiv8Module().getModules(),
        AutomaticDebitModule(params = params).getModules(),
        MinimumDebitModule(params = params).getModules(),
        CardsModule().modules
    ).flatten()
}
