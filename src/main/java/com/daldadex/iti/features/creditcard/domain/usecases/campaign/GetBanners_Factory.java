/*
 * Builds GetBanners for Dagger by fetching a CreditCardRepository from its Provider on each get()
 * and passing it to newInstance.
 */
package com.daldadex.iti.features.creditcard.domain.usecases.campaign;

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBanners_Factory implements Factory<GetBanners> {
  private final Provider<CreditCardRepository> creditCardRepositoryProvider;

  public GetBanners_Factory(Provider<CreditCardRepository> creditCardRepositoryProvider) {
    this.creditCardRepositoryProvider = creditCardRepositoryProvider;
  }

  @Override
  public GetBanners get() {
    // The Provider is looked up on each call, so any failure in resolving the repository surfaces
    // here rather than when the factory is constructed.
    return newInstance(creditCardRepositoryProvider.get());
  }

  public static GetBanners newInstance(CreditCardRepository creditCardRepository) {
    return new GetBanners(creditCardRepository);
  }
}
