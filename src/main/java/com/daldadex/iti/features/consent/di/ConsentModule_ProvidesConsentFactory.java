/*
 * Supplies the ConsentLocation binding by asking ConsentModule to turn a ConsentLocationImpl into
 * a ConsentLocation. get() goes through provideConsent(), which pulls an impl from implProvider
 * and hands it, with the module, to the static provideConsent. Code outside this class can call
 * that static method to take the same path.
 */
package com.daldadex.iti.features.consent.di;

import br.com.daldadex.iti.consent.support.features.ConsentLocation;

import com.daldadex.iti.features.consent.resolver.ConsentLocationImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConsentModule_ProvidesConsentFactory implements Factory<ConsentLocation> {
  private final ConsentModule module;

  private final Provider<ConsentLocationImpl> implProvider;

  @Override
  public ConsentLocation get() {
    return provideConsent();
  }

  public ConsentModule_ProvidesConsentFactory(
      ConsentModule module, Provider<ConsentLocationImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public ConsentLocation provideConsent() {
    return provideConsent(module, implProvider.get());
  }

  public static ConsentModule_ProvidesConsentFactory create(
      ConsentModule module, Provider<ConsentLocationImpl> implProvider) {
    return new ConsentModule_ProvidesConsentFactory(module, implProvider);
  }

  public static ConsentLocation provideConsent(ConsentModule instance, ConsentLocationImpl impl) {
    // A null return from the module method is rejected here with an exception, so it never reaches
    // a caller.
    return Preconditions.checkNotNullFromProvides(instance.providesConsent(impl));
  }
}
