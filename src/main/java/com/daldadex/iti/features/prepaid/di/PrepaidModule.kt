/*
 * Wires the prepaid card screens into Dagger. Each abstract bind method asks dagger-android for a
 * FeatureScope subcomponent that can inject one activity. ProvidingModule, included by this module
 * and so visible to those subcomponents, supplies what the screens need: analytics, feature flags
 * read from SessionUtil, a session provider, use cases over PrepaidRepository, PersonRepository
 * and AccountCharonRepository, and the view models built from them. None of its @Provides methods
 * carries a scope, so every request builds a new object and composed use cases get their own
 * copies of their parts.
 */
package com.daldadex.iti.features.prepaid.di

import com.daldadex.iti.common.domain.account.repository.AccountCharonRepository
import com.daldadex.iti.common.domain.account.usecase.GetBalanceUseCase
import com.daldadex.iti.common.domain.person.repository.PersonRepository
import com.daldadex.iti.common.domain.person.usecase.PersonUseCase
import com.daldadex.iti.core.di.FeatureScope
import com.daldadex.iti.data.session.SessionProviderImpl
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.domain.account.SessionProvider
import com.daldadex.iti.domain.account.usecases.GetClientUseCase
import com.daldadex.iti.features.prepaid.analytics.PrepaidAnalytics
import com.daldadex.iti.features.prepaid.domain.PrepaidRepository
import com.daldadex.iti.features.prepaid.domain.mapper.PrepaidReissueResponseMapper
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidCardShownAdvantagesUseCase
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidCreateCardUseCase
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidCreateDeliveryAddressUseCase
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidDeleteCardUseCase
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidEffectCreateCardUseCase
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidEffectRequestReissueUseCase
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidFetchDetailUseCase
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidFindCardUseCase
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidGetCardDeliveryAddressUseCase
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidGetCardPasswordUseCase
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidGetPersonAddressUseCase
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidIsBalanceVisibleUseCase
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidListCardsUseCase
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidRequestReissueListUseCase
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidSimulateCreateCardUseCase
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidSimulateDeleteCardUseCase
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidSimulateGetCardPasswordUseCase
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidSimulateRequestReissueUseCase
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidSimulateTemporaryUnlockCardUseCase
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidSimulateUnlockCardUseCase
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidTemporaryLockCardUseCase
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidTemporaryUnlockCardUseCase
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidToggleBalanceVisibleUseCase
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidUnlockCardUseCase
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidValidatePasswordUseCase
import com.daldadex.iti.features.prepaid.model.mapper.PrepaidDeliveryAddressVOMapper
import com.daldadex.iti.features.prepaid.presentation.address.hub.PrepaidCardDeliveryAddressViewModel
import com.daldadex.iti.features.prepaid.presentation.address.hub.PrepaidHubAddressActivity
import com.daldadex.iti.features.prepaid.presentation.cancelcard.PrepaidCardCancelActivity
import com.daldadex.iti.features.prepaid.presentation.cancelcard.PrepaidCardCancelViewModel
import com.daldadex.iti.features.prepaid.presentation.createcardsucess.PrepaidCardPhysicalSuccessActivity
import com.daldadex.iti.features.prepaid.presentation.delete.deleted.PrepaidDeletedPlasticCardActivity
import com.daldadex.iti.features.prepaid.presentation.faq.PrepaidCardFaqActivity
import com.daldadex.iti.features.prepaid.presentation.faq.PrepaidCardFaqDetailsActivity
import com.daldadex.iti.features.prepaid.presentation.hub.PrepaidHubViewModel
import com.daldadex.iti.features.prepaid.presentation.nevercame.PrepaidNeverCameActivity
import com.daldadex.iti.features.prepaid.presentation.password.confirmation.PrepaidPasswordConfirmationActivity
import com.daldadex.iti.features.prepaid.presentation.password.confirmation.PrepaidPasswordConfirmationViewModel
import com.daldadex.iti.features.prepaid.presentation.password.creation.PrepaidPasswordCreationActivity
import com.daldadex.iti.features.prepaid.presentation.password.creation.PrepaidPasswordCreationViewModel
import com.daldadex.iti.features.prepaid.presentation.password.loading.PrepaidCreateCardLoadingActivity
import com.daldadex.iti.features.prepaid.presentation.password.loading.PrepaidCreateCardLoadingViewModel
import com.daldadex.iti.features.prepaid.presentation.password.show.PrepaidShowPasswordCardActivity
import com.daldadex.iti.features.prepaid.presentation.password.show.PrepaidShowPasswordViewModel
import com.daldadex.iti.features.prepaid.presentation.reissuecard.PrepaidRequestReissueActivity
import com.daldadex.iti.features.prepaid.presentation.reissuecard.PrepaidRequestReissueViewModel
import com.daldadex.iti.features.prepaid.presentation.unlockcard.PrepaidUnlockCardActivity
import com.daldadex.iti.features.prepaid.presentation.unlockcard.PrepaidUnlockCardViewModel
import com.daldadex.iti.features.prepaid.presentation.unlockedcard.PrepaidUnlockedCardActivity
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import javax.inject.Named

