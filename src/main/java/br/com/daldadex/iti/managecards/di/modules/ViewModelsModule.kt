/*
 * Builds a Koin module that registers four view model factories, each resolving its dependencies
 * from the Koin graph when the view model is created. Two of them also receive a named Boolean
 * flag. Callers load the list returned by modules into Koin. Every requested type and qualifier
 * must be defined in some loaded module, or creating that view model fails.
 */
package br.com.daldadex.iti.managecards.di.modules

import br.com.daldadex.iti.managecards.domain.usecase.CardExclusionReasonsUseCase
import br.com.daldadex.iti.managecards.domain.usecase.CardValidationUseCase
import br.com.daldadex.iti.managecards.domain.usecase.DeleteCardUseCase
import br.com.daldadex.iti.managecards.domain.usecase.NewValidationUseCase
import br.com.daldadex.iti.managecards.domain.usecase.SetShowOnboardingUseCase
import br.com.daldadex.iti.managecards.domain.usecase.TryValidateUseCase
import br.com.daldadex.iti.managecards.ui.viewmodel.CardExclusionReasonViewmodel
import br.com.daldadex.iti.managecards.ui.viewmodel.ManageCardsViewModel
import br.com.daldadex.iti.managecards.ui.viewmodel.OnboardingViewModel
import br.com.daldadex.iti.managecards.ui.viewmodel.VerifyCardViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

class ViewModelsModule {
    /**
     * Built once per ViewModelsModule instance and shared by every read of modules.
     */
    private val module = module {
        viewModel {
            ManageCardsViewModel(
                get<ManageCardsUseCases>(),
                get<ManageCardsFeatureToggles>()
            )
        }

        viewModel {
            VerifyCardViewModel(
                get<CardValidationUseCase>(),
                get<NewValidationUseCase>(),
                get<TryValidateUseCase>(),
                get<Boolean>(named("feat_cardonfile_validarCartao"))
            )
        }

        viewModel {
            CardExclusionReasonViewmodel(
                get<DeleteCardUseCase>(),
                get<CardExclusionReasonsUseCase>(),
                get<Boolean>(named("feat_cardonfile_excluirCartão"))
            )
        }

        viewModel {
            OnboardingViewModel(
                get<SetShowOnboardingUseCase>()
            )
        }
    }

    /**
     * Each read creates a new list but holds the same module object.
     */
    val modules: List<Module>
        get() = listOf(module)
}
