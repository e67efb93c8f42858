/*
 * Gathers every Koin module the feature needs into one list. Each module group gets only the part
 * of the feature parameters it uses: external routes, the API builder or the feature toggles.
 * Groups with no inputs are created empty. A new list and new module objects are built on each
 * call.
 */
package br.com.daldadex.iti.openfinancepayment.di

import br.com.daldadex.iti.openfinancepayment.di.modules.ApiOpenFinancePaymentModule
import br.com.daldadex.iti.openfinancepayment.di.modules.ErrorHandlerModule
import br.com.daldadex.iti.openfinancepayment.di.modules.OpenFinancePaymentFeatureToggleModule
import br.com.daldadex.iti.openfinancepayment.di.modules.OpenFinancePaymentPixUseCaseModule
import br.com.daldadex.iti.openfinancepayment.di.modules.OpenFinancePaymentRepositoryModule
import br.com.daldadex.iti.openfinancepayment.di.modules.OpenFinancePaymentRouteModule
import br.com.daldadex.iti.openfinancepayment.di.modules.OpenFinancePaymentViewModelModule
import br.com.daldadex.iti.openfinancepayment.init.OpenFinancePaymentFeatureParams
import org.koin.core.module.Module

internal class OpenFinancePaymentFeatureModuleProvider(private val params: OpenFinancePaymentFeatureParams) {

    fun getModules(): List<Module> {
        // Groups expose their modules in different ways (getModules(), modules() or a modules
        // property), so each is called as it stands. Koin resolves definitions when an instance is
        // requested, so one group may depend on another regardless of their order here.
        return (
                OpenFinancePaymentRouteModule(params.externalRoutes).getModules() +
                ApiOpenFinancePaymentModule(params.apiBuilder).getModules() +
                OpenFinancePaymentRepositoryModule().modules() +
                OpenFinancePaymentPixUseCaseModule().getModules() +
                OpenFinancePaymentFeatureToggleModule(params.openFinanceFeatureToggles).getModules() +
                OpenFinancePaymentViewModelModule().modules +
                ErrorHandlerModule().getModules()
        )
    }

}