/**
 * The prepaid card screens that dagger-android injects and what they are given. The app's
 * component includes this module; PrepaidRepository, AccountCharonRepository and PersonRepository
 * come from its data module (UnifiedDataModule), SessionProvider from ProvidingModule, ModularizationRouter from the app.
 */
@Module(includes = [PrepaidModule.ProvidingModule::class])
abstract class PrepaidModule {

    @FeatureScope
    @ContributesAndroidInjector
    abstract fun bindPrepaidPasswordCreationActivity(): PrepaidPasswordCreationActivity

    @FeatureScope
    @ContributesAndroidInjector
    abstract fun bindPrepaidPasswordConfirmationActivity(): PrepaidPasswordConfirmationActivity

    @FeatureScope
    @ContributesAndroidInjector
    abstract fun bindPrepaidCreateCardLoadingActivity(): PrepaidCreateCardLoadingActivity

    @FeatureScope
    @ContributesAndroidInjector
    abstract fun bindPrepaidShowPasswordCardActivity(): PrepaidShowPasswordCardActivity

    @FeatureScope
    @ContributesAndroidInjector
    abstract fun bindPrepaidCardPhysicalSuccessActivity(): PrepaidCardPhysicalSuccessActivity

    @FeatureScope
    @ContributesAndroidInjector
    abstract fun bindPrepaidHubAddressActivity(): PrepaidHubAddressActivity

    @FeatureScope
    @ContributesAndroidInjector
    abstract fun bindPrepaidCardUnlockCardActivity(): PrepaidUnlockCardActivity

    @FeatureScope
    @ContributesAndroidInjector
    abstract fun bindPrepaidCardUnlockedCardActivity(): PrepaidUnlockedCardActivity

    @FeatureScope
    @ContributesAndroidInjector
    abstract fun bindPrepaidNeverCameActivity(): PrepaidNeverCameActivity

    @FeatureScope
    @ContributesAndroidInjector
    abstract fun bindPrepaidCardCancelActivity(): PrepaidCardCancelActivity

    @FeatureScope
    @ContributesAndroidInjector
    abstract fun bindPrepaidDeletedCardActivity(): PrepaidDeletedPlasticCardActivity

    @FeatureScope
    @ContributesAndroidInjector
    abstract fun bindPrepaidCardFaqActivity(): PrepaidCardFaqActivity

    @FeatureScope
    @ContributesAndroidInjector
    abstract fun bindPrepaidCardFaqDetailsActivity(): PrepaidCardFaqDetailsActivity

    /**
     * Each screen bound above gets its own FeatureScope subcomponent; an activity not listed here
     * gets no injector from this module.
     */
    @FeatureScope
    @ContributesAndroidInjector
    abstract fun bindPrepaidRequestReissueActivity(): PrepaidRequestReissueActivity

