/*
 * Provides ChargeDetailsDataSource backed by the network: invoke fetches MyBusinessApi from the
 * Koin scope and passes it into ChargeDetailsNetworkDataSource, returned under the interface type.
 */
package br.com.daldadex.iti.mybusinessmanage.di.modules

import br.com.daldadex.iti.mybusinessmanage.data.chargedetails.ChargeDetailsDataSource
import br.com.daldadex.iti.mybusinessmanage.data.chargedetails.ChargeDetailsNetworkDataSource
import br.com.daldadex.iti.mybusinessmanage.data.remote.MyBusinessApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChargeDetailsDataSourceDefinition : Function2<Scope, DefinitionParameters, ChargeDetailsDataSource> {
    override fun invoke(scope: Scope, it: DefinitionParameters): ChargeDetailsDataSource {
        // Resolved on each call; creation fails with a Koin resolution error when no MyBusinessApi
        // is bound.
        val api: MyBusinessApi = scope.get()

        return ChargeDetailsNetworkDataSource(
            api
        )
    }


}
