/*
 * Builds the data-to-domain chain for validating, simulating and performing payments and for
 * sending QR-code Pix sales. ServiceApiBuilder turns TransactionApi and SalePixApi into services,
 * repositories wrap those services, and use cases wrap the repositories. The results are
 * TransferValidationViewModel and the use cases that TransferConfirmationModule injects into its
 * view models. No binding here is scoped, so Dagger calls the provider on every injection, and
 * each consumer gets its own repository, API service and DefaultDispatcherProvider. Gson and
 * ServiceApiBuilder are taken as inputs rather than built here.
 */
package com.daldadex.iti.flows.paymentconfirmation.di

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder

import com.google.gson.Gson
import com.daldadex.iti.common.domain.pixkey.usecase.FetchPixFlowCacheToggleUseCase
import com.daldadex.iti.core.functional.Either
import com.daldadex.iti.core.provider.DefaultDispatcherProvider
import com.daldadex.iti.core.repository.Repository
import com.daldadex.iti.flows.paymentconfirmation.TransferValidationViewModel
import com.daldadex.iti.flows.paymentconfirmation.data.EffectuatePaymentParams
import com.daldadex.iti.flows.paymentconfirmation.data.PaymentGeolocationRepository
import com.daldadex.iti.flows.paymentconfirmation.data.PerformPaymentRepository
import com.daldadex.iti.flows.paymentconfirmation.data.SalePixApi
import com.daldadex.iti.flows.paymentconfirmation.data.SalePixRepositoryImpl
import com.daldadex.iti.flows.paymentconfirmation.data.SimulatePaymentRepository
import com.daldadex.iti.flows.paymentconfirmation.data.SimulatePaymentRepositoryParams
import com.daldadex.iti.flows.paymentconfirmation.data.TransactionApi
import com.daldadex.iti.flows.paymentconfirmation.data.TransactionRepository
import com.daldadex.iti.flows.paymentconfirmation.data.TransactionRepositoryImpl
import com.daldadex.iti.flows.paymentconfirmation.data.mapper.TransactionPaymentMapper
import com.daldadex.iti.flows.paymentconfirmation.data.models.PerformTransactionResponse
import com.daldadex.iti.flows.paymentconfirmation.data.models.TransactionResult
import com.daldadex.iti.flows.paymentconfirmation.domain.PerformTransactionState
import com.daldadex.iti.flows.paymentconfirmation.domain.SalePixRepository
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.GetPaymentGeolocationUseCase
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.PerformPaymentUseCase
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.SendPaymentQrCodePixUseCase
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.SimulatePaymentUseCase
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.TransferValidationUseCase

import dagger.Module
import dagger.Provides

@Module
class TransferValidationModule {

    @Provides
    fun provideTransferValidationViewModel(
        transferValidationUseCase: TransferValidationUseCase,
        pixFlowCacheToggleUseCase: FetchPixFlowCacheToggleUseCase
    ): TransferValidationViewModel {
        return TransferValidationViewModel(transferValidationUseCase, pixFlowCacheToggleUseCase)
    }

    /**
     * The same Gson binding also reaches PerformPaymentRepository below.
     */
    @Provides
    fun provideTransferValidationUseCase(
        transactionRepository: TransactionRepository,
        gson: Gson
    ): TransferValidationUseCase {
        return TransferValidationUseCase(transactionRepository, gson)
    }

    /**
     * The mapper is built inline with no arguments, so it cannot be swapped through Dagger, and
     * each repository instance gets its own mapper.
     */
    @Provides
    fun provideTransactionRepository(apiBuilder: ServiceApiBuilder): TransactionRepository {
        val transactionApi = apiBuilder.createService(TransactionApi::class)
        val transactionMapper = TransactionPaymentMapper()
        return TransactionRepositoryImpl(transactionApi, transactionMapper)
    }

    /**
     * Bound under the full generic type Repository<EffectuatePaymentParams,
     * Either<PerformTransactionState, PerformTransactionResponse>>. Dagger matches every type
     * argument, so PerformPaymentUseCase's parameter must spell exactly this type or the graph
     * fails to build. This provider creates a TransactionApi service separate from the one in
     * provideTransactionRepository.
     */
    @Provides
    fun providePerformPaymentRepository(
        apiBuilder: ServiceApiBuilder,
        gson: Gson
    ): Repository<EffectuatePaymentParams, Either<PerformTransactionState, PerformTransactionResponse>> {
        val performPaymentApi = apiBuilder.createService(TransactionApi::class)
        val dispatcher = DefaultDispatcherProvider()
        return PerformPaymentRepository(performPaymentApi, gson, dispatcher)
    }

    @Provides
    fun providePerformPaymentUseCase(repository: Repository<EffectuatePaymentParams, Either<PerformTransactionState, PerformTransactionResponse>>): PerformPaymentUseCase =
        PerformPaymentUseCase(repository)


    /**
     * This second Repository binding differs from the perform-payment one only by its type
     * arguments: SimulatePaymentRepositoryParams and the TransactionResult Error/Success pair.
     * Unlike the perform path, it takes no Gson.
     */
    @Provides
    fun provideSimulatePaymentRepository(
        apiBuilder: ServiceApiBuilder
    ): Repository<SimulatePaymentRepositoryParams, Either<TransactionResult.Error, TransactionResult.Success<Any>>> {
        val simulatePaymentApi = apiBuilder.createService(TransactionApi::class)
        val dispatcher = DefaultDispatcherProvider()
        return SimulatePaymentRepository(simulatePaymentApi, dispatcher)
    }

    @Provides
    fun provideGeolocationRepository(): PaymentGeolocationRepository {
        return PaymentGeolocationRepository(DefaultDispatcherProvider())
    }

    /**
     * The geolocation repository it receives needs no API service, only its own
     * DefaultDispatcherProvider.
     */
    @Provides
    fun provideGetPaymentGeolocationUseCase(
        geolocationRepository: PaymentGeolocationRepository
    ): GetPaymentGeolocationUseCase {
        return GetPaymentGeolocationUseCase(geolocationRepository)
    }

    @Provides
    fun provideSimulatePaymentUseCase(
        simulatePaymentRepository: Repository<SimulatePaymentRepositoryParams, Either<TransactionResult.Error, TransactionResult.Success<Any>>>
    ): SimulatePaymentUseCase {
        return SimulatePaymentUseCase(simulatePaymentRepository)
    }

    /**
     * Uses SalePixApi rather than TransactionApi. It is bound to the SalePixRepository interface,
     * which is the type SendPaymentQrCodePixUseCase asks for.
     */
    @Provides
    fun provideSalePixRepository(
        apiBuilder: ServiceApiBuilder
    ): SalePixRepository {
        val salePixApi = apiBuilder.createService(SalePixApi::class)
        return SalePixRepositoryImpl(salePixApi)
    }

    @Provides
    fun provideSendPaymentQrCodePixUseCase(repository: SalePixRepository): SendPaymentQrCodePixUseCase =
        SendPaymentQrCodePixUseCase(repository)
}
