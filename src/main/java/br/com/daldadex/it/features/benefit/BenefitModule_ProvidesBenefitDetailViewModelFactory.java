/*
 * Builds a BenefitDetailViewModel from a GetParticipatingStoresUseCase. provide takes the use case
 * from its provider and passes it, with the stored BenefitModule, to the static method. That
 * method calls the module's provideBenefitDetailViewModel and null-checks the result. The module
 * and the provider are fixed at construction and shared by every get call.
 */
package br.com.daldadex.it.features.benefit;

import br.com.daldadex.it.features.benefit.detail.BenefitDetailViewModel;

import com.daldadex.iti.domain.benefit.usecases.GetParticipatingStoresUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BenefitModule_ProvidesBenefitDetailViewModelFactory implements Factory<BenefitDetailViewModel> {
  private final BenefitModule module;

  /**
   * Not resolved until get runs, so building this factory does not build the use case.
   */
  private final Provider<GetParticipatingStoresUseCase> getParticipatingStoresUseCaseProvider;

  public BenefitModule_ProvidesBenefitDetailViewModelFactory(BenefitModule module,
      Provider<GetParticipatingStoresUseCase> getParticipatingStoresUseCaseProvider) {
    this.module = module;
    this.getParticipatingStoresUseCaseProvider = getParticipatingStoresUseCaseProvider;
  }

  @Override
  public BenefitDetailViewModel get() {
    return provide();
  }

  public static BenefitModule_ProvidesBenefitDetailViewModelFactory create(
      BenefitModule module,
      Provider<GetParticipatingStoresUseCase> getParticipatingStoresUseCaseProvider) {
    return new BenefitModule_ProvidesBenefitDetailViewModelFactory(module, getParticipatingStoresUseCaseProvider);
  }

  public static BenefitDetailViewModel provideBenefitDetailViewModel(
      BenefitModule module, GetParticipatingStoresUseCase getParticipatingStoresUseCase) {
    // A null view model from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideBenefitDetailViewModel(getParticipatingStoresUseCase));
  }

  public BenefitDetailViewModel provide() {
    // The use case is fetched before the module method runs, so a failure in the use case's
    // provider stops creation of the view model.
    return provideBenefitDetailViewModel(module, getParticipatingStoresUseCaseProvider.get());
  }
}
