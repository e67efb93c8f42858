/*
 * Supplies a new BannerAdapter each time Koin asks for one. The adapter takes no dependencies, so
 * the scope is never read.
 */
package br.com.daldadex.iti.creditcard.features.hub.injection

import br.com.daldadex.iti.creditcard.features.hub.ui.adapter.BannerAdapter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UiBannerAdapterFactory :
    Function2<Scope, DefinitionParameters, BannerAdapter> {

    fun createBannerAdapter(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): BannerAdapter {
        return BannerAdapter()
    }

    /**
     * This is the entry point Koin calls, and it forwards to createBannerAdapter.
     */
    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): BannerAdapter {
        return createBannerAdapter(scope, definitionParameters)
    }
}
