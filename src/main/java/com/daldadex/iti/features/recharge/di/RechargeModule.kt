/*
 * Hooks the recharge type list screen into Dagger's Android injection. The interface method makes
 * Dagger generate a subcomponent for RechargeTypeListActivity that installs ProvidingModule under
 * FeatureScope, so each scoped provider yields one instance per activity subcomponent. The
 * ViewModel sits at the top of the graph and receives the cellphone product-limits fetch and the
 * save and clear use cases. Those rest on RechargeInfoRepository, RechargeRepository or
 * LimitsRepository, which this module doesn't provide and which are resolved from the enclosing
 * component. The client and session pieces that feed the recharge limits fetch are unscoped.
 */
package com.daldadex.iti.features.recharge.di

import com.daldadex.iti.core.di.FeatureScope
import com.daldadex.iti.data.limits.LimitsRechargeResponseMapper
import com.daldadex.iti.data.limits.LimitsRepository
import com.daldadex.iti.data.session.SessionProviderImpl
import com.daldadex.iti.domain.account.SessionProvider
import com.daldadex.iti.domain.account.usecases.CreateBankAccountDTOUseCase
import com.daldadex.iti.domain.account.usecases.CreateSourceHolderUseCase
import com.daldadex.iti.domain.account.usecases.GetClientUseCase
import com.daldadex.iti.domain.limits.UserLimitsProvider
import com.daldadex.iti.domain.limits.usecases.FetchRechargeLimitsUseCase
import com.daldadex.iti.domain.limits.usecases.GetClientDataAndCreateSourceHolderUseCase
import com.daldadex.iti.domain.recharge.RechargeInfoRepository
import com.daldadex.iti.domain.recharge.RechargeRepository
import com.daldadex.iti.domain.recharge.usecases.ClearSavedCellphoneNumberUseCase
import com.daldadex.iti.domain.recharge.usecases.ClearSavedContactUseCase
import com.daldadex.iti.domain.recharge.usecases.ClearSavedRechargeLimitsUseCase
import com.daldadex.iti.domain.recharge.usecases.FetchProductsCellPhoneLimitsUseCase
import com.daldadex.iti.domain.recharge.usecases.FetchProductsLimitsUseCase
import com.daldadex.iti.domain.recharge.usecases.FetchProductsUseCase
import com.daldadex.iti.domain.recharge.usecases.FetchRechargeProductsWithLimitsUseCase
import com.daldadex.iti.domain.recharge.usecases.SaveCellphoneNumberUseCase
import com.daldadex.iti.domain.recharge.usecases.SaveCurrentRechargeLimitsUseCase
import com.daldadex.iti.features.recharge.rechargetypelist.RechargeTypeListActivity
import com.daldadex.iti.features.recharge.rechargetypelist.RechargeTypeListViewModel
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
interface RechargeModule {
    /**
     * Dagger builds the activity's injector subcomponent from this declaration. Its FeatureScope
     * is what allows the FeatureScope providers in ProvidingModule to be bound there.
     */
    @ContributesAndroidInjector(modules = [RechargeModule.ProvidingModule::class])
    @FeatureScope
    fun bindRechargeTypeListActivity(): RechargeTypeListActivity

    @Module
    class ProvidingModule {
        /**
         * Scoped, so everything injected within one activity subcomponent shares this ViewModel
         * instance. The five use cases are passed positionally, so their order must follow the
         * constructor's.
         */
        @Provides
        @FeatureScope
        fun provideRechargeTypeListViewModel(
            fetchProductsCellPhoneLimitsUseCase: FetchProductsCellPhoneLimitsUseCase,
            saveCurrentRechargeLimitsUseCase: SaveCurrentRechargeLimitsUseCase,
            clearSavedCellphoneNumberUseCase: ClearSavedCellphoneNumberUseCase,
            clearSavedRechargeLimitsUseCase: ClearSavedRechargeLimitsUseCase,
            clearSavedContactUseCase: ClearSavedContactUseCase,
        ): RechargeTypeListViewModel =
            RechargeTypeListViewModel(
                fetchProductsCellPhoneLimitsUseCase,
                saveCurrentRechargeLimitsUseCase,
                clearSavedCellphoneNumberUseCase,
                clearSavedRechargeLimitsUseCase,
                clearSavedContactUseCase,
            )

        /**
         * Each save and clear provider from here on gets the RechargeInfoRepository bound in the
         * enclosing graph and is itself kept once per subcomponent.
         */
        @Provides
        @FeatureScope
        fun provideSaveCurrentRechargeLimitsUseCase(
            rechargeInfoRepository: RechargeInfoRepository,
        ) =
            SaveCurrentRechargeLimitsUseCase(rechargeInfoRepository)

