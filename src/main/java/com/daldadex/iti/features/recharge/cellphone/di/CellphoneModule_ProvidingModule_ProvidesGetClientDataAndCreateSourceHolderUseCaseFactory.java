/*
 * Produces GetClientDataAndCreateSourceHolderUseCase instances by combining three account use
 * cases: one that fetches the client, one that creates a bank-account DTO and one that creates a
 * source holder. Each get() resolves all three providers in that order and passes them, with the
 * module, to the static proxy. It then returns the module's result after a null check. The
 * FetchRechargeLimitsUseCase factory in this package consumes this same type as one of its inputs,
 * so this class sits one level lower in that dependency chain.
 */
package com.daldadex.iti.features.recharge.cellphone.di;

import com.daldadex.iti.domain.account.usecases.CreateBankAccountDTOUseCase;
import com.daldadex.iti.domain.account.usecases.CreateSourceHolderUseCase;
import com.daldadex.iti.domain.account.usecases.GetClientUseCase;
import com.daldadex.iti.domain.limits.usecases.GetClientDataAndCreateSourceHolderUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CellphoneModule_ProvidingModule_ProvidesGetClientDataAndCreateSourceHolderUseCaseFactory implements Factory<GetClientDataAndCreateSourceHolderUseCase> {
  private CellphoneModule.ProvidingModule module;

  private Provider<GetClientUseCase> getClientProvider;

  private Provider<CreateBankAccountDTOUseCase> createBankAccountDtoProvider;

  private Provider<CreateSourceHolderUseCase> createSourceHolderProvider;

  public CellphoneModule_ProvidingModule_ProvidesGetClientDataAndCreateSourceHolderUseCaseFactory(
      CellphoneModule.ProvidingModule module,
      Provider<GetClientUseCase> getClientProvider,
      Provider<CreateBankAccountDTOUseCase> createBankAccountDtoProvider,
      Provider<CreateSourceHolderUseCase> createSourceHolderProvider) {
    this.module = module;
    this.getClientProvider = getClientProvider;
    this.createBankAccountDtoProvider = createBankAccountDtoProvider;
    this.createSourceHolderProvider = createSourceHolderProvider;
  }

  public static CellphoneModule_ProvidingModule_ProvidesGetClientDataAndCreateSourceHolderUseCaseFactory create(
      CellphoneModule.ProvidingModule module,
      Provider<GetClientUseCase> getClientProvider,
      Provider<CreateBankAccountDTOUseCase> createBankAccountDtoProvider,
      Provider<CreateSourceHolderUseCase> createSourceHolderProvider) {
    return new CellphoneModule_ProvidingModule_ProvidesGetClientDataAndCreateSourceHolderUseCaseFactory(
        module, getClientProvider, createBankAccountDtoProvider, createSourceHolderProvider);
  }

  @Override
  public GetClientDataAndCreateSourceHolderUseCase get() {
    return provideGetClientDataAndCreateSourceHolderUseCase();
  }

  public GetClientDataAndCreateSourceHolderUseCase provideGetClientDataAndCreateSourceHolderUseCase() {
    // Arguments are resolved left to right. A failing getClient provider stops the other two from
    // being asked, and the module is not called.
    return proxyProvideGetClientDataAndCreateSourceHolderUseCase(
        module,
        getClientProvider.get(),
        createBankAccountDtoProvider.get(),
        createSourceHolderProvider.get());
  }

  /**
   * Static, so code already holding resolved dependencies can build the use case without a factory
   * instance; get() also ends up here.
   */
  public static GetClientDataAndCreateSourceHolderUseCase proxyProvideGetClientDataAndCreateSourceHolderUseCase(
      CellphoneModule.ProvidingModule module,
      GetClientUseCase getClient,
      CreateBankAccountDTOUseCase createBankAccountDto,
      CreateSourceHolderUseCase createSourceHolder) {
    // A null return from the module becomes a NullPointerException.
    return Preconditions.checkNotNull(
        module.createGetClientDataAndCreateSourceHolderUseCase(
            getClient,
            createBankAccountDto,
            createSourceHolder));
  }
}
