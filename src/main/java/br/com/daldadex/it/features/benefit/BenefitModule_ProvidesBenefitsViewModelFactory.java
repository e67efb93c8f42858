/*
 * Builds BenefitsViewModel from a BenefitUseCase. provide pulls the use case from its provider and
 * passes it, with the stored BenefitModule, to the static method, which calls
 * provideBenefitsViewModel and null-checks the result.
 */
package br.com.daldadex.it.features.benefit;

import br.com.daldadex.it.model.usecases.BenefitUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BenefitModule_ProvidesBenefitsViewModelFactory implements Factory<BenefitsViewModel> {
  private final BenefitModule module;

  /**
   * Queried only when get is called, so the use case is not created while this factory is built.
   */
  private final Provider<BenefitUseCase> benefitUseCaseProvider;

  public BenefitModule_ProvidesBenefitsViewModelFactory(BenefitModule module,
      Provider<BenefitUseCase> benefitUseCaseProvider) {
    this.module = module;
    this.benefitUseCaseProvider = benefitUseCaseProvider;
  }

  @Override
  public BenefitsViewModel get() {
    return provide();
  }

  public static BenefitModule_ProvidesBenefitsViewModelFactory create(BenefitModule module,
      Provider<BenefitUseCase> benefitUseCaseProvider) {
    return new BenefitModule_ProvidesBenefitsViewModelFactory(module, benefitUseCaseProvider);
  }

  public static BenefitsViewModel provideBenefitsViewModel(BenefitModule module,
      BenefitUseCase benefitUseCase) {
    // A null view model from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideBenefitsViewModel(benefitUseCase));
  }

  public BenefitsViewModel provide() {
    // No caching happens here; each get runs the provider and the module method again.
    return provideBenefitsViewModel(module, benefitUseCaseProvider.get());
  }
}
