/*
 * Builds the prepaid hub view model for Koin. It resolves each use case from the scope and reads
 * the hub plastic card flag. The flag is fetched by the "feat_hub_plastic_card" name, which
 * FeatureToggleModuleDefinitions registers as a factory, so each new view model captures the
 * toggle value current when it is built.
 */
package br.com.daldadex.iti.prepaid.di

import br.com.daldadex.iti.prepaid.domain.usecase.IncentiveCardPresentationUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidCardShownAdvantagesUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidIsBalanceVisibleUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidListCardsUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidToggleBalanceVisibleUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.account.GetAccountHolderUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.account.GetBalanceUseCase
import br.com.daldadex.iti.prepaid.feat.hub.PrepaidHubViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object HubViewModelDefinition : (Scope, DefinitionParameters) -> PrepaidHubViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PrepaidHubViewModel =
        createHubViewModel(scope, parameters)

    /**
     * Every dependency must be resolvable from the given scope. A missing one makes scope.get
     * throw when the view model is requested, not when modules load. Definition parameters are
     * ignored.
     */
    private fun createHubViewModel(scope: Scope, parameters: DefinitionParameters) =
        PrepaidHubViewModel(
            prepaidCardListUseCase = scope.get<PrepaidListCardsUseCase>(),
            isPlasticCardFeatureEnabled = scope.get<Boolean>(named("feat_hub_plastic_card")),
            advantagesUseCase = scope.get<PrepaidCardShownAdvantagesUseCase>(),
            prepaidIsBalanceVisibleUseCase = scope.get<PrepaidIsBalanceVisibleUseCase>(),
            prepaidToggleBalanceVisibleUseCase = scope.get<PrepaidToggleBalanceVisibleUseCase>(),
            incentiveCardPresentationUseCase = scope.get<IncentiveCardPresentationUseCase>(),
            getAccountHolderUseCase = scope.get<GetAccountHolderUseCase>(),
            getBalanceUseCase = scope.get<GetBalanceUseCase>(),
        )
}
