/*
 * Returns a new TimelineMapper to Koin, discarding the scope and definition parameters it is
 * handed.
 */
package br.com.daldadex.iti.creditcard.features.hub.injection

import br.com.daldadex.iti.creditcard.features.hub.data.mapper.TimelineMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val TimelineMapperDefinition: (Scope, DefinitionParameters) -> TimelineMapper = { _, _ ->
    TimelineMapper()
}
