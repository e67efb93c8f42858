/*
 * Registers the manage-cards use cases in a Koin dependency container, each wired to its
 * repository and to Dispatchers.IO. Twelve use cases are declared as factories, and six of them
 * are also gathered into a single shared ManageCardsUseCases bundle. The repositories are resolved
 * with get from the same container when each use case is created, so their definitions must be
 * loaded together with this module.
 */
package br.com.daldadex.iti.managecards.di.modules

import br.com.daldadex.iti.managecards.data.repository.ManageCardsLocalRepository
import br.com.daldadex.iti.managecards.data.repository.ManageCardsRepository
import br.com.daldadex.iti.managecards.data.repository.VerifyCardRepository
import br.com.daldadex.iti.managecards.domain.usecase.CardExclusionReasonsUseCase
import br.com.daldadex.iti.managecards.domain.usecase.CardValidationUseCase
import br.com.daldadex.iti.managecards.domain.usecase.CardsListUseCase
import br.com.daldadex.iti.managecards.domain.usecase.CheckUserAcceptanceAndListItauCardsToImportUseCase
import br.com.daldadex.iti.managecards.domain.usecase.DeleteCardUseCase
import br.com.daldadex.iti.managecards.domain.usecase.FaqListUseCase
import br.com.daldadex.iti.managecards.domain.usecase.GetCreditCardProposalStatusUseCase
import br.com.daldadex.iti.managecards.domain.usecase.GetShowOnboardingUseCase
import br.com.daldadex.iti.managecards.domain.usecase.NewValidationUseCase
import br.com.daldadex.iti.managecards.domain.usecase.SetShowOnboardingUseCase
import br.com.daldadex.iti.managecards.domain.usecase.SetUserAcceptedToImportItauCardsUseCase
import br.com.daldadex.iti.managecards.domain.usecase.TryValidateUseCase

import kotlinx.coroutines.Dispatchers

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Manage Cards UseCases module
 *
 */
class UseCaseModule {
    /**
     * Built once per UseCaseModule instance and kept private, so the only way to load it is
     * through getModules.
     */
    private val useCasesModule = module {
        // A factory makes Koin build a new CardsListUseCase on every get, so callers never share
        // state through it. Like the others here, it receives Dispatchers.IO as its dispatcher.
        factory {
            CardsListUseCase(
                repository = get<ManageCardsRepository>(),
                dispatcher = Dispatchers.IO
            )
        }
        factory {
            // This is the only use case here that takes both the remote ManageCardsRepository and
            // the local ManageCardsLocalRepository.
            CheckUserAcceptanceAndListItauCardsToImportUseCase(
                repository = get<ManageCardsRepository>(),
                localRepository = get<ManageCardsLocalRepository>(),
                dispatcher = Dispatchers.IO
            )
        }
        factory {
            SetUserAcceptedToImportItauCardsUseCase(
                repository = get<ManageCardsLocalRepository>(),
                dispatcher = Dispatchers.IO
            )
        }
        // DeleteCardUseCase is not part of the bundle below, so consumers must request it
        // directly.
        factory {
            DeleteCardUseCase(
                repository = get<ManageCardsRepository>(),
                dispatcher = Dispatchers.IO
            )
        }
        // CardValidationUseCase, NewValidationUseCase and TryValidateUseCase all depend on
        // VerifyCardRepository, and none of them is bundled.
        factory {
            CardValidationUseCase(
                repository = get<VerifyCardRepository>(),
                dispatcher = Dispatchers.IO
            )
        }
        factory {
            NewValidationUseCase(
                repository = get<VerifyCardRepository>(),
                dispatcher = Dispatchers.IO
            )
        }
        factory {
            TryValidateUseCase(
                repository = get<VerifyCardRepository>(),
                dispatcher = Dispatchers.IO
            )
        }
        factory {
            CardExclusionReasonsUseCase(
                repository = get<ManageCardsRepository>(),
                dispatcher = Dispatchers.IO
            )
        }
        factory {
            GetCreditCardProposalStatusUseCase(
                repository = get<ManageCardsRepository>(),
                dispatcher = Dispatchers.IO
            )
        }
        factory {
            GetShowOnboardingUseCase(
                localRepository = get<ManageCardsLocalRepository>(),
                dispatcher = Dispatchers.IO
            )
        }
        factory {
            SetShowOnboardingUseCase(
                localRepository = get<ManageCardsLocalRepository>(),
                dispatcher = Dispatchers.IO
            )
        }
        factory {
            FaqListUseCase(
                repository = get<ManageCardsRepository>(),
                dispatcher = Dispatchers.IO
            )
        }
        // Because this is a single, the bundle's six factory-built use cases are created once, on
        // first request. Every holder of the bundle then shares those instances, while a direct
        // get of the same type still gets a fresh one.
        single {
            // The GetCreditCardProposalStatusUseCase instance is passed under the parameter name
            // checkProposalStatusUseCase.
            ManageCardsUseCases(
                cardsListUseCase = get<CardsListUseCase>(),
                checkUserAcceptanceAndListItauCardsToImportUseCase = get<CheckUserAcceptanceAndListItauCardsToImportUseCase>(),
                setUserAcceptedToImportItauCardsUseCase = get<SetUserAcceptedToImportItauCardsUseCase>(),
                getShowOnboardingUseCase = get<GetShowOnboardingUseCase>(),
                checkProposalStatusUseCase = get<GetCreditCardProposalStatusUseCase>(),
                getFaqListUseCase = get<FaqListUseCase>()
            )
        }
    }

    /**
     * Returns a list holding just this one module, ready to be passed to Koin when it starts.
     */
    fun getModules(): List<Module> = listOf(
        useCasesModule
    )
}
