/*
 * Registers the card feature's domain use cases with Koin so that other code can obtain them by
 * type. provideDomainModule wraps every definition in one module. All but one definition build
 * their use case with a repository resolved through get(), so the modules that provide those
 * repositories must be loaded into the same Koin context. The advantage-list use case is the only
 * singleton; the rest are factories that produce a fresh instance on every request.
 */
package br.com.daldadex.iti.multiplecard.di.module

import br.com.daldadex.iti.multiplecard.domain.usecase.AdvantageListUseCase
import br.com.daldadex.iti.multiplecard.domain.usecase.AdvantageListUseCaseImpl
import br.com.daldadex.iti.multiplecard.domain.usecase.GetCardsUseCase
import br.com.daldadex.iti.multiplecard.domain.usecase.RechargeLinkTransportUseCase
import br.com.daldadex.iti.multiplecard.domain.usecase.address.CreateCardDeliveryAddressUseCase
import br.com.daldadex.iti.multiplecard.domain.usecase.cardactivation.ActivateCardUseCase
import br.com.daldadex.iti.multiplecard.domain.usecase.cardactivation.ActivateCardUseCaseImpl
import br.com.daldadex.iti.multiplecard.domain.usecase.cardactivation.SimulateActivateCardUseCase
import br.com.daldadex.iti.multiplecard.domain.usecase.cardactivation.SimulateActivateCardUseCaseImpl
import br.com.daldadex.iti.multiplecard.domain.usecase.cardstatus.GetTrackingCardUseCase
import br.com.daldadex.iti.multiplecard.domain.usecase.cardsuccess.GetCardSuccessUseCase
import br.com.daldadex.iti.multiplecard.domain.usecase.cardsuccess.GetCardSuccessUseCaseImpl
import br.com.daldadex.iti.multiplecard.domain.usecase.minimumbalance.MinimumBalanceUseCase
import br.com.daldadex.iti.multiplecard.domain.usecase.minimumbalance.MinimumBalanceUseCaseImpl
import br.com.daldadex.iti.multiplecard.domain.usecase.password.CreateCardUseCase
import br.com.daldadex.iti.multiplecard.domain.usecase.password.CreateCardUseCaseImpl
import br.com.daldadex.iti.multiplecard.domain.usecase.password.SimulateCreateCardUseCase
import br.com.daldadex.iti.multiplecard.domain.usecase.password.SimulateCreateCardUseCaseImpl
import br.com.daldadex.iti.multiplecard.domain.usecase.password.ValidatePasswordUseCase
import br.com.daldadex.iti.multiplecard.domain.usecase.password.ValidatePasswordUseCaseImpl
import br.com.daldadex.iti.multiplecard.domain.usecase.person.GetPersonUseCase
import br.com.daldadex.iti.multiplecard.domain.usecase.reissuereason.CardNotReceivedReasonUseCase
import br.com.daldadex.iti.multiplecardtracking.domain.usecase.ConfirmAddressUseCase
import br.com.daldadex.iti.multiplecardtracking.domain.usecase.GetAddressToCheckUseCase
import br.com.daldadex.iti.multiplecardtracking.domain.usecase.GetNewDeliveryAddressToCheck
import br.com.daldadex.iti.multiplecardtracking.domain.usecase.RequestInProgressStatusUseCase
import br.com.daldadex.iti.multiplecardtracking.domain.usecase.SimulateTrackingCourierUseCase
import br.com.daldadex.iti.multiplecardtracking.domain.usecase.SimulateTrackingCustodyUseCase
import br.com.daldadex.iti.multiplecardtracking.domain.usecase.TrackingAddressByCepUseCase
import br.com.daldadex.iti.multiplecardtracking.domain.usecase.TrackingCheckoutUseCase
import br.com.daldadex.iti.multiplecardtracking.domain.usecase.TrackingStatusUseCase
import br.com.daldadex.iti.multiplecardtracking.domain.usecase.TrackingStatusUseCaseImpl

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Returns a List of exactly one module rather than a bare Module, so the result can be passed
 * directly to Koin's modules(...) together with other module lists.
 */
fun provideDomainModule(): List<Module> {
    return listOf(module {
        // With single, Koin creates one instance the first time it is requested and hands that
        // same object to every consumer afterwards. The type argument registers it under
        // AdvantageListUseCase, so a request for AdvantageListUseCaseImpl itself would not
        // resolve.
        single<AdvantageListUseCase> {
            AdvantageListUseCaseImpl(repository = get())
        }
        // A factory with no type argument is registered under its concrete class, so consumers
        // must ask for GetPersonUseCase by that exact type. Each injection builds a new instance.
        factory {
            GetPersonUseCase(repository = get())
        }
        factory {
            CreateCardDeliveryAddressUseCase(repository = get())
        }
        // Interface-typed factories like this one let consumers depend only on
        // ValidatePasswordUseCase. Swapping the implementation then only requires changing the
        // constructor call here.
        factory<ValidatePasswordUseCase> {
            ValidatePasswordUseCaseImpl(repository = get())
        }
        factory<SimulateCreateCardUseCase> {
            SimulateCreateCardUseCaseImpl(repository = get())
        }
        factory<CreateCardUseCase> {
            CreateCardUseCaseImpl(repository = get())
        }
        factory<SimulateActivateCardUseCase> {
            SimulateActivateCardUseCaseImpl(repository = get())
        }
        factory<ActivateCardUseCase> {
            ActivateCardUseCaseImpl(repository = get())
        }
        factory<GetCardSuccessUseCase> {
            GetCardSuccessUseCaseImpl(repository = get())
        }
        factory<MinimumBalanceUseCase> {
            MinimumBalanceUseCaseImpl(repository = get())
        }
        factory {
            CardNotReceivedReasonUseCase(repository = get())
        }
        // This is the only tracking-package use case bound to an interface. The tracking use cases
        // below are registered by their concrete classes.
        factory<TrackingStatusUseCase> {
            TrackingStatusUseCaseImpl(repository = get())
        }
        factory {
            RechargeLinkTransportUseCase(repository = get())
        }
        factory {
            GetCardsUseCase(repository = get())
        }
        factory {
            TrackingCheckoutUseCase(repository = get())
        }
        factory {
            SimulateTrackingCourierUseCase(repository = get())
        }
        // The constructor takes no arguments, so this definition pulls nothing from the container.
        // It resolves even when no repository is registered.
        factory {
            GetTrackingCardUseCase()
        }
        factory {
            TrackingAddressByCepUseCase(repository = get())
        }
        factory {
            RequestInProgressStatusUseCase(repository = get())
        }
        factory {
            GetAddressToCheckUseCase(repository = get())
        }
        factory {
            ConfirmAddressUseCase(repository = get())
        }
        factory {
            GetNewDeliveryAddressToCheck(repository = get())
        }
        // Definitions are resolved lazily when requested. If a repository is missing, the failure
        // appears only when the affected factory is first asked for, not when the module is
        // loaded.
        factory {
            SimulateTrackingCustodyUseCase(repository = get())
        }
    })
}
