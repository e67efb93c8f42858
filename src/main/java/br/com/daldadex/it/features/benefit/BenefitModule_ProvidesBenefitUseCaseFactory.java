/*
 * Produces BenefitUseCase from an ApiRepository. Each get takes a repository from the provider and
 * hands it, through the static method, to the module's provideBenefitUseCase; a null result is
 * rejected. The use case then feeds BenefitsViewModel through
 * BenefitModule_ProvidesBenefitsViewModelFactory.
 */
package br.com.daldadex.it.features.benefit;

import br.com.daldadex.it.model.repositories.ApiRepository;
import br.com.daldadex.it.model.usecases.BenefitUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BenefitModule_ProvidesBenefitUseCaseFactory implements Factory<BenefitUseCase> {
  private final BenefitModule module;

  /**
   * Fetched anew on every provide call, so whether one repository is reused depends on this
   * provider.
   */
  private final Provider<ApiRepository> apiRepositoryProvider;

  public BenefitModule_ProvidesBenefitUseCaseFactory(BenefitModule module,
      Provider<ApiRepository> apiRepositoryProvider) {
    this.module = module;
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public BenefitUseCase get() {
    return provide();
  }

  public static BenefitModule_ProvidesBenefitUseCaseFactory create(BenefitModule module,
      Provider<ApiRepository> apiRepositoryProvider) {
    return new BenefitModule_ProvidesBenefitUseCaseFactory(module, apiRepositoryProvider);
  }

  public static BenefitUseCase provideBenefitUseCase(BenefitModule module,
      ApiRepository apiRepository) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideBenefitUseCase(apiRepository));
  }

  public BenefitUseCase provide() {
    // The repository is resolved first, and only then does the module build the use case.
    return provideBenefitUseCase(module, apiRepositoryProvider.get());
  }
}
