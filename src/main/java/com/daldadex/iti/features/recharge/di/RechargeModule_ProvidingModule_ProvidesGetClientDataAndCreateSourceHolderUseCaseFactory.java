/*
 * Supplies GetClientDataAndCreateSourceHolderUseCase by letting RechargeModule.ProvidingModule
 * combine a GetClientUseCase, a CreateBankAccountDTOUseCase and a CreateSourceHolderUseCase. Each
 * of these three types has its own factory in this package, so the dependencies form a chain: a
 * SessionProvider feeds the GetClientUseCase factory, while the other two factories need only the
 * module. get() resolves the three providers and passes the results through the static provide
 * method, which rejects a null.
 */
package com.daldadex.iti.features.recharge.di;

import com.daldadex.iti.domain.account.usecases.CreateBankAccountDTOUseCase;
import com.daldadex.iti.domain.account.usecases.CreateSourceHolderUseCase;
import com.daldadex.iti.domain.account.usecases.GetClientUseCase;
import com.daldadex.iti.domain.limits.usecases.GetClientDataAndCreateSourceHolderUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RechargeModule_ProvidingModule_ProvidesGetClientDataAndCreateSourceHolderUseCaseFactory implements Factory<GetClientDataAndCreateSourceHolderUseCase> {
  private RechargeModule.ProvidingModule module;

  /**
   * Source of the client-lookup use case, passed to the module first.
   */
  private Provider<GetClientUseCase> getClientUseCaseProvider;

  /**
   * Source of the bank-account DTO use case, passed second.
   */
  private Provider<CreateBankAccountDTOUseCase> createBankAccountDTOUseCaseProvider;

  /**
   * Source of the source-holder use case, passed third.
   */
  private Provider<CreateSourceHolderUseCase> createSourceHolderUseCaseProvider;

  public RechargeModule_ProvidingModule_ProvidesGetClientDataAndCreateSourceHolderUseCaseFactory(
      RechargeModule.ProvidingModule module,
      Provider<GetClientUseCase> getClientUseCaseProvider,
      Provider<CreateBankAccountDTOUseCase> createBankAccountDTOUseCaseProvider,
      Provider<CreateSourceHolderUseCase> createSourceHolderUseCaseProvider) {
    this.module = module;
    this.getClientUseCaseProvider = getClientUseCaseProvider;
    this.createBankAccountDTOUseCaseProvider = createBankAccountDTOUseCaseProvider;
    this.createSourceHolderUseCaseProvider = createSourceHolderUseCaseProvider;
  }

  public static RechargeModule_ProvidingModule_ProvidesGetClientDataAndCreateSourceHolderUseCaseFactory create(
      RechargeModule.ProvidingModule module,
      Provider<GetClientUseCase> getClientUseCaseProvider,
      Provider<CreateBankAccountDTOUseCase> createBankAccountDTOUseCaseProvider,
      Provider<CreateSourceHolderUseCase> createSourceHolderUseCaseProvider) {
    return new RechargeModule_ProvidingModule_ProvidesGetClientDataAndCreateSourceHolderUseCaseFactory(module, getClientUseCaseProvider, createBankAccountDTOUseCaseProvider, createSourceHolderUseCaseProvider);
  }

  @Override
  public GetClientDataAndCreateSourceHolderUseCase get() {
    // The three providers are resolved in argument order on every call; a failure in an earlier
    // provider stops the later ones from being asked.
    return provideGetClientDataAndCreateSourceHolderUseCase(module, getClientUseCaseProvider.get(), createBankAccountDTOUseCaseProvider.get(), createSourceHolderUseCaseProvider.get());
  }

  public static GetClientDataAndCreateSourceHolderUseCase provideGetClientDataAndCreateSourceHolderUseCase(
      RechargeModule.ProvidingModule instance,
      GetClientUseCase getClientUseCase,
      CreateBankAccountDTOUseCase createBankAccountDTOUseCase,
      CreateSourceHolderUseCase createSourceHolderUseCase) {
    // A null from the module raises NullPointerException here.
    return Preconditions.checkNotNull(instance.provideGetClientDataAndCreateSourceHolderUseCase(getClientUseCase, createBankAccountDTOUseCase, createSourceHolderUseCase));
  }
}