    /**
     * Unscoped bindings: Dagger calls these methods on every request, so two screens, or two
     * fields of one screen, never share an instance produced here.
     */
    @Module
    class ProvidingModule {

        /**
         * A new PrepaidAnalytics for every injection, so calling setTrackingEnabled on one
         * instance leaves the others logging.
         */
        @Provides
        fun providesPrepaidAnalytics() = PrepaidAnalytics()

        @Provides
        fun providesIsHubCardFeatureEnabled(): Boolean = SessionUtil.isFeatureEnabled(FEATURE_HUB_CARD)

        @Provides
        @Named(FEATURE_REISSUE)
        fun providesIsReissueFeatureEnabled(): Boolean = SessionUtil.isFeatureEnabled(FEATURE_REISSUE)

        /**
         * Same pattern as the reissue flag, named and keyed by FEATURE_ADDRESS.
         */
        @Provides
        @Named(FEATURE_ADDRESS)
        fun providesPrepaidAddressEnabled(): Boolean = SessionUtil.isFeatureEnabled(FEATURE_ADDRESS)

        /**
         * A new SessionProviderImpl per request, built here with no arguments rather than taken
         * from the enclosing component.
         */
        @Provides
        fun providesSessionProvider(): SessionProvider = SessionProviderImpl()

        /**
         * Feeds the list and find use cases below, each of which gets a separate instance.
         */
        @Provides
        fun providesGetClientUseCase(sessionProvider: SessionProvider) = GetClientUseCase(sessionProvider)

        /**
         * PersonRepository comes from the enclosing component; this use case feeds the
         * person-address use case further down.
         */
        @Provides
        fun providesPersonUseCase(repository: PersonRepository) = PersonUseCase(repository)

        /**
         * AccountCharonRepository comes from the enclosing component; in this module the balance
         * use case goes to the hub view model.
         */
        @Provides
        fun providesGetBalanceUseCase(repository: AccountCharonRepository) = GetBalanceUseCase(repository)

        @Provides
        fun providesIsBalanceVisibleUseCase(repository: PrepaidRepository) = PrepaidIsBalanceVisibleUseCase(repository)

        /**
         * Both the list and find use cases need the client use case alongside the repository.
         */
        @Provides
        fun providesPrepaidListCardsUseCase(repository: PrepaidRepository, getClientUseCase: GetClientUseCase) =
            PrepaidListCardsUseCase(repository, getClientUseCase)

        @Provides
        fun providesPrepaidFindCardUseCase(repository: PrepaidRepository, getClientUseCase: GetClientUseCase) =
            PrepaidFindCardUseCase(repository, getClientUseCase)

        @Provides
        fun providesPrepaidSimulateCreateCardUseCase(repository: PrepaidRepository) =
            PrepaidSimulateCreateCardUseCase(repository)

        @Provides
        fun providesPrepaidEffectCreateCardUseCase(repository: PrepaidRepository) =
            PrepaidEffectCreateCardUseCase(repository)

        /**
         * Composed from a simulate and an effect use case, each built through the two methods
         * above, so these parts are distinct instances from the ones handed directly to the
         * confirmation and loading view models.
         */
        @Provides
        fun providesPrepaidCreateCardUseCase(
            simulateUseCase: PrepaidSimulateCreateCardUseCase,
            effectUseCase: PrepaidEffectCreateCardUseCase
        ) = PrepaidCreateCardUseCase(simulateUseCase, effectUseCase)

        @Provides
        fun provideFetchDetailUseCase(repository: PrepaidRepository) = PrepaidFetchDetailUseCase(repository)

        /**
         * Dagger keys a binding by its return type, here PrepaidSimulateDeleteCardUseCase. The
         * method name plays no part, and the same holds for getCardPassword, unlockCard and
         * simulatedUnlock below.
         */
        @Provides
        fun deleteCard(repository: PrepaidRepository) = PrepaidSimulateDeleteCardUseCase(repository)

