/*
 * Dagger module that builds the transfer value feature's view model, validation slice and limits
 * mapper. Each is scoped to FeatureScope, so one instance is shared within that scope.
 */
package br.com.daldadex.it.features.transfer.value

import br.com.daldadex.it.model.usecases.LimitUseCase
import br.com.daldadex.it.model.usecases.TransactionUseCase
import com.daldadex.iti.common.domain.pixkey.usecase.FetchPixFlowCacheToggleUseCase
import com.daldadex.iti.core.di.FeatureScope
import com.daldadex.iti.flows.limits.mapper.LimitsPurchaseMapper
import com.daldadex.iti.flows.paymentconfirmation.TransferValidationViewSlice
import dagger.Module
import dagger.Provides

@Module
class TransferValueModule {
    @FeatureScope
    @Provides
    fun provideViewModel(
        luc: LimitUseCase,
        tuc: TransactionUseCase,
        mapper: LimitsPurchaseMapper,
        fpfctuc: FetchPixFlowCacheToggleUseCase
    ) = TransferValueViewModel(luc, tuc, mapper, fpfctuc)

    @FeatureScope
    @Provides
    fun provideValidationSlice(): TransferValidationViewSlice = TransferValidationViewSlice()

    @FeatureScope
    @Provides
    fun provideLimitsMapper(): LimitsPurchaseMapper = LimitsPurchaseMapper()
}
