/*
 * Builds the invoice-timeline repository for Koin; it is the only definition in this package that
 * injects an API type, InvoiceTimelineApi, straight from the scope instead of a remote-source
 * type.
 */
package br.com.daldadex.iti.creditcard.injection.modules

import br.com.daldadex.iti.creditcard.features.invoicetimeline.data.InvoiceTimelineRepositoryImpl
import br.com.daldadex.iti.creditcard.features.invoicetimeline.domain.InvoiceTimelineRepository
import br.com.daldadex.iti.creditcard.features.invoicetimeline.remote.InvoiceTimelineApi

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object InvoiceTimelineRepositoryDefinition : (Scope, DefinitionParameters) -> InvoiceTimelineRepository {
    override fun invoke(scope: Scope, it: DefinitionParameters): InvoiceTimelineRepository {
        // InvoiceTimelineApi must therefore be bound in some loaded module, or this lookup throws.
        return InvoiceTimelineRepositoryImpl(
                scope.get<InvoiceTimelineApi>()
        )
    }
}
