/*
 * Provides ConsentPositiveRegistry by passing a ConsentPositiveRegistryImpl from
 * registryImplProvider to ConsentModule.providesConsentPositiveRegistry. get() calls
 * providePositiveRegistry(), which resolves the impl on every call and forwards it to the static
 * method. Nothing is cached here, so any reuse depends on the provider and the module.
 */
package com.daldadex.iti.features.consent.di;

import br.com.daldadex.iti.consent.support.features.ConsentPositiveRegistry;

import com.daldadex.iti.features.consent.resolver.ConsentPositiveRegistryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConsentModule_ProvidesConsentPositiveRegistryFactory implements Factory<ConsentPositiveRegistry> {
  private ConsentModule module;

  private Provider<ConsentPositiveRegistryImpl> registryImplProvider;

  public ConsentModule_ProvidesConsentPositiveRegistryFactory(ConsentModule module,
      Provider<ConsentPositiveRegistryImpl> registryImplProvider) {
    this.module = module;
    this.registryImplProvider = registryImplProvider;
  }

  @Override
  public ConsentPositiveRegistry get() {
    return providePositiveRegistry();
  }

  public ConsentPositiveRegistry providePositiveRegistry() {
    return providePositiveRegistry(module, registryImplProvider.get());
  }

  public static ConsentPositiveRegistry providePositiveRegistry(ConsentModule instance,
      ConsentPositiveRegistryImpl registryImpl) {
    // The module's result is null-checked; a null throws instead of being handed to callers.
    return Preconditions.checkNotNullFromProvides(instance.providesConsentPositiveRegistry(registryImpl));
  }
}
