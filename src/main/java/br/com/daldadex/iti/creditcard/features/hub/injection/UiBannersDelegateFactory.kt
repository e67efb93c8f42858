/*
 * Builds BannersDelegate from three scope lookups: the HubEnabled flags, a BannerAdapter and
 * HubTracker. Koin calls invoke, which forwards to createBannersDelegate.
 */
package br.com.daldadex.iti.creditcard.features.hub.injection

import br.com.daldadex.iti.creditcard.features.hub.presentation.HubEnabled
import br.com.daldadex.iti.creditcard.features.hub.tracker.HubTracker
import br.com.daldadex.iti.creditcard.features.hub.ui.adapter.BannerAdapter
import br.com.daldadex.iti.creditcard.features.hub.ui.delegates.BannersDelegate
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UiBannersDelegateFactory :
    Function2<Scope, DefinitionParameters, BannersDelegate> {

    /**
     * If any of the three types has no definition the scope can reach, Koin throws during this
     * call and no delegate is built. The BannerAdapter lookup runs UiBannerAdapterFactory and
     * yields a new adapter.
     */
    fun createBannersDelegate(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): BannersDelegate {
        // bannersEnabled is read once, at creation. The delegate keeps that value rather
        // than HubEnabled itself.
        return BannersDelegate(
            bannerEnabled = scope.get<HubEnabled>().bannersEnabled,
            bannerAdapter = scope.get<BannerAdapter>(),
            tracker = scope.get<HubTracker>()
        )
    }

    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): BannersDelegate {
        return createBannersDelegate(scope, definitionParameters)
    }
}
