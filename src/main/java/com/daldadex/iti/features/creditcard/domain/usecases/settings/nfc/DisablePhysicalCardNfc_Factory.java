/*
 * Builds DisablePhysicalCardNfc for injection by passing the provider's CreditCardRepository to
 * the constructor through newInstance.
 */
package com.daldadex.iti.features.creditcard.domain.usecases.settings.nfc;

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisablePhysicalCardNfc_Factory implements Factory<DisablePhysicalCardNfc> {
  /**
   * A provider is stored instead of an instance, so the repository is not obtained until a use
   * case is actually requested.
   */
  private final Provider<CreditCardRepository> repositoryProvider;

  public DisablePhysicalCardNfc_Factory(Provider<CreditCardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DisablePhysicalCardNfc get() {
    return newInstance(repositoryProvider.get());
  }

  public static DisablePhysicalCardNfc newInstance(CreditCardRepository repository) {
    return new DisablePhysicalCardNfc(repository);
  }
}
