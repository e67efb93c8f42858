/*
 * Supplies GetCampaign instances. get() resolves a CreditCardRepository through the stored
 * Provider and hands it to newInstance, which calls the constructor.
 */
package com.daldadex.iti.features.creditcard.domain.usecases.campaign;

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCampaign_Factory implements Factory<GetCampaign> {
  private final Provider<CreditCardRepository> creditCardRepositoryProvider;

  public GetCampaign_Factory(Provider<CreditCardRepository> creditCardRepositoryProvider) {
    this.creditCardRepositoryProvider = creditCardRepositoryProvider;
  }

  @Override
  public GetCampaign get() {
    return newInstance(creditCardRepositoryProvider.get());
  }

  /**
   * Callers that already hold a repository can use this without going through a Provider.
   */
  public static GetCampaign newInstance(CreditCardRepository creditCardRepository) {
    return new GetCampaign(creditCardRepository);
  }
}
