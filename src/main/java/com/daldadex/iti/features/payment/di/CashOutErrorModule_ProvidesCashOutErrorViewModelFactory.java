/*
 * Supplies CashOutErrorViewModel objects by resolving a FetchLimitsUseCase from its Provider and
 * handing it to CashOutErrorModule.providesCashOutErrorViewModel. get() does the resolving. The
 * static provideViewModel does the module call and the null check, so code that already holds a
 * module and a use case can use it without a Provider. The factory stores only the module and the
 * Provider, so any sharing of view models is up to them.
 */
package com.daldadex.iti.features.payment.di;

import com.daldadex.iti.common.domain.pixkey.usecase.FetchLimitsUseCase;
import com.daldadex.iti.features.payment.presentation.cashouterror.CashOutErrorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CashOutErrorModule_ProvidesCashOutErrorViewModelFactory implements Factory<CashOutErrorViewModel> {
  private final CashOutErrorModule module;

  private final Provider<FetchLimitsUseCase> fetchLimitsUseCaseProvider;

  public CashOutErrorModule_ProvidesCashOutErrorViewModelFactory(CashOutErrorModule module,
      Provider<FetchLimitsUseCase> fetchLimitsUseCaseProvider) {
    this.module = module;
    this.fetchLimitsUseCaseProvider = fetchLimitsUseCaseProvider;
  }

  @Override
  public CashOutErrorViewModel get() {
    return provideViewModel(module, fetchLimitsUseCaseProvider.get());
  }

  public static CashOutErrorModule_ProvidesCashOutErrorViewModelFactory create(
      CashOutErrorModule module, Provider<FetchLimitsUseCase> fetchLimitsUseCaseProvider) {
    return new CashOutErrorModule_ProvidesCashOutErrorViewModelFactory(module, fetchLimitsUseCaseProvider);
  }

  public static CashOutErrorViewModel provideViewModel(CashOutErrorModule module,
      FetchLimitsUseCase fetchLimitsUseCase) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null. Otherwise
    // it passes the result through unchanged.
    return Preconditions.checkNotNullFromProvides(module.providesCashOutErrorViewModel(fetchLimitsUseCase));
  }
}
