/*
 * Produces GetParticipatingStoresUseCase from a BenefitRepository via the stored BenefitModule.
 * get calls provide, which takes a repository from its provider and passes both values to the
 * static method. There the module builds the use case and the result is null-checked.
 * BenefitModule_ProvidesBenefitDetailViewModelFactory requests this use case in turn.
 */
package br.com.daldadex.it.features.benefit;

import com.daldadex.iti.domain.benefit.BenefitRepository;
import com.daldadex.iti.domain.benefit.usecases.GetParticipatingStoresUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BenefitModule_ProvidesGetParticipatingStoresUseCaseFactory implements Factory<GetParticipatingStoresUseCase> {
  private final BenefitModule module;

  /**
   * Resolved at each provide call rather than at construction.
   */
  private final Provider<BenefitRepository> benefitRepositoryProvider;

  public BenefitModule_ProvidesGetParticipatingStoresUseCaseFactory(BenefitModule module,
      Provider<BenefitRepository> benefitRepositoryProvider) {
    this.module = module;
    this.benefitRepositoryProvider = benefitRepositoryProvider;
  }

  @Override
  public GetParticipatingStoresUseCase get() {
    return provide();
  }

  public static BenefitModule_ProvidesGetParticipatingStoresUseCaseFactory create(
      BenefitModule module, Provider<BenefitRepository> benefitRepositoryProvider) {
    return new BenefitModule_ProvidesGetParticipatingStoresUseCaseFactory(module, benefitRepositoryProvider);
  }

  public static GetParticipatingStoresUseCase provideGetParticipatingStoresUseCase(
      BenefitModule module, BenefitRepository benefitRepository) {
    // The module's output must be non-null; otherwise NullPointerException is thrown.
    return Preconditions.checkNotNullFromProvides(module.provideGetParticipatingStoresUseCase(benefitRepository));
  }

  public GetParticipatingStoresUseCase provide() {
    // The order is fixed: repository first, then the module call.
    return provideGetParticipatingStoresUseCase(module, benefitRepositoryProvider.get());
  }
}
