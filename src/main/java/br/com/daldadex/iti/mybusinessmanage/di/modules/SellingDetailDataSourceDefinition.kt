/*
 * Supplies a NetworkSellingDetailDataSource built on the MyBusinessApi resolved from the scope;
 * definition parameters are ignored.
 */
package br.com.daldadex.iti.mybusinessmanage.di.modules

import br.com.daldadex.iti.mybusinessmanage.data.remote.MyBusinessApi
import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.NetworkSellingDetailDataSource
import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.SellingDetailDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SellingDetailDataSourceDefinition {
    fun createSellingDetailDataSource(
        scope: Scope,
        parameters: DefinitionParameters,
    ): SellingDetailDataSource {
        // Because the declared return type is the interface, resolving SellingDetailDataSource
        // yields this network-backed implementation.
        return NetworkSellingDetailDataSource(
            scope.get<MyBusinessApi>(),
        )
    }
}
