/*
 * Dagger bindings for the cellphone recharge screens. Each @ContributesAndroidInjector method
 * makes Dagger generate a subcomponent for its screen, and five of them install ProvidingModule.
 * So every injected activity or fragment gets its own set of @FeatureScope objects, and the
 * RechargeViewModel injected into ContactsFragment is a different instance from the one in
 * RechargeActivity. What these screens share has to travel through bindings of the enclosing
 * component, such as RechargeInfoRepository and RechargeRepository, which the providers here take
 * as parameters but never create.
 */
package com.daldadex.iti.features.recharge.cellphone.di

import android.content.Context
import com.daldadex.iti.core.di.FeatureScope
import com.daldadex.iti.data.limits.LimitsRepository
import com.daldadex.iti.data.recharge.ContactsRepositoryImpl
import com.daldadex.iti.data.recharge.RechargeProductsResponseMapper
import com.daldadex.iti.data.recharge.cellphone.PhoneCarrierResponseMapper
import com.daldadex.iti.data.session.SessionProviderImpl
import com.daldadex.iti.domain.account.SessionProvider
import com.daldadex.iti.domain.account.usecases.CreateBankAccountDTOUseCase
import com.daldadex.iti.domain.account.usecases.CreateSourceHolderUseCase
import com.daldadex.iti.domain.account.usecases.GetClientUseCase
import com.daldadex.iti.domain.limits.UserLimitsProvider
import com.daldadex.iti.domain.limits.usecases.FetchRechargeLimitsUseCase
import com.daldadex.iti.domain.limits.usecases.GetClientDataAndCreateSourceHolderUseCase
import com.daldadex.iti.domain.recharge.ContactsRepository
import com.daldadex.iti.domain.recharge.RechargeInfoRepository
import com.daldadex.iti.domain.recharge.RechargeRepository
import com.daldadex.iti.domain.recharge.usecases.ClearSavedContactUseCase
import com.daldadex.iti.domain.recharge.usecases.FetchCarrierOffersUseCase
import com.daldadex.iti.domain.recharge.usecases.FetchCarriersUseCase
import com.daldadex.iti.domain.recharge.usecases.FetchCellphoneNumberUseCase
import com.daldadex.iti.domain.recharge.usecases.FetchContactsUseCase
import com.daldadex.iti.domain.recharge.usecases.FetchCurrentRechargeLimitsUseCase
import com.daldadex.iti.domain.recharge.usecases.FetchProductsUseCase
import com.daldadex.iti.domain.recharge.usecases.SaveCellphoneNumberUseCase
import com.daldadex.iti.domain.recharge.usecases.SaveContactUseCase
import com.daldadex.iti.domain.recharge.usecases.TransactionConfirmRechargeUseCase
import com.daldadex.iti.domain.recharge.usecases.TransactionRechargeUseCase
import com.daldadex.iti.domain.recharge.usecases.TransactionSimulateRechargeUseCase
import com.daldadex.iti.features.recharge.cellphone.RechargeActivity
import com.daldadex.iti.features.recharge.cellphone.RechargeViewModel
import com.daldadex.iti.features.recharge.cellphone.carrieroffers.RechargeCarrierOfferActivity
import com.daldadex.iti.features.recharge.cellphone.carriers.CarriersActivity
import com.daldadex.iti.features.recharge.cellphone.contacts.ContactViewModel
import com.daldadex.iti.features.recharge.cellphone.contacts.ContactsFragment
import com.daldadex.iti.features.recharge.cellphone.contacts.PermissionContactFragment
import com.daldadex.iti.features.recharge.cellphone.contacts.SearchContactActivity
import com.daldadex.iti.features.recharge.cellphone.dialog.CarriersDialog
import com.daldadex.iti.features.recharge.cellphone.mapper.ContactsMapper
import com.daldadex.iti.flows.limits.mapper.LimitsPurchaseMapper
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

