/*
 * Produces a PixRefundUseCase from two dependencies, a PixRefundRepository and a
 * SimulatePixRefundUseCase, each read from its own provider when get runs. The static method takes
 * both values plus the module, calls the module and throws on a null result. create just calls the
 * constructor.
 */
package com.daldadex.iti.features.payment.di;

import br.com.daldadex.iti.pix.refund.domain.repository.PixRefundRepository;
import br.com.daldadex.iti.pix.refund.domain.usecase.PixRefundUseCase;
import br.com.daldadex.iti.pix.refund.domain.usecase.SimulatePixRefundUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The module method is providePixRefundUseCase; the factory keeps the name the component calls.
 */
public final class PixRefundModule_ProvidesPixRefundUseCaseFactory implements Factory<PixRefundUseCase> {
  private final PixRefundModule module;

  private final Provider<PixRefundRepository> pixRefundRepositoryProvider;

  private final Provider<SimulatePixRefundUseCase> simulatePixRefundUseCaseProvider;

  /**
   * Both providers are stored as given and not called until get.
   */
  public PixRefundModule_ProvidesPixRefundUseCaseFactory(PixRefundModule module, Provider<PixRefundRepository> pixRefundRepositoryProvider, Provider<SimulatePixRefundUseCase> simulatePixRefundUseCaseProvider) {
    this.module = module;
    this.pixRefundRepositoryProvider = pixRefundRepositoryProvider;
    this.simulatePixRefundUseCaseProvider = simulatePixRefundUseCaseProvider;
  }

  @Override
  public PixRefundUseCase get() {
    // The repository provider is read before the simulate provider, and both are read again on
    // each call, so each new use case can receive new dependencies.
    return providesPixRefundUseCase(module, pixRefundRepositoryProvider.get(), simulatePixRefundUseCaseProvider.get());
  }

  public static PixRefundModule_ProvidesPixRefundUseCaseFactory create(PixRefundModule module, Provider<PixRefundRepository> pixRefundRepositoryProvider, Provider<SimulatePixRefundUseCase> simulatePixRefundUseCaseProvider) {
    return new PixRefundModule_ProvidesPixRefundUseCaseFactory(module, pixRefundRepositoryProvider, simulatePixRefundUseCaseProvider);
  }

  public static PixRefundUseCase providesPixRefundUseCase(PixRefundModule instance, PixRefundRepository pixRefundRepository, SimulatePixRefundUseCase simulatePixRefundUseCase) {
    // The argument order matches the module method: the repository first, then the simulation use
    // case.
    return Preconditions.checkNotNullFromProvides(instance.providePixRefundUseCase(pixRefundRepository, simulatePixRefundUseCase));
  }
}
