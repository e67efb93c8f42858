/*
 * Collects every Koin module of the checkout feature into one list. Each module class gets only
 * the part of the feature params it needs: routes, analytics or the API builder.
 */
package br.com.daldadex.iti.paymentcheckout.di

import br.com.daldadex.iti.paymentcheckout.di.modules.DataSourceModule
import br.com.daldadex.iti.paymentcheckout.di.modules.ErrorScreenFactoryModule
import br.com.daldadex.iti.paymentcheckout.di.modules.ExternalRoutesModule
import br.com.daldadex.iti.paymentcheckout.di.modules.PaymentDetailListManagementStrategyModule
import br.com.daldadex.iti.paymentcheckout.di.modules.RepositoryModule
import br.com.daldadex.iti.paymentcheckout.di.modules.TrackerModule
import br.com.daldadex.iti.paymentcheckout.di.modules.UseCaseModule
import br.com.daldadex.iti.paymentcheckout.di.modules.ViewModelModule
import br.com.daldadex.iti.paymentcheckout.init.PaymentCheckoutFeatureParams
import org.koin.core.module.Module

class PaymentCheckoutModuleProvider(
    private val params: PaymentCheckoutFeatureParams
) {
    /**
     * Each getModules call returns a list, and + joins them into a new list in the order written.
     * Every call builds all module classes anew.
     */
    fun createModules(): List<Module> =
        ExternalRoutesModule(params.externalRoutes).getModules() +
            TrackerModule(params.analytics).getModules() +
            RepositoryModule().getModules() +
            DataSourceModule(params.apiBuilder).getModules() +
            UseCaseModule().getModules() +
            ViewModelModule().getModules() +
            ErrorScreenFactoryModule().getModules() +
            PaymentDetailListManagementStrategyModule().getModules()
}