        /**
         * Needs both the repository and the simulate-delete use case from the method above.
         */
        @Provides
        fun provideDeleteUseCase(repository: PrepaidRepository, simulateDeleteCardUseCase: PrepaidSimulateDeleteCardUseCase) =
            PrepaidDeleteCardUseCase(repository, simulateDeleteCardUseCase)

        @Provides
        fun getCardPassword(repository: PrepaidRepository) = PrepaidSimulateGetCardPasswordUseCase(repository)

        /**
         * Same shape as delete: the repository plus the simulate use case from getCardPassword.
         */
        @Provides
        fun provideCardPasswordUseCase(
            repository: PrepaidRepository,
            simulateGetCardPasswordUseCase: PrepaidSimulateGetCardPasswordUseCase
        ) = PrepaidGetCardPasswordUseCase(repository, simulateGetCardPasswordUseCase)

        @Provides
        fun unlockCard(repository: PrepaidRepository) = PrepaidSimulateUnlockCardUseCase(repository)

        @Provides
        fun providePrepaidUnlockUseCase(repository: PrepaidRepository, simulateUseCase: PrepaidSimulateUnlockCardUseCase) =
            PrepaidUnlockCardUseCase(repository, simulateUseCase)

        @Provides
        fun simulatedUnlock(repository: PrepaidRepository) = PrepaidSimulateTemporaryUnlockCardUseCase(repository)

        /**
         * Temporary unlock pairs the repository with its own simulate use case, while temporary
         * lock, next, takes only the repository.
         */
        @Provides
        fun providePrepaidTemporaryUnlockCardUseCase(
            repository: PrepaidRepository,
            simulateUseCase: PrepaidSimulateTemporaryUnlockCardUseCase
        ) = PrepaidTemporaryUnlockCardUseCase(repository, simulateUseCase)

        @Provides
        fun provideTemporaryLockCard(repository: PrepaidRepository) = PrepaidTemporaryLockCardUseCase(repository)

        @Provides
        fun providePrepaidValidatePasswordUseCase(repository: PrepaidRepository) =
            PrepaidValidatePasswordUseCase(repository)

        /**
         * The two reissue steps stay separate bindings and are not combined into one use case; the
         * confirmation and loading view models take them apart.
         */
        @Provides
        fun provideSimulateRequestReissue(repository: PrepaidRepository) = PrepaidSimulateRequestReissueUseCase(repository)

        @Provides
        fun provideRequestReissueEffect(repository: PrepaidRepository) = PrepaidEffectRequestReissueUseCase(repository)

        @Provides
        fun provideReissueResponseMapper() = PrepaidReissueResponseMapper()

        /**
         * Built from the repository and a new PrepaidReissueResponseMapper.
         */
        @Provides
        fun provideRequestReissueList(repository: PrepaidRepository, reissueResponseMapper: PrepaidReissueResponseMapper) =
            PrepaidRequestReissueListUseCase(repository, reissueResponseMapper)

        @Provides
        fun provideDeliveryAddressVOMapper() = PrepaidDeliveryAddressVOMapper()

        @Provides
        fun provideCreateDeliveryAddressUseCase(repository: PrepaidRepository) =
            PrepaidCreateDeliveryAddressUseCase(repository)

        /**
         * The same mapper type serves both the card's delivery address and the person's address
         * use cases, each with its own instance.
         */
        @Provides
        fun provideGetDeliveryAddressUseCase(repository: PrepaidRepository, mapper: PrepaidDeliveryAddressVOMapper) =
            PrepaidGetCardDeliveryAddressUseCase(repository, mapper)

        @Provides
        fun provideGetPersonAddressUseCase(personUseCase: PersonUseCase, mapper: PrepaidDeliveryAddressVOMapper) =
            PrepaidGetPersonAddressUseCase(personUseCase, mapper)

