/*
 * Registers the hub screen's UI delegates and adapters in a Koin module. The object has the
 * Module-to-Unit shape of a module declaration, and invoke only forwards to declareDefinitions.
 * Every type here is a factory, so each lookup builds a new instance. Koin reads a definition only
 * when a get runs, which is why the delegates can be listed before the adapters they take from the
 * scope.
 */
package br.com.daldadex.iti.creditcard.features.hub.injection

import br.com.daldadex.iti.creditcard.features.hub.ui.adapter.BannerAdapter
import br.com.daldadex.iti.creditcard.features.hub.ui.adapter.TimelineAdapter
import br.com.daldadex.iti.creditcard.features.hub.ui.delegates.BannersDelegate
import br.com.daldadex.iti.creditcard.features.hub.ui.delegates.HeaderSheetDelegate
import br.com.daldadex.iti.creditcard.features.hub.ui.delegates.InvoiceDelegate
import br.com.daldadex.iti.creditcard.features.hub.ui.delegates.LimitDelegate
import br.com.daldadex.iti.creditcard.features.hub.ui.delegates.ServicesDelegate
import br.com.daldadex.iti.creditcard.features.hub.ui.delegates.TimelineDelegate
import br.com.daldadex.iti.creditcard.features.hub.ui.delegates.TrackingDelegate
import org.koin.core.module.Module

internal object HubModuleUiDefinitions : Function1<Module, Unit> {

    fun declareDefinitions(module: Module) {
        with(module) {
            factory<InvoiceDelegate>(definition = InvoiceDelegateDefinition)
            factory<TrackingDelegate>(definition = TrackingDelegateDefinition)
            factory<LimitDelegate>(definition = LimitDelegateDefinition)
            factory<HeaderSheetDelegate>(definition = HeaderSheetDelegateDefinition)
            factory<ServicesDelegate>(definition = ServicesDelegateDefinition)
            // The last four definitions are the Ui*Factory objects in this package, each a
            // function of scope and parameters that Koin calls once per lookup.
            factory<BannersDelegate>(definition = UiBannersDelegateFactory)
            factory<TimelineDelegate>(definition = UiTimelineDelegateFactory)
            // Because this is a factory, BannerAdapter is not shared, and each BannersDelegate
            // that is resolved gets its own adapter.
            factory<BannerAdapter>(definition = UiBannerAdapterFactory)
            factory<TimelineAdapter>(definition = UiTimelineAdapterFactory)
        }
    }

    override fun invoke(module: Module) {
        declareDefinitions(module)
    }
}
