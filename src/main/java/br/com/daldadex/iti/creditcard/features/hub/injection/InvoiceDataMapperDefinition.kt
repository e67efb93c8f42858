/*
 * Gives Koin a fresh InvoiceDataMapper without reading the scope or definition parameters.
 */
package br.com.daldadex.iti.creditcard.features.hub.injection

import br.com.daldadex.iti.creditcard.features.hub.data.mapper.InvoiceDataMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val InvoiceDataMapperDefinition: (Scope, DefinitionParameters) -> InvoiceDataMapper = { _, _ ->
    InvoiceDataMapper()
}
