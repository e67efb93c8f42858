/*
 * Builds the cash-out error view model from a FetchLimitsUseCase made over the PixKeyRepository
 * that the graph supplies.
 */
package com.daldadex.iti.features.payment.di

import com.daldadex.iti.common.domain.pixkey.repository.PixKeyRepository
import com.daldadex.iti.common.domain.pixkey.usecase.FetchLimitsUseCase
import com.daldadex.iti.core.di.FeatureScope
import com.daldadex.iti.features.payment.presentation.cashouterror.CashOutErrorViewModel
import dagger.Module
import dagger.Provides

@Module
class CashOutErrorModule {

    /**
     * Unscoped, so a new use case is built each time one is requested.
     */
    @Provides
    fun providesFetchLimitsUseCase(pixKeyRepository: PixKeyRepository) = FetchLimitsUseCase(pixKeyRepository)

    /**
     * FeatureScope keeps one view model per scoped subcomponent, so each injection within it gets
     * the same instance.
     */
    @FeatureScope
    @Provides
    fun providesCashOutErrorViewModel(fetchLimitsUseCase: FetchLimitsUseCase) = CashOutErrorViewModel(fetchLimitsUseCase)
}