        /**
         * Arguments reach the constructor positionally in the declared order, so any change of
         * order in PrepaidHubViewModel's constructor has to be mirrored here.
         */
        @Provides
        fun provideHubViewModel(
            getBalanceUseCase: GetBalanceUseCase,
            listCardsUseCase: PrepaidListCardsUseCase,
            balanceVisible: Boolean,
            cardShownAdvantagesUseCase: PrepaidCardShownAdvantagesUseCase,
            isBalanceVisibleUseCase: PrepaidIsBalanceVisibleUseCase,
            toggleBalanceVisibleUseCase: PrepaidToggleBalanceVisibleUseCase
        ) = PrepaidHubViewModel(
            getBalanceUseCase, listCardsUseCase, balanceVisible, cardShownAdvantagesUseCase,
            isBalanceVisibleUseCase, toggleBalanceVisibleUseCase
        )

        /**
         * Password creation gets only PrepaidValidatePasswordUseCase and no create or reissue use
         * case.
         */
        @Provides
        fun providePasswordCreationViewModel(validatePasswordUseCase: PrepaidValidatePasswordUseCase) =
            PrepaidPasswordCreationViewModel(validatePasswordUseCase)

        /**
         * The confirmation screen receives only the simulate steps of card creation and reissue;
         * their effect steps are given to the loading view model below.
         */
        @Provides
        fun providePasswordConfirmationViewModel(
            simulateCreateCardUseCase: PrepaidSimulateCreateCardUseCase,
            simulateRequestReissueUseCase: PrepaidSimulateRequestReissueUseCase
        ) = PrepaidPasswordConfirmationViewModel(simulateCreateCardUseCase, simulateRequestReissueUseCase)

        /**
         * The loading screen gets the effect steps of creation and reissue, plus the list use
         * case, so it can read the cards after the effect call.
         */
        @Provides
        fun provideCreateCardLoadingViewModel(
            effectCreateCardUseCase: PrepaidEffectCreateCardUseCase,
            listCardsUseCase: PrepaidListCardsUseCase,
            effectRequestReissueUseCase: PrepaidEffectRequestReissueUseCase
        ) = PrepaidCreateCardLoadingViewModel(effectCreateCardUseCase, listCardsUseCase, effectRequestReissueUseCase)

        /**
         * Built from the composed password use case, that is, the repository plus the simulate
         * get-password step.
         */
        @Provides
        fun provideShowPasswordViewModel(getCardPasswordUseCase: PrepaidGetCardPasswordUseCase) =
            PrepaidShowPasswordViewModel(getCardPasswordUseCase)

        @Provides
        fun provideRequestReissueViewModel(requestReissueListUseCase: PrepaidRequestReissueListUseCase) =
            PrepaidRequestReissueViewModel(requestReissueListUseCase)

        /**
         * The unlock and cancel screens each receive a composed use case that already holds its
         * simulate step.
         */
        @Provides
        fun providePrepaidUnlockCardViewModel(unlockCardUseCase: PrepaidUnlockCardUseCase) =
            PrepaidUnlockCardViewModel(unlockCardUseCase)

        @Provides
        fun provideCardCancelViewModel(deleteCardUseCase: PrepaidDeleteCardUseCase) =
            PrepaidCardCancelViewModel(deleteCardUseCase)

        /**
         * Pairs creating a delivery address with reading the person's address, both over
         * PrepaidDeliveryAddressVOMapper instances of their own.
         */
        @Provides
        fun provideDeliveryAddressViewModel(
            createDeliveryAddressUseCase: PrepaidCreateDeliveryAddressUseCase,
            getPersonAddressUseCase: PrepaidGetPersonAddressUseCase
        ) = PrepaidCardDeliveryAddressViewModel(createDeliveryAddressUseCase, getPersonAddressUseCase)

        private companion object {
            const val FEATURE_HUB_CARD = "feat_prepaid_hub_card"
            const val FEATURE_REISSUE = "feat_prepaid_reissue"
            const val FEATURE_ADDRESS = "feat_prepaid_address"
        }
    }
}
