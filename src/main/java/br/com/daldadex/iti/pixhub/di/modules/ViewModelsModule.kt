/*
 * Registers Koin factory definitions for the Pix hub screens' view models and returns them as a
 * module list. Each viewModel block builds its view model when requested, resolving constructor
 * arguments from the Koin graph with get(). Every dependency and named qualifier listed must
 * therefore be defined in some loaded module, or resolution throws when that screen asks for its
 * view model. Plain values such as the hub feature flag and the list size limits are told apart
 * from other Boolean or Int definitions only by their named qualifiers.
 */
package br.com.daldadex.iti.pixhub.di.modules

import br.com.daldadex.iti.pix.core.domain.usecase.FetchListKeysUseCase
import br.com.daldadex.iti.pix.core.domain.usecase.FetchModulesFlowTogglesUseCase
import br.com.daldadex.iti.pixhub.data.session.SessionManager
import br.com.daldadex.iti.pixhub.domain.usecase.CheckIsFirstTimeShowingPixHubUseCase
import br.com.daldadex.iti.pixhub.domain.usecase.FetchPixCodeEmvOptionTestABUseCase
import br.com.daldadex.iti.pixhub.domain.usecase.HubPixAllowListUseCase
import br.com.daldadex.iti.pixhub.domain.usecase.RetrievePixEnvCodeUseCase
import br.com.daldadex.iti.pixhub.domain.usecase.SetPixHubShowedUseCase
import br.com.daldadex.iti.pixhub.domain.usecase.SetShowWithdrawTutorialUseCase
import br.com.daldadex.iti.pixhub.presentation.hub.PixHubViewModel
import br.com.daldadex.iti.pixhub.presentation.intro.shortexplanation.PixHubShortExplanationWhenNoKeysViewModel
import br.com.daldadex.iti.pixhub.presentation.news.withdrawchange.PixNewsWithdrawChangeViewModel
import br.com.daldadex.iti.pixhub.presentation.redirection.PixRedirectionViewModel
import br.com.daldadex.iti.pixhub.presentation.toggle.PixToggleVerification
import br.com.daldadex.iti.pixhub.presentation.userkeys.PixUserKeysViewModel
import br.com.daldadex.iti.pixhub.tracker.PixHubTracker

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

class ViewModelsModule {

    /**
     * Built once when ViewModelsModule is constructed, so repeated getModules calls return this
     * same module instance.
     */
    private val viewModelModule = module {
        viewModel {
            PixHubViewModel(
                retrievePixEnvCodeUseCase = get<RetrievePixEnvCodeUseCase>(),
                pixHubTracker = get<PixHubTracker>(),
                isHubPixEnabled = get<Boolean>(named("feat_hub_pix")),
                fetchModulesFlowTogglesUseCase = get<FetchModulesFlowTogglesUseCase>(),
                fetchPixCodeEmvOptionTestABUseCase = get<FetchPixCodeEmvOptionTestABUseCase>(),
                pixToggleVerification = get<PixToggleVerification>(),
            )
        }
        viewModel {
            // The two Int limits are passed positionally, which Kotlin accepts only because they
            // sit in the constructor's third and fourth parameter slots. Swapping those lines
            // still compiles and silently swaps the PF and PJ limits.
            PixRedirectionViewModel(
                checkIsFirstTimeShowingPixHubUseCase = get<CheckIsFirstTimeShowingPixHubUseCase>(),
                setPixHubShowedUseCase = get<SetPixHubShowedUseCase>(),
                get<Int>(named("MAX_PF_LIST_SIZE")),
                get<Int>(named("MAX_PJ_LIST_SIZE")),
                sessionManager = get<SessionManager>(),
                pixToggleVerification = get<PixToggleVerification>(),
                allowListUseCase = get<HubPixAllowListUseCase>(),
            )
        }
        viewModel {
            PixHubShortExplanationWhenNoKeysViewModel(
                hubPixAllowListUseCase = get<HubPixAllowListUseCase>(),
            )
        }
        viewModel {
            PixNewsWithdrawChangeViewModel(
                setShowWithdrawTutorialUseCase = get<SetShowWithdrawTutorialUseCase>(),
            )
        }
        viewModel {
            PixUserKeysViewModel(
                fetchListKeysUseCase = get<FetchListKeysUseCase>(),
            )
        }
    }

    /**
     * Returns a one-element list so callers can combine it with other module lists when starting
     * Koin.
     */
    fun getModules(): List<org.koin.core.module.Module> = listOf(viewModelModule)
}
