/*
 * Wires the Pix refund flow: a repository built from a PixRefundApi service and a dispatcher
 * provider feeds the eligibility and simulation use cases. The refund use case takes the
 * repository plus the simulation use case. Two view models sit on top, one checking eligibility
 * and one handling the refund reason. Every binding here is marked @FeatureScope. The
 * DefaultDispatcherProvider comes from the SDK core provider package, not the one used by the
 * QR-code module.
 */
package com.daldadex.iti.features.payment.di

import br.com.daldadex.iti.pix.refund.api.PixRefundApi
import br.com.daldadex.iti.pix.refund.domain.repository.PixRefundRepository
import br.com.daldadex.iti.pix.refund.domain.repository.PixRefundRepositoryImpl
import br.com.daldadex.iti.pix.refund.domain.usecase.GetPixRefundEligibleUseCase
import br.com.daldadex.iti.pix.refund.domain.usecase.PixRefundUseCase
import br.com.daldadex.iti.pix.refund.domain.usecase.SimulatePixRefundUseCase
import br.com.daldadex.iti.pix.refund.presentation.input.PixRefundEnabledViewModel
import br.com.daldadex.iti.pix.refund.presentation.reason.RefundReasonViewModel
import br.com.daldadex.iti.sdk.itiktxcore.provider.DefaultDispatcherProvider
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder

import com.daldadex.iti.core.di.FeatureScope

import dagger.Module
import dagger.Provides

@Module
class PixRefundModule {

    @FeatureScope
    @Provides
    fun provideGetPixRefundEligibleUseCase(pixRefundRepository: PixRefundRepository): GetPixRefundEligibleUseCase =
        GetPixRefundEligibleUseCase(pixRefundRepository)

    /**
     * Depends on SimulatePixRefundUseCase as well as the repository, so the simulate binding below
     * must stay available.
     */
    @FeatureScope
    @Provides
    fun providePixRefundUseCase(
        pixRefundRepository: PixRefundRepository,
        simulatePixRefundUseCase: SimulatePixRefundUseCase
    ): PixRefundUseCase =
        PixRefundUseCase(pixRefundRepository, simulatePixRefundUseCase)

    @FeatureScope
    @Provides
    fun provideSimulatePixRefundUseCase(pixRefundRepository: PixRefundRepository): SimulatePixRefundUseCase =
        SimulatePixRefundUseCase(pixRefundRepository)

    /**
     * The one place the refund API service is created; the use cases above all receive this
     * repository.
     */
    @FeatureScope
    @Provides
    fun providePixRefundRepository(apiBuilder: ServiceApiBuilder): PixRefundRepository =
        PixRefundRepositoryImpl(
            apiBuilder.createService(PixRefundApi::class),
            DefaultDispatcherProvider()
        )

    /**
     * Gets only the eligibility use case, so it cannot trigger a refund itself.
     */
    @FeatureScope
    @Provides
    fun providePixRefundEnabledViewModel(
        getPixRefundEligibleUseCase: GetPixRefundEligibleUseCase
    ): PixRefundEnabledViewModel =
        PixRefundEnabledViewModel(getPixRefundEligibleUseCase)


    /**
     * Gets the full refund use case, which reaches both the repository and the simulation.
     */
    @FeatureScope
    @Provides
    fun provideRefundReasonViewModel(
        pixRefundUseCase: PixRefundUseCase
    ): RefundReasonViewModel =
        RefundReasonViewModel(pixRefundUseCase)

}