/** The cellphone recharge screens (number, carriers, offers, contacts) and what they are built from. */
@Module
interface CellphoneModule {
    /**
     * Scope and modules apply per injection: each RechargeActivity instance that is injected gets
     * a fresh subcomponent, and with it fresh scoped view models.
     */
    @ContributesAndroidInjector(modules = [CellphoneModule.ProvidingModule::class])
    @FeatureScope
    fun bindRechargeFeature(): RechargeActivity

    @ContributesAndroidInjector(modules = [CellphoneModule.ProvidingModule::class])
    @FeatureScope
    fun bindRechargeCarrierFeature(): CarriersActivity

    @ContributesAndroidInjector(modules = [CellphoneModule.ProvidingModule::class])
    @FeatureScope
    fun bindRechargeValuesFeature(): RechargeCarrierOfferActivity

    @ContributesAndroidInjector(modules = [CellphoneModule.ProvidingModule::class])
    @FeatureScope
    fun bindRechargeListContactsFeature(): SearchContactActivity

    /**
     * ContactsFragment gets both view models from here. Its RechargeViewModel is scoped to the
     * fragment's own subcomponent, so a number it saves reaches other screens only through the
     * repository behind the save use case.
     */
    @ContributesAndroidInjector(modules = [CellphoneModule.ProvidingModule::class])
    @FeatureScope
    fun bindRechargeListContactsFeatureList(): ContactsFragment

    /**
     * No modules are installed, so the permission fragment can only receive bindings of the
     * enclosing component; ProvidingModule's objects are not visible to it.
     */
    @ContributesAndroidInjector
    @FeatureScope
    fun bindRechargePermission(): PermissionContactFragment

    @Module
    class ProvidingModule {
        /**
         * Scoped, so within one screen's subcomponent every request for RechargeViewModel yields
         * the same object. LimitsPurchaseMapper comes from outside this module; the other six
         * dependencies come from the providers below.
         */
        @Provides
        @FeatureScope
        fun createRechargeViewModel(
            fetchCarriersUseCase: FetchCarriersUseCase,
            fetchCarrierOffersUseCase: FetchCarrierOffersUseCase,
            limitsPurchaseMapper: LimitsPurchaseMapper,
            fetchCurrentRechargeLimitsUseCase: FetchCurrentRechargeLimitsUseCase,
            fetchCellphoneNumberUseCase: FetchCellphoneNumberUseCase,
            saveCellphoneNumberUseCase: SaveCellphoneNumberUseCase,
            clearSavedContactUseCase: ClearSavedContactUseCase,
        ): RechargeViewModel = RechargeViewModel(
            fetchCarriersUseCase,
            fetchCarrierOffersUseCase,
            limitsPurchaseMapper,
            fetchCurrentRechargeLimitsUseCase,
            fetchCellphoneNumberUseCase,
            saveCellphoneNumberUseCase,
            clearSavedContactUseCase,
        )

        /**
         * Also scoped. FetchContactsUseCase reads through ContactsRepositoryImpl, while
         * SaveContactUseCase writes to RechargeInfoRepository.
         */
        @Provides
        @FeatureScope
        fun provideContactsViewModel(
            fetchContactsUseCase: FetchContactsUseCase,
            saveContactUseCase: SaveContactUseCase,
        ): ContactViewModel = ContactViewModel(fetchContactsUseCase, saveContactUseCase)

        /**
         * Unscoped: every injection point receives a new dialog instance.
         */
        @Provides
        fun provideCarriersDialog(): CarriersDialog = CarriersDialog()

        @Provides
        fun provideContactsMapper(): ContactsMapper = ContactsMapper()

        /**
         * The Context comes from the enclosing component, and a new repository is built for each
         * FetchContactsUseCase requested.
         */
        @Provides
        fun provideContactsRepository(context: Context): ContactsRepository = ContactsRepositoryImpl(context)

        @Provides
        fun provideFetchContactsUseCase(repository: ContactsRepository) = FetchContactsUseCase(repository)

        /**
         * This use case and the next three all wrap RechargeInfoRepository, which is not bound in
         * this module. The saved number, the saved contact and the current limits are therefore
         * read and written through the enclosing component's binding.
         */
        @Provides
        fun provideClearSavedContactUseCase(repository: RechargeInfoRepository) = ClearSavedContactUseCase(repository)

