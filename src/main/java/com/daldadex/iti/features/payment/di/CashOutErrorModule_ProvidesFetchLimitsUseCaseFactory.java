/*
 * Supplies FetchLimitsUseCase objects built by CashOutErrorModule.providesFetchLimitsUseCase from
 * a PixKeyRepository. Each get() asks the repository Provider once and forwards the result, with
 * the stored module, to the static provideFetchLimitsUseCase, which rejects a null return.
 */
package com.daldadex.iti.features.payment.di;

import com.daldadex.iti.common.domain.pixkey.repository.PixKeyRepository;
import com.daldadex.iti.common.domain.pixkey.usecase.FetchLimitsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CashOutErrorModule_ProvidesFetchLimitsUseCaseFactory implements Factory<FetchLimitsUseCase> {
  private final CashOutErrorModule module;

  private final Provider<PixKeyRepository> pixKeyRepositoryProvider;

  public CashOutErrorModule_ProvidesFetchLimitsUseCaseFactory(CashOutErrorModule module,
      Provider<PixKeyRepository> pixKeyRepositoryProvider) {
    this.module = module;
    this.pixKeyRepositoryProvider = pixKeyRepositoryProvider;
  }

  @Override
  public FetchLimitsUseCase get() {
    // The repository is fetched on every call and this factory keeps no copy, so any reuse depends
    // on how the Provider is bound.
    return provideFetchLimitsUseCase(module, pixKeyRepositoryProvider.get());
  }

  public static CashOutErrorModule_ProvidesFetchLimitsUseCaseFactory create(
      CashOutErrorModule module, Provider<PixKeyRepository> pixKeyRepositoryProvider) {
    return new CashOutErrorModule_ProvidesFetchLimitsUseCaseFactory(module, pixKeyRepositoryProvider);
  }

  public static FetchLimitsUseCase provideFetchLimitsUseCase(CashOutErrorModule module,
      PixKeyRepository pixKeyRepository) {
    // A null from the module method becomes a NullPointerException here instead of a null use
    // case.
    return Preconditions.checkNotNullFromProvides(module.providesFetchLimitsUseCase(pixKeyRepository));
  }
}
