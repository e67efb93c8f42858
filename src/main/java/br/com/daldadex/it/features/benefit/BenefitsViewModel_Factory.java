/*
 * Builds a BenefitsViewModel by a direct constructor call. get goes through provide to
 * newInstance, using a use case taken from the provider.
 */
package br.com.daldadex.it.features.benefit;

import br.com.daldadex.it.model.usecases.BenefitUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BenefitsViewModel_Factory implements Factory<BenefitsViewModel> {
  private Provider<BenefitUseCase> benefitUseCaseProvider;

  @Override
  public BenefitsViewModel get() {
    return provide();
  }

  /**
   * Lets a caller build the view model from a use case it already has, without a provider.
   */
  public static BenefitsViewModel newInstance(BenefitUseCase benefitUseCase) {
    return new BenefitsViewModel(benefitUseCase);
  }

  public BenefitsViewModel provide() {
    return newInstance(benefitUseCaseProvider.get());
  }
}
