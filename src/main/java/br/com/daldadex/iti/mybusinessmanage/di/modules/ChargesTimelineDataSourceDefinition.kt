/*
 * Koin factory lambda that satisfies the ChargesTimelineDataSource contract with the network
 * implementation, pulling its MyBusinessApi from the resolving scope.
 */
package br.com.daldadex.iti.mybusinessmanage.di.modules

import br.com.daldadex.iti.mybusinessmanage.data.remote.MyBusinessApi
import br.com.daldadex.iti.mybusinessmanage.data.statement.timeline.charges.ChargesTimelineDataSource
import br.com.daldadex.iti.mybusinessmanage.data.statement.timeline.charges.NetworkChargesTimelineDataSource

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChargesTimelineDataSourceDefinition {
    /**
     * The DefinitionParameters are not read, so callers cannot swap the API per request; whatever
     * MyBusinessApi the container holds is used.
     */
    val createChargesTimelineDataSource: Scope.(DefinitionParameters) -> ChargesTimelineDataSource = {
        NetworkChargesTimelineDataSource(
            get<MyBusinessApi>()
        )
    }
}
