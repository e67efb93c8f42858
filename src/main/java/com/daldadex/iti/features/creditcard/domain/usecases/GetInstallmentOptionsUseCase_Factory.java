package com.daldadex.iti.features.creditcard.domain.usecases;

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetInstallmentOptionsUseCase_Factory implements Factory<GetInstallmentOptionsUseCase> {
  private Provider<CreditCardRepository> creditCardRepositoryProvider;

  @Override
  public GetInstallmentOptionsUseCase get() {
    return provideInstance();
  }

  public GetInstallmentOptionsUseCase provideInstance() {
    return newInstance(creditCardRepositoryProvider.get());
  }

  public static GetInstallmentOptionsUseCase newInstance(
      CreditCardRepository creditCardRepository) {
    return new GetInstallmentOptionsUseCase(creditCardRepository);
  }
}