        @Provides
        fun provideFetchCellphoneNumberUseCase(repository: RechargeInfoRepository) =
            FetchCellphoneNumberUseCase(repository)

        @Provides
        fun provideFetchCurrentRechargeLimitsUseCase(repository: RechargeInfoRepository) =
            FetchCurrentRechargeLimitsUseCase(repository)

        @Provides
        fun createSaveCellphoneNumberUseCase(rechargeInfoRepository: RechargeInfoRepository) =
            SaveCellphoneNumberUseCase(rechargeInfoRepository)

        @Provides
        fun createSaveContactUseCase(rechargeInfoRepository: RechargeInfoRepository) =
            SaveContactUseCase(rechargeInfoRepository)

        /**
         * These five use cases wrap RechargeRepository, which is likewise taken from the enclosing
         * component.
         */
        @Provides
        fun provideFetchCarriersUseCase(repository: RechargeRepository) = FetchCarriersUseCase(repository)

        @Provides
        fun provideFetchCarrierOffersUseCase(repository: RechargeRepository) = FetchCarrierOffersUseCase(repository)

        @Provides
        fun createFetchProductsUseCase(repository: RechargeRepository) = FetchProductsUseCase(repository)

        @Provides
        fun createTransactionSimulateRechargeUseCase(rechargeRepository: RechargeRepository) =
            TransactionSimulateRechargeUseCase(rechargeRepository)

        @Provides
        fun createTransactionConfirmRechargeUseCase(repository: RechargeRepository) =
            TransactionConfirmRechargeUseCase(repository)

        /**
         * Combines the confirm and simulate use cases built just above. Neither provider is
         * scoped, so both are created anew for each call.
         */
        @Provides
        fun createTransactionRechargeUseCase(
            transactionConfirmRechargeUseCase: TransactionConfirmRechargeUseCase,
            transactionSimulateRechargeUseCase: TransactionSimulateRechargeUseCase,
        ) = TransactionRechargeUseCase(transactionConfirmRechargeUseCase, transactionSimulateRechargeUseCase)

        /**
         * The two response mappers have no dependencies and are rebuilt on every request.
         */
        @Provides
        fun createPhoneRechargeCarrierResponseMapper() = PhoneCarrierResponseMapper()

        @Provides
        fun createRechargeProductsResponseMapper() = RechargeProductsResponseMapper()

        @Provides
        fun provideCreateBankAccountDTOUseCase() = CreateBankAccountDTOUseCase()

        @Provides
        fun provideCreateSourceHolderUseCase() = CreateSourceHolderUseCase()

        /**
         * Unscoped, so GetClientUseCase and FetchRechargeLimitsUseCase each receive their own
         * SessionProviderImpl, even within one injection.
         */
        @Provides
        fun createSessionProvider(): SessionProvider = SessionProviderImpl()

        @Provides
        fun createGetClientUseCase(sessionProvider: SessionProvider) = GetClientUseCase(sessionProvider)

        /**
         * Chains the three unscoped use cases above into one; the result is then passed into
         * FetchRechargeLimitsUseCase next to a session provider.
         */
        @Provides
        fun createGetClientDataAndCreateSourceHolderUseCase(
            getClient: GetClientUseCase,
            createBankAccountDto: CreateBankAccountDTOUseCase,
            createSourceHolder: CreateSourceHolderUseCase,
        ) = GetClientDataAndCreateSourceHolderUseCase(getClient, createBankAccountDto, createSourceHolder)

        /** As RechargeModule's: the bound LimitsRepository serves as the UserLimitsProvider. */
        @Provides
        fun createFetchRechargeLimitsUseCase(
            limitsRepository: LimitsRepository,
            getClientData: GetClientDataAndCreateSourceHolderUseCase,
            sessionProvider: SessionProvider,
        ) = FetchRechargeLimitsUseCase(limitsRepository as UserLimitsProvider, getClientData, sessionProvider)
    }
}
