/*
 * Lets the component request a GetPixRefundEligibleUseCase on demand. get reads a repository from
 * its provider and passes it, with the module, to the static method. That method calls the module
 * and rejects a null result. create and the constructor are equivalent ways to build the factory.
 */
package com.daldadex.iti.features.payment.di;

import br.com.daldadex.iti.pix.refund.domain.repository.PixRefundRepository;
import br.com.daldadex.iti.pix.refund.domain.usecase.GetPixRefundEligibleUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The module method is provideGetPixRefundEligibleUseCase; the factory keeps the name the component calls.
 */
public final class PixRefundModule_ProvidesGetPixRefundEligibleUseCaseFactory implements Factory<GetPixRefundEligibleUseCase> {
  private final PixRefundModule module;

  /**
   * Held as a Provider and read only inside get, so no repository is requested when the factory is
   * built.
   */
  private final Provider<PixRefundRepository> pixRefundRepositoryProvider;

  public PixRefundModule_ProvidesGetPixRefundEligibleUseCaseFactory(PixRefundModule module, Provider<PixRefundRepository> pixRefundRepositoryProvider) {
    this.module = module;
    this.pixRefundRepositoryProvider = pixRefundRepositoryProvider;
  }

  @Override
  public GetPixRefundEligibleUseCase get() {
    // Nothing is cached here: each call builds a new use case from the repository the provider
    // returns at that moment.
    return providesGetPixRefundEligibleUseCase(module, pixRefundRepositoryProvider.get());
  }

  public static PixRefundModule_ProvidesGetPixRefundEligibleUseCaseFactory create(PixRefundModule module, Provider<PixRefundRepository> pixRefundRepositoryProvider) {
    return new PixRefundModule_ProvidesGetPixRefundEligibleUseCaseFactory(module, pixRefundRepositoryProvider);
  }

  public static GetPixRefundEligibleUseCase providesGetPixRefundEligibleUseCase(PixRefundModule instance, PixRefundRepository pixRefundRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetPixRefundEligibleUseCase(pixRefundRepository));
  }
}
