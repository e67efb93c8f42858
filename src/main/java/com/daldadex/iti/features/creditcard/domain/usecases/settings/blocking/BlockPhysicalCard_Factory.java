/*
 * Dagger factory for BlockPhysicalCard: it stores a CreditCardRepository provider and, on get(),
 * builds a new use case from the provider's current value.
 */
package com.daldadex.iti.features.creditcard.domain.usecases.settings.blocking;

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlockPhysicalCard_Factory implements Factory<BlockPhysicalCard> {
  private final Provider<CreditCardRepository> repositoryProvider;

  public BlockPhysicalCard_Factory(Provider<CreditCardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BlockPhysicalCard get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Lets code that already holds a repository construct the use case without a provider.
   */
  public static BlockPhysicalCard newInstance(CreditCardRepository repository) {
    return new BlockPhysicalCard(repository);
  }
}
