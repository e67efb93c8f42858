/*
 * Supplies ChargeDeleteDataSource to Koin: invoke pulls MyBusinessApi from the given scope and
 * wraps it in NetworkChargeDeleteDataSource, exposed only under the interface type.
 */
package br.com.daldadex.iti.mybusinessmanage.di.modules

import br.com.daldadex.iti.mybusinessmanage.data.chargedelete.ChargeDeleteDataSource
import br.com.daldadex.iti.mybusinessmanage.data.chargedelete.NetworkChargeDeleteDataSource
import br.com.daldadex.iti.mybusinessmanage.data.remote.MyBusinessApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChargeDeleteDataSourceDefinition : Function2<Scope, DefinitionParameters, ChargeDeleteDataSource> {
    override fun invoke(scope: Scope, it: DefinitionParameters): ChargeDeleteDataSource {

        // Koin throws when the scope has no MyBusinessApi binding, so the API must be registered
        // before this definition runs.
        val api: MyBusinessApi = scope.get()

        return NetworkChargeDeleteDataSource(api)
    }
}
