/*
 * Turns the module's simulation use case method into a Factory. Each get takes a
 * PixRefundRepository from its provider and calls the static method, which delegates to the module
 * and throws when the module returns null. The repository is the same type that
 * PixRefundModule_ProvidesPixRefundUseCaseFactory takes, and the use case built here is the other
 * dependency that factory reads.
 */
package com.daldadex.iti.features.payment.di;

import br.com.daldadex.iti.pix.refund.domain.repository.PixRefundRepository;
import br.com.daldadex.iti.pix.refund.domain.usecase.SimulatePixRefundUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The module method is provideSimulatePixRefundUseCase; the factory keeps the name the component calls.
 */
public final class PixRefundModule_ProvidesSimulatePixRefundUseCaseFactory implements Factory<SimulatePixRefundUseCase> {
  private final PixRefundModule module;

  private final Provider<PixRefundRepository> pixRefundRepositoryProvider;

  public PixRefundModule_ProvidesSimulatePixRefundUseCaseFactory(PixRefundModule module, Provider<PixRefundRepository> pixRefundRepositoryProvider) {
    this.module = module;
    this.pixRefundRepositoryProvider = pixRefundRepositoryProvider;
  }

  @Override
  public SimulatePixRefundUseCase get() {
    // Builds a new use case on each call; nothing is kept between calls.
    return providesSimulatePixRefundUseCase(module, pixRefundRepositoryProvider.get());
  }

  public static PixRefundModule_ProvidesSimulatePixRefundUseCaseFactory create(PixRefundModule module, Provider<PixRefundRepository> pixRefundRepositoryProvider) {
    return new PixRefundModule_ProvidesSimulatePixRefundUseCaseFactory(module, pixRefundRepositoryProvider);
  }

  public static SimulatePixRefundUseCase providesSimulatePixRefundUseCase(PixRefundModule instance, PixRefundRepository pixRefundRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideSimulatePixRefundUseCase(pixRefundRepository));
  }
}
