/*
 * Supplies GetAgreementContractDataUseCase objects to Dagger, each built around a
 * CreditCardRepository that provideInstance fetches from the stored provider.
 */
package com.daldadex.iti.features.creditcard.domain.usecases;

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAgreementContractDataUseCase_Factory implements Factory<GetAgreementContractDataUseCase> {
  private Provider<CreditCardRepository> creditCardRepositoryProvider;

  public GetAgreementContractDataUseCase_Factory(
      Provider<CreditCardRepository> creditCardRepositoryProvider) {
    this.creditCardRepositoryProvider = creditCardRepositoryProvider;
  }

  @Override
  public GetAgreementContractDataUseCase get() {
    return provideInstance();
  }

  public GetAgreementContractDataUseCase provideInstance() {
    // The provider is asked afresh on each call, so whether use cases share one repository depends
    // on that provider's binding, not on this class.
    return newInstance(creditCardRepositoryProvider.get());
  }

  public static GetAgreementContractDataUseCase newInstance(
      CreditCardRepository creditCardRepository) {
    return new GetAgreementContractDataUseCase(creditCardRepository);
  }
}