        @Provides
        @FeatureScope
        fun provideSaveCellphoneNumberUseCase(
            rechargeInfoRepository: RechargeInfoRepository,
        ) = SaveCellphoneNumberUseCase(rechargeInfoRepository)

        @Provides
        @FeatureScope
        fun provideClearSavedCellphoneNumberUseCase(
            rechargeInfoRepository: RechargeInfoRepository,
        ) = ClearSavedCellphoneNumberUseCase(rechargeInfoRepository)

        @Provides
        @FeatureScope
        fun provideClearSavedContactUseCase(
            rechargeInfoRepository: RechargeInfoRepository,
        ) = ClearSavedContactUseCase(rechargeInfoRepository)

        @Provides
        @FeatureScope
        fun provideClearSavedRechargeLimitsUseCase(
            rechargeInfoRepository: RechargeInfoRepository,
        ) = ClearSavedRechargeLimitsUseCase(rechargeInfoRepository)

        @Provides
        @FeatureScope
        fun provideFetchProductsUseCase(repository: RechargeRepository) =
            FetchProductsUseCase(repository)

        @Provides
        @FeatureScope
        fun provideFetchProductsLimitsUseCase(repository: RechargeRepository) =
            FetchProductsLimitsUseCase(repository)

        /**
         * Joins products with limits taken from FetchRechargeLimitsUseCase, the path backed by
         * LimitsRepository, unlike the cellphone variant below.
         */
        @Provides
        @FeatureScope
        fun provideFetchRechargeProductsWithLimitsUseCase(
            fetchProductsUseCase: FetchProductsUseCase,
            fetchRechargeLimitsUseCase: FetchRechargeLimitsUseCase,
        ) = FetchRechargeProductsWithLimitsUseCase(fetchProductsUseCase, fetchRechargeLimitsUseCase)

        /**
         * The parameter named fetchRechargeLimitsUseCase has the type FetchProductsLimitsUseCase,
         * so this variant draws its limits from RechargeRepository. It is the variant the
         * ViewModel receives.
         */
        @Provides
        @FeatureScope
        fun provideFetchProductsCellPhoneLimitsUseCase(
            fetchProductsUseCase: FetchProductsUseCase,
            fetchRechargeLimitsUseCase: FetchProductsLimitsUseCase,
        ) = FetchProductsCellPhoneLimitsUseCase(fetchProductsUseCase, fetchRechargeLimitsUseCase)

        /**
         * Providers without FeatureScope, from here through
         * GetClientDataAndCreateSourceHolderUseCase, build a fresh instance each time one is
         * injected.
         */
        @Provides
        fun provideCreateBankAccountDTOUseCase(): CreateBankAccountDTOUseCase =
            CreateBankAccountDTOUseCase()

        @Provides
        fun provideCreateSourceHolderUseCase(): CreateSourceHolderUseCase =
            CreateSourceHolderUseCase()

        @Provides
        fun provideGetClientUseCase(sessionProviderImpl: SessionProvider): GetClientUseCase =
            GetClientUseCase(sessionProviderImpl)

        /**
         * Unscoped, so GetClientUseCase and FetchRechargeLimitsUseCase each get their own
         * SessionProviderImpl rather than sharing one.
         */
        @Provides
        fun provideSessionProvider(): SessionProvider = SessionProviderImpl()

        @Provides
        @FeatureScope
        fun provideLimitsRechargeResponseMapper(): LimitsRechargeResponseMapper =
            LimitsRechargeResponseMapper()

        /**
         * Passes the three use cases in the order the constructor declares them.
         */
        @Provides
        fun provideGetClientDataAndCreateSourceHolderUseCase(
            getClient: GetClientUseCase,
            createBankAccountDTO: CreateBankAccountDTOUseCase,
            createSourceHolder: CreateSourceHolderUseCase,
        ): GetClientDataAndCreateSourceHolderUseCase =
            GetClientDataAndCreateSourceHolderUseCase(
                getClient,
                createBankAccountDTO,
                createSourceHolder,
            )

        /**
         * The cast needs the bound LimitsRepository to also implement UserLimitsProvider. If it
         * doesn't, this provider throws ClassCastException when the graph first builds the use
         * case.
         */
        @Provides
        @FeatureScope
        fun provideFetchRechargeLimitsUseCase(
            limitsRepository: LimitsRepository,
            getClientDataAndCreateSourceHolderUseCase: GetClientDataAndCreateSourceHolderUseCase,
            sessionProviderImpl: SessionProvider,
        ): FetchRechargeLimitsUseCase =
            FetchRechargeLimitsUseCase(
                limitsRepository as UserLimitsProvider,
                getClientDataAndCreateSourceHolderUseCase,
                sessionProviderImpl,
            )
    }
}
