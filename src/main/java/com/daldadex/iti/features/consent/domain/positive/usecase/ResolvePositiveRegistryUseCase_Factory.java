/*
 * Assembles ResolvePositiveRegistryUseCase from three providers: the status use case, a
 * PositiveCreditRegistryService and a Boolean flag. The providers are stored at construction, and
 * create() is a static shortcut to that constructor. Each get() resolves all three and passes them
 * to newInstance, which invokes the use case constructor with the same argument order.
 */
package com.daldadex.iti.features.consent.domain.positive.usecase;

import com.daldadex.iti.features.consent.ui.positive.PositiveCreditRegistryService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResolvePositiveRegistryUseCase_Factory implements Factory<ResolvePositiveRegistryUseCase> {
  private Provider<GetPositiveRegistryStatusUseCase> statusUseCaseProvider;

  private Provider<PositiveCreditRegistryService> serviceProvider;

  private Provider<Boolean> needToSyncWithRestProvider;

  public ResolvePositiveRegistryUseCase_Factory(
      Provider<GetPositiveRegistryStatusUseCase> statusUseCaseProvider,
      Provider<PositiveCreditRegistryService> serviceProvider,
      Provider<Boolean> needToSyncWithRestProvider) {
    this.statusUseCaseProvider = statusUseCaseProvider;
    this.serviceProvider = serviceProvider;
    this.needToSyncWithRestProvider = needToSyncWithRestProvider;
  }

  public static ResolvePositiveRegistryUseCase_Factory create(
      Provider<GetPositiveRegistryStatusUseCase> statusUseCaseProvider,
      Provider<PositiveCreditRegistryService> serviceProvider,
      Provider<Boolean> needToSyncWithRestProvider) {
    return new ResolvePositiveRegistryUseCase_Factory(statusUseCaseProvider, serviceProvider, needToSyncWithRestProvider);
  }

  @Override
  public ResolvePositiveRegistryUseCase get() {
    // Providers are queried left to right, starting with the status use case. The flag is unboxed,
    // so a null Boolean throws NullPointerException before the use case exists, even after the
    // other two have been resolved.
    return newInstance(statusUseCaseProvider.get(), serviceProvider.get(), needToSyncWithRestProvider.get());
  }

  // The argument order matches the use case constructor. A caller holding resolved values can call
  // this directly and skip the providers.
  public static ResolvePositiveRegistryUseCase newInstance(
      GetPositiveRegistryStatusUseCase statusUseCase, PositiveCreditRegistryService service,
      boolean needToSyncWithRest) {
    return new ResolvePositiveRegistryUseCase(statusUseCase, service, needToSyncWithRest);
  }
}
