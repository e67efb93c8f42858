/*
 * Supplies the network-backed implementation of CancellationDataSource, wiring it to the two
 * remote API clients resolved from the Koin scope.
 */
package br.com.daldadex.iti.mybusinessmanage.di.modules

import br.com.daldadex.iti.mybusinessmanage.data.cancellation.CancellationDataSource
import br.com.daldadex.iti.mybusinessmanage.data.cancellation.NetworkCancellationDataSource
import br.com.daldadex.iti.mybusinessmanage.data.remote.MyBusinessApi
import br.com.daldadex.iti.mybusinessmanage.data.remote.MyBusinessEj9Api
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CancellationDataSourceFactory : Function2<Scope, DefinitionParameters, CancellationDataSource> {
    /**
     * The declared return type means callers get only CancellationDataSource, not the network
     * class; the API clients go in by position, so their order must match the constructor.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): CancellationDataSource = NetworkCancellationDataSource(
        scope.get<MyBusinessApi>(),
        scope.get<MyBusinessEj9Api>(),
    )
}
