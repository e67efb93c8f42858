/*
 * Supplies EnablePhysicalCardNfc objects, where get() resolves the CreditCardRepository provider
 * and newInstance makes the constructor call.
 */
package com.daldadex.iti.features.creditcard.domain.usecases.settings.nfc;

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnablePhysicalCardNfc_Factory implements Factory<EnablePhysicalCardNfc> {
  private final Provider<CreditCardRepository> repositoryProvider;

  public EnablePhysicalCardNfc_Factory(Provider<CreditCardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EnablePhysicalCardNfc get() {
    // Any exception thrown while resolving the repository propagates from here, before the use
    // case constructor is reached.
    return newInstance(repositoryProvider.get());
  }

  public static EnablePhysicalCardNfc newInstance(CreditCardRepository repository) {
    return new EnablePhysicalCardNfc(repository);
  }
}
