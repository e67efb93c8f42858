/*
 * Registers the prepaid feature's view models in a Koin module passed in by the caller. The object
 * itself is the registration function, so applying it to a module adds five view model
 * definitions. The hub view model is built through a separate function that receives the Koin
 * scope and the request parameters. The other four call their constructors directly, and Koin
 * fills each argument with get(). Nothing is built at registration; each view model and its use
 * cases are resolved only when a screen requests that view model.
 */
package br.com.daldadex.iti.prepaid.di

import br.com.daldadex.iti.prepaid.domain.usecase.GetPersonUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidCreateCardUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidDeleteCardUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidFetchDetailUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidFindCardUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidLockNfcUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidLockUnlockNfcUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidSimulateFindCardUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidTemporaryLockCardUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidTemporaryUnlockCardUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.ShowRecurringIncentiveUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.account.GetAccountHolderUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.account.GetBalanceUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.virtualplayer.GetVirtualPlayersUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidCardShownAdvantagesUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.IncentivePlatformsUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidListCardsUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.GetCardToShowPasswordUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.GetPhysicalCardForDetailsUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.GetVirtualCardForDetailsUseCase
import br.com.daldadex.iti.prepaid.feat.detail.PrepaidCardDetailViewModel
import br.com.daldadex.iti.prepaid.feat.hub.PrepaidHubViewModel
import br.com.daldadex.iti.prepaid.feat.loading.LoadingViewModel
import br.com.daldadex.iti.prepaid.feat.recurringincentive.viewmodel.IncentivePlatformsViewModel
import br.com.daldadex.iti.prepaid.feat.requestcard.PrepaidRequestCardViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Implementing (Module) -> Unit lets callers apply this object like a function, for example
 * PrepaidViewModelModule(module).
 */
internal object PrepaidViewModelModule : (Module) -> Unit {

    /**
     * Passes the resolving Scope and the caller's DefinitionParameters through to
     * HubViewModelDefinition, so the hub's construction stays out of this list.
     */
    private val createHubViewModel: (
        scope: Scope,
        parameters: DefinitionParameters
    ) -> PrepaidHubViewModel = { scope, parameters ->
        HubViewModelDefinition(scope, parameters)
    }

    override fun invoke(module: Module) {
        registerViewModels(module)
    }

    private fun registerViewModels(module: Module) {
        // Inside the definition, this is the Koin Scope and it is the DefinitionParameters given
        // when the view model is requested.
        module.viewModel { createHubViewModel.invoke(this, it) }

        // Each plain get() resolves by the constructor parameter's declared type, while
        // reissueToggle takes the definition registered under the named qualifier. If no such
        // definition exists, resolution fails when the view model is requested, not at
        // registration.
        module.viewModel {
            PrepaidCardDetailViewModel(
                prepaidFindCardUseCase = get(),
                prepaidSimulateFindCardUseCase = get(),
                createCardUseCase = get(),
                fetchDetailUseCase = get(),
                temporaryLockCardUseCase = get(),
                temporaryUnlockCardUseCase = get(),
                deleteCardUseCase = get(),
                getPersonUseCase = get(),
                getBalanceUseCase = get(),
                showRecurringIncentiveUseCase = get(),
                reissueToggle = get(named("feat_prepaid_reissue_new")),
                unlockLockNfcUseCase = get(),
                lockNfcUseCase = get(),
                getAccountHolderUseCase = get(),
                getVirtualPlayersUseCase = get()
            )
        }

        module.viewModel {
            // The address toggle is also looked up by name, so the qualifier string must match its
            // registration exactly.
            PrepaidRequestCardViewModel(
                isPrepaidAddressFeatEnabled = get(named("feat_address_prepaid")),
                cardShownAdvantagesUseCase = get(),
                getBalanceUseCase = get(),
                getAccountHolderUseCase = get()
            )
        }

        module.viewModel {
            IncentivePlatformsViewModel(
                incentivePlatformsUseCase = get(),
                listCardsUseCase = get(),
            )
        }

        // This one, like the other constructor-based definitions, ignores the
        // DefinitionParameters, so values passed at request time reach only the hub view model.
        module.viewModel {
            LoadingViewModel(
                prepaidCardListUseCase = get(),
                getPhysicalCardForDetailsUseCase = get(),
                getVirtualCardForDetailsUseCase = get(),
                getCardToShowPasswordUseCase = get()
            )
        }
    }

}
