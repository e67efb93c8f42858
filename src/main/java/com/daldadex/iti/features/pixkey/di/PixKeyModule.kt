/*
 * Wires the Pix key and limit screens into the dependency graph. Each of the six activities gets
 * its own FeatureScope subcomponent that installs PixProvidingModule. A scoped binding there is
 * therefore one instance per activity's subcomponent and is not shared between screens, while an
 * unscoped one is created anew for each request. PixProvidingModule builds the limit use cases on
 * the injected PixKeyRepository, builds the view models on those use cases, and also supplies the
 * tracker, toggle, dialing-code provider and error handler. The repository, mapper,
 * PixAvailableTransactionUseCase, DictKeysRouter and Context are not provided here and must be
 * bound in an enclosing component.
 */
package com.daldadex.iti.features.pixkey.di

import android.content.Context
import com.daldadex.iti.common.data.pixkey.mapper.PixLimitsMapper
import com.daldadex.iti.common.domain.pixkey.repository.PixKeyRepository
import com.daldadex.iti.common.domain.pixkey.usecase.AdjustLimitUseCase
import com.daldadex.iti.common.domain.pixkey.usecase.FetchLimitsUseCase
import com.daldadex.iti.common.domain.pixkey.usecase.IncreaseLimitUseCase
import com.daldadex.iti.common.domain.pixkey.usecase.PixAvailableTransactionUseCase
import com.daldadex.iti.common.domain.pixkey.usecase.PixKeyValidateUseCase
import com.daldadex.iti.common.domain.pixkey.usecase.SimulateAdjustLimitUseCase
import com.daldadex.iti.common.navigate.pix.DictKeysRouter
import com.daldadex.iti.common.navigate.pix.errors.ErrorHandler
import com.daldadex.iti.core.di.FeatureScope
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.pixkey.presenter.DDIProvider
import com.daldadex.iti.features.pixkey.presenter.DDIProviderImpl
import com.daldadex.iti.features.pixkey.presenter.TransferInfiniteCarouselViewModel
import com.daldadex.iti.features.pixkey.presenter.TransferPixInputKeyManualViewModel
import com.daldadex.iti.features.pixkey.tracker.PixKeyTracker
import com.daldadex.iti.features.pixkey.ui.choosekey.InsertManualPixKeyActivity
import com.daldadex.iti.features.pixkey.ui.deeplink.PixPaymentDeepLinkActivity
import com.daldadex.iti.features.pixkey.ui.increasepixlimits.IncreasePixLimitsActivity
import com.daldadex.iti.features.pixkey.ui.increasepixlimits.IncreasePixLimitsViewModel
import com.daldadex.iti.features.pixkey.ui.limitsreasons.PixLimitsReasonsActivity
import com.daldadex.iti.features.pixkey.ui.mypixlimits.AdjustLimitsViewModel
import com.daldadex.iti.features.pixkey.ui.mypixlimits.MyPixLimitsActivity
import com.daldadex.iti.features.pixkey.ui.rejectlimits.PixRejectLimitsActivity
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
interface PixKeyModule {
    /**
     * Each such method makes Dagger build an injector subcomponent for the returned activity type,
     * scoped FeatureScope and holding the listed modules.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [PixProvidingModule::class])
    fun bindMyPixLimitsActivity(): MyPixLimitsActivity

    @FeatureScope
    @ContributesAndroidInjector(modules = [PixProvidingModule::class])
    fun bindIncreasePixLimitsActivity(): IncreasePixLimitsActivity

    @FeatureScope
    @ContributesAndroidInjector(modules = [PixProvidingModule::class])
    fun bindPixLimitsReasonsActivity(): PixLimitsReasonsActivity

    @FeatureScope
    @ContributesAndroidInjector(modules = [PixProvidingModule::class])
    fun bindPixRejectLimitsActivity(): PixRejectLimitsActivity

    @FeatureScope
    @ContributesAndroidInjector(modules = [PixProvidingModule::class])
    fun bindPixPaymentDeepLinkActivity(): PixPaymentDeepLinkActivity

    @FeatureScope
    @ContributesAndroidInjector(modules = [PixProvidingModule::class])
    fun bindInserteManualPixKeyActivity(): InsertManualPixKeyActivity

    /**
     * Installed in all six subcomponents, so each screen gets its own copies of the scoped
     * bindings below.
     */
    @Module
    class PixProvidingModule {
        /**
         * One tracker per subcomponent, shared by every site that injects it within that screen.
         */
        @FeatureScope
        @Provides
        fun providesPixKeyTracker(): PixKeyTracker = PixKeyTracker()

