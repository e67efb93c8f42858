/*
 * Koin factory lambda that provides the consolidated statement data source as its network
 * implementation, backed by the MyBusinessApi registered in the container.
 */
package br.com.daldadex.iti.mybusinessmanage.di.modules

import br.com.daldadex.iti.mybusinessmanage.data.remote.MyBusinessApi
import br.com.daldadex.iti.mybusinessmanage.data.statement.consolidated.ConsolidatedDataSource
import br.com.daldadex.iti.mybusinessmanage.data.statement.consolidated.NetworkConsolidatedDataSource

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ConsolidatedDataSourceDefinition {
    /**
     * Declared type is the interface, so modules registering this lambda expose
     * ConsolidatedDataSource and consumers never depend on the network class.
     */
    val createConsolidatedDataSource: Scope.(DefinitionParameters) -> ConsolidatedDataSource = {
        NetworkConsolidatedDataSource(
            get<MyBusinessApi>()
        )
    }
}
