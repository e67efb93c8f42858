/*
 * Registers the hub's UI-state mappers and domain model mappers with Koin, split into two modules
 * that getModules returns together. Each entry is a factory, so every injection builds a new
 * mapper instance.
 */
package br.com.daldadex.iti.hubbillpayment.di.modules

import br.com.daldadex.iti.hubbillpayment.domain.mapper.model.BillsModelMapper
import br.com.daldadex.iti.hubbillpayment.domain.mapper.model.InsightModelMapper
import br.com.daldadex.iti.hubbillpayment.presentation.hub.bills.HubBillsSections
import br.com.daldadex.iti.hubbillpayment.presentation.hub.bills.HubBillsUiStateMapper
import br.com.daldadex.iti.hubbillpayment.presentation.hub.insight.HubInsightUiStateMapper
import br.com.daldadex.iti.hubbillpayment.routes.Deeplink
import br.com.daldadex.iti.hubbillpayment.routes.HubBillPaymentsExternalRoutes
import org.koin.dsl.module

class MapperModule {

    private val mapperKoinModule = module {
        factory { HubInsightUiStateMapper() }
        factory { HubBillsUiStateMapper() }
        // Resolves the routes and the deeplink from the container each time a HubBillsSections is
        // built; Koin throws if either type has no definition in the loaded modules.
        factory { HubBillsSections(get<HubBillPaymentsExternalRoutes>(), get<Deeplink>()) }
    }

    private val mapperModelModule = module {
        factory { InsightModelMapper() }
        factory { BillsModelMapper() }
    }

    fun getModules() = listOf(mapperKoinModule, mapperModelModule)
}