        /**
         * Unscoped: each request builds a new use case. Whether they share one repository depends
         * on the repository's own binding.
         */
        @Provides
        fun providesFetchLimitsUseCase(repository: PixKeyRepository) = FetchLimitsUseCase(repository)

        @Provides
        fun providesAdjustLimitUseCase(repository: PixKeyRepository) = AdjustLimitUseCase(repository)

        @Provides
        fun providesSimulateAdjustLimitUseCase(repository: PixKeyRepository) = SimulateAdjustLimitUseCase(repository)

        @Provides
        fun providesIncreaseLimitUseCase(repository: PixKeyRepository) = IncreaseLimitUseCase(repository)

        @Provides
        fun providesPixKeyValidateUseCase(repository: PixKeyRepository) = PixKeyValidateUseCase(repository)

        /**
         * The constructor takes the fetch use case before the mapper, unlike the parameter order
         * here.
         */
        @Provides
        fun providesMyPixLimitsViewModel(
            adjustLimitUseCase: AdjustLimitUseCase,
            mapper: PixLimitsMapper,
            fetchLimitsUseCase: FetchLimitsUseCase
        ) = AdjustLimitsViewModel(adjustLimitUseCase, fetchLimitsUseCase, mapper)

        /**
         * Unscoped, like the other limit view model, so each injection site gets a new one.
         */
        @Provides
        fun providesIncreasePixLimitsViewModel(
            increaseLimitUseCase: IncreaseLimitUseCase,
            mapper: PixLimitsMapper
        ) = IncreasePixLimitsViewModel(increaseLimitUseCase, mapper)

        /** The agency-and-account flow toggle, read once per screen's subcomponent. */
        @FeatureScope
        @Provides
        fun providesPixAgencyAccountEnabled(): Boolean = SessionUtil.isFeatureEnabled("feat_fluxo_agenciaconta_pix")

        /**
         * The Boolean parameter is the unqualified toggle above; any other unqualified Boolean
         * bound in these subcomponents would clash with it.
         */
        @FeatureScope
        @Provides
        fun providerTransferPixInputKeyManualViewModel(
            pixKeyValidateUseCase: PixKeyValidateUseCase,
            agencyAccountEnable: Boolean,
            ddiProvider: DDIProvider
        ) = TransferPixInputKeyManualViewModel(pixKeyValidateUseCase, agencyAccountEnable, ddiProvider)

        /**
         * Scoped, so within one screen every injection gets the same carousel view model;
         * PixAvailableTransactionUseCase comes from an enclosing component.
         */
        @FeatureScope
        @Provides
        fun providesTransferInfiniteCarouselViewModel(pixAvailableTransactionUseCase: PixAvailableTransactionUseCase) =
            TransferInfiniteCarouselViewModel(pixAvailableTransactionUseCase)

        /** The dialing codes a phone key may start with, from the app's resources. */
        @Provides
        fun providesDDIProvider(context: Context): DDIProvider = DDIProviderImpl(context)

        /**
         * Scoped error handler over the Pix keys router, one per screen.
         */
        @FeatureScope
        @Provides
        fun providesErrorHandler(router: DictKeysRouter) = ErrorHandler(router)
    }
}
