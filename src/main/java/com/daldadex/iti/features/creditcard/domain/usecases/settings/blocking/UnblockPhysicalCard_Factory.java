/*
 * Supplies UnblockPhysicalCard instances, each built with the CreditCardRepository that the stored
 * provider yields at the time of the get() call.
 */
package com.daldadex.iti.features.creditcard.domain.usecases.settings.blocking;

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnblockPhysicalCard_Factory implements Factory<UnblockPhysicalCard> {
  private final Provider<CreditCardRepository> repositoryProvider;

  public UnblockPhysicalCard_Factory(Provider<CreditCardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UnblockPhysicalCard get() {
    // Nothing is cached here, so repeated calls create new use cases, and any sharing of the
    // repository depends on how its provider is bound.
    return newInstance(repositoryProvider.get());
  }

  public static UnblockPhysicalCard newInstance(CreditCardRepository repository) {
    return new UnblockPhysicalCard(repository);
  }
}
