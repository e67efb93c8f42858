/*
 * Produces a DownloadPdfBankSlipUseCase from a BankSlipRepository through TimelineModule. The
 * constructor, or create, stores the module and a repository provider. Each get resolves a
 * repository and passes it with the module to the static provideDownloadPdfBankSlipUseCase, which
 * calls the module and rejects null.
 */
package br.com.daldadex.it.features.timeline.di;

import br.com.daldadex.iti.addmoney.domain.repository.BankSlipRepository;
import br.com.daldadex.iti.addmoney.domain.usecase.DownloadPdfBankSlipUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimelineModule_ProvidesDownloadPdfBankSlipUseCaseFactory implements Factory<DownloadPdfBankSlipUseCase> {
  private final TimelineModule module;

  private final Provider<BankSlipRepository> repositoryProvider;

  public TimelineModule_ProvidesDownloadPdfBankSlipUseCaseFactory(TimelineModule module,
      Provider<BankSlipRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DownloadPdfBankSlipUseCase get() {
    // The repository lookup is deferred until this call and repeated on each one.
    return provideDownloadPdfBankSlipUseCase(module, repositoryProvider.get());
  }

  public static TimelineModule_ProvidesDownloadPdfBankSlipUseCaseFactory create(
      TimelineModule module, Provider<BankSlipRepository> repositoryProvider) {
    return new TimelineModule_ProvidesDownloadPdfBankSlipUseCaseFactory(module, repositoryProvider);
  }

  public static DownloadPdfBankSlipUseCase provideDownloadPdfBankSlipUseCase(TimelineModule instance,
      BankSlipRepository repository) {
    // A null returned by the module causes a NullPointerException here rather than reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadPdfBankSlipUseCase(repository));
  }
}
