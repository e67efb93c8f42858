/*
 * Yields a GenerateBankSlipUseCase. get pulls a BankSlipRepository from repositoryProvider and
 * hands it with module to the static provideBankSlipUseCase, which calls the module method.
 */
package br.com.daldadex.it.features.timeline.di;

import br.com.daldadex.iti.addmoney.domain.repository.BankSlipRepository;
import br.com.daldadex.iti.addmoney.domain.usecase.GenerateBankSlipUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimelineModule_ProvidesBankslipUseCaseFactory implements Factory<GenerateBankSlipUseCase> {
  private TimelineModule module;

  private Provider<BankSlipRepository> repositoryProvider;

  @Override
  public GenerateBankSlipUseCase get() {
    // The repository is fetched on each call, so the result reflects whatever the provider returns
    // at that time.
    return provideBankSlipUseCase(module, repositoryProvider.get());
  }

  public static GenerateBankSlipUseCase provideBankSlipUseCase(TimelineModule instance,
      BankSlipRepository repository) {
    // The value passes through checkNotNullFromProvides, so a null from the module fails with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBankSlipUseCase(repository));
  }
}
