/*
 * Wires the limits use cases. GetClientUseCase over a SessionProviderImpl, together with the DTO
 * and source-holder use cases, forms GetClientDataAndCreateSourceHolderUseCase. That use case and
 * LimitsRepository feed FetchLimitsUseCase, which in turn feeds GetFilteredLimitsUseCase.
 * LimitsRepository, DigitalWithdrawalWhitelistRepository and the named whitelist toggle must be
 * available elsewhere in the graph. No provider here is scoped, so each injection builds a fresh
 * chain.
 */
package com.daldadex.iti.flows.limits.di

import com.daldadex.iti.common.domain.digitalwithdrawal.repository.DigitalWithdrawalWhitelistRepository
import com.daldadex.iti.common.domain.digitalwithdrawal.usecase.ValidateWithdrawalWhitelistUseCase
import com.daldadex.iti.data.limits.LimitsRepository
import com.daldadex.iti.data.session.SessionProviderImpl
import com.daldadex.iti.domain.account.SessionProvider
import com.daldadex.iti.domain.account.usecases.CreateBankAccountDTOUseCase
import com.daldadex.iti.domain.account.usecases.CreateSourceHolderUseCase
import com.daldadex.iti.domain.account.usecases.GetClientUseCase
import com.daldadex.iti.domain.limits.usecases.DigitalWithdrawalLimitsUseCase
import com.daldadex.iti.domain.limits.usecases.FetchLimitsUseCase
import com.daldadex.iti.domain.limits.usecases.GetClientDataAndCreateSourceHolderUseCase
import com.daldadex.iti.domain.limits.usecases.GetFilteredLimitsUseCase
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class LimitsModule {

  @Provides
  fun provideCreateBankAccountDTOUseCase(): CreateBankAccountDTOUseCase {
    return CreateBankAccountDTOUseCase()
  }

  @Provides
  fun provideCreateSourceHolderUseCase(): CreateSourceHolderUseCase {
    return CreateSourceHolderUseCase()
  }

  @Provides
  fun provideGetClientDataAndCreateSourceHolderUseCase(
    getClient: GetClientUseCase,
    createBankAccountDTO: CreateBankAccountDTOUseCase,
    createSourceHolder: CreateSourceHolderUseCase
  ): GetClientDataAndCreateSourceHolderUseCase {
    return GetClientDataAndCreateSourceHolderUseCase(getClient, createBankAccountDTO, createSourceHolder)
  }

  @Provides
  fun provideSessionProvider(): SessionProvider {
    return SessionProviderImpl()
  }

  @Provides
  fun provideGetClientUseCase(sessionProviderImpl: SessionProvider): GetClientUseCase {
    return GetClientUseCase(sessionProviderImpl)
  }

  @Provides
  fun provideFetchLimitsUseCase(
    limitsRepository: LimitsRepository,
    getClientDataAndCreateSourceHolderUseCase: GetClientDataAndCreateSourceHolderUseCase
  ): FetchLimitsUseCase {
    return FetchLimitsUseCase(limitsRepository, getClientDataAndCreateSourceHolderUseCase)
  }

  @Provides
  fun provideGetFilteredLimitsUseCase(fetchLimitsUseCase: FetchLimitsUseCase): GetFilteredLimitsUseCase {
    return GetFilteredLimitsUseCase(fetchLimitsUseCase)
  }

  @Provides
  fun provideDigitalWithdrawalLimitsUseCase(
    limitsRepository: LimitsRepository
  ): DigitalWithdrawalLimitsUseCase {
    return DigitalWithdrawalLimitsUseCase(limitsRepository)
  }

  @Provides
  fun provideValidateWithdrawalWhitelistUseCase(
    digitalWithdrawalWhitelistRepository: DigitalWithdrawalWhitelistRepository,
    @Named("feat_digital_withdrawal_list_validation")
    isWhitelistValidationFeatureEnabled: Boolean
  ): ValidateWithdrawalWhitelistUseCase {
    return ValidateWithdrawalWhitelistUseCase(
      digitalWithdrawalWhitelistRepository,
      isWhitelistValidationFeatureEnabled
    )
  }
}
