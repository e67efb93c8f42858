/*
 * Creates an InvoiceDelegate with the invoice flag from HubEnabled, the external routes and the
 * HubTracker, all taken from the Koin scope.
 */
package br.com.daldadex.iti.creditcard.features.hub.injection

import br.com.daldadex.iti.creditcard.features.hub.presentation.HubEnabled
import br.com.daldadex.iti.creditcard.features.hub.tracker.HubTracker
import br.com.daldadex.iti.creditcard.features.hub.ui.delegates.InvoiceDelegate
import br.com.daldadex.iti.creditcard.routes.CreditCardExternalRoutes
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Only invoiceEnabled is handed on, read once when this definition runs.
 */
internal val InvoiceDelegateDefinition: Scope.(DefinitionParameters) -> InvoiceDelegate = {
    InvoiceDelegate(
        invoiceEnabled = get<HubEnabled>().invoiceEnabled,
        externalRoutes = get<CreditCardExternalRoutes>(),
        tracker = get<HubTracker>()
    )
}
