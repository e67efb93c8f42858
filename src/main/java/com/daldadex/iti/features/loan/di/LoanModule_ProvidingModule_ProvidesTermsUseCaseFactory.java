/*
 * Creates TermsUseCase for Dagger from LoanModule.ProvidingModule and a LoanRepository provider:
 * get() fetches the repository, the static proxy calls the module's provideTermsUseCase with it,
 * and a null result throws instead of being returned.
 */
package com.daldadex.iti.features.loan.di;

import com.daldadex.iti.features.loan.data.LoanRepository;
import com.daldadex.iti.features.loan.domain.TermsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoanModule_ProvidingModule_ProvidesTermsUseCaseFactory implements Factory<TermsUseCase> {
  private final LoanModule.ProvidingModule module;

  private final Provider<LoanRepository> repositoryProvider;

  @Override
  public TermsUseCase get() {
    return provideTermsUseCase();
  }

  public LoanModule_ProvidingModule_ProvidesTermsUseCaseFactory(
      LoanModule.ProvidingModule module, Provider<LoanRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public TermsUseCase provideTermsUseCase() {
    // The repository is requested on each call, before the module method runs; if its provider
    // throws, the module is never reached.
    return proxyProvidesTermsUseCase(module, repositoryProvider.get());
  }

  public static LoanModule_ProvidingModule_ProvidesTermsUseCaseFactory create(
      LoanModule.ProvidingModule module, Provider<LoanRepository> repositoryProvider) {
    return new LoanModule_ProvidingModule_ProvidesTermsUseCaseFactory(module, repositoryProvider);
  }

  public static TermsUseCase proxyProvidesTermsUseCase(LoanModule.ProvidingModule instance,
      LoanRepository repository) {
    // A null from the module surfaces here as a NullPointerException rather than reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideTermsUseCase(repository));
  }
}
