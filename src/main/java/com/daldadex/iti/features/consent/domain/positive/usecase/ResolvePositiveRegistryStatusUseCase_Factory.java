/*
 * Produces ResolvePositiveRegistryStatusUseCase instances by combining a
 * GetPositiveRegistryStatusUseCase provider with a Boolean flag provider. get() resolves both and
 * forwards them to newInstance, which calls the constructor directly.
 */
package com.daldadex.iti.features.consent.domain.positive.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResolvePositiveRegistryStatusUseCase_Factory implements Factory<ResolvePositiveRegistryStatusUseCase> {
  private Provider<GetPositiveRegistryStatusUseCase> statusUseCaseProvider;

  private Provider<Boolean> needToSyncWithRestProvider;

  public ResolvePositiveRegistryStatusUseCase_Factory(
      Provider<GetPositiveRegistryStatusUseCase> statusUseCaseProvider,
      Provider<Boolean> needToSyncWithRestProvider) {
    this.statusUseCaseProvider = statusUseCaseProvider;
    this.needToSyncWithRestProvider = needToSyncWithRestProvider;
  }

  @Override
  public ResolvePositiveRegistryStatusUseCase get() {
    // The flag arrives as a boxed Boolean and is unboxed for the boolean parameter, so a null from
    // needToSyncWithRestProvider raises NullPointerException here rather than inside the use case.
    return newInstance(statusUseCaseProvider.get(), needToSyncWithRestProvider.get());
  }

  public static ResolvePositiveRegistryStatusUseCase newInstance(
      GetPositiveRegistryStatusUseCase statusUseCase, boolean needToSyncWithRest) {
    return new ResolvePositiveRegistryStatusUseCase(statusUseCase, needToSyncWithRest);
  }
}
