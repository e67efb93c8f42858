package br.com.daldadex.iti.managecards.di.modules

import br.com.daldadex.iti.managecards.domain.usecase.CardsListUseCase
import br.com.daldadex.iti.managecards.domain.usecase.CheckUserAcceptanceAndListItauCardsToImportUseCase
import br.com.daldadex.iti.managecards.domain.usecase.FaqListUseCase
import br.com.daldadex.iti.managecards.domain.usecase.GetCreditCardProposalStatusUseCase
import br.com.daldadex.iti.managecards.domain.usecase.GetShowOnboardingUseCase
import br.com.daldadex.iti.managecards.domain.usecase.SetUserAcceptedToImportItauCardsUseCase

/** The use cases the cards list screens run through ManageCardsViewModel. */
class ManageCardsUseCases(
    val cardsListUseCase: CardsListUseCase,
    val checkUserAcceptanceAndListItauCardsToImportUseCase: CheckUserAcceptanceAndListItauCardsToImportUseCase,
    val setUserAcceptedToImportItauCardsUseCase: SetUserAcceptedToImportItauCardsUseCase,
    val getShowOnboardingUseCase: GetShowOnboardingUseCase,
    val checkProposalStatusUseCase: GetCreditCardProposalStatusUseCase,
    val getFaqListUseCase: FaqListUseCase
)

/** The feature's toggles: registering cards (feat_cardonfile_cadastrarCartão). */
class ManageCardsFeatureToggles(
    val registerCardEnabled: Boolean
)
