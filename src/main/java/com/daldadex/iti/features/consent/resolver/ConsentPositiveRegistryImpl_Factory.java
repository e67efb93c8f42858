/*
 * Supplies ConsentPositiveRegistryImpl objects to Dagger from two use-case providers. get()
 * resolves both providers in constructor order and passes them to newConsentPositiveRegistryImpl,
 * so each call builds a new instance. Within this class, the factory itself can only be made
 * through its public constructor.
 */
package com.daldadex.iti.features.consent.resolver;

import com.daldadex.iti.features.consent.domain.positive.usecase.ResolvePositiveRegistryStatusUseCase;
import com.daldadex.iti.features.consent.domain.positive.usecase.ResolvePositiveRegistryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsentPositiveRegistryImpl_Factory implements Factory<ConsentPositiveRegistryImpl> {
  private Provider<ResolvePositiveRegistryUseCase> resolvePositiveRegistryUseCaseProvider;

  private Provider<ResolvePositiveRegistryStatusUseCase> resolvePositiveRegistryStatusUseCaseProvider;

  public ConsentPositiveRegistryImpl_Factory(Provider<ResolvePositiveRegistryUseCase> resolvePositiveRegistryUseCaseProvider,
      Provider<ResolvePositiveRegistryStatusUseCase> resolvePositiveRegistryStatusUseCaseProvider) {
    this.resolvePositiveRegistryUseCaseProvider = resolvePositiveRegistryUseCaseProvider;
    this.resolvePositiveRegistryStatusUseCaseProvider = resolvePositiveRegistryStatusUseCaseProvider;
  }

  @Override
  public ConsentPositiveRegistryImpl get() {
    return newConsentPositiveRegistryImpl(resolvePositiveRegistryUseCaseProvider.get(), resolvePositiveRegistryStatusUseCaseProvider.get());
  }

  /**
   * Builds an instance from ready use cases with no providers involved, for callers that already
   * hold both.
   */
  public static ConsentPositiveRegistryImpl newConsentPositiveRegistryImpl(ResolvePositiveRegistryUseCase resolvePositiveRegistryUseCase,
      ResolvePositiveRegistryStatusUseCase resolvePositiveRegistryStatusUseCase) {
    return new ConsentPositiveRegistryImpl(resolvePositiveRegistryUseCase, resolvePositiveRegistryStatusUseCase);
  }
}
