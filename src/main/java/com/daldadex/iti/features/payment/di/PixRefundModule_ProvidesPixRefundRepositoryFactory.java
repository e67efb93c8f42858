/*
 * Builds a PixRefundRepository through the module, from the ServiceApiBuilder the provider returns
 * at each get. The static method makes the module call and the null check, and get and create are
 * thin wrappers around it.
 */
package com.daldadex.iti.features.payment.di;

import br.com.daldadex.iti.pix.refund.domain.repository.PixRefundRepository;
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The module method is providePixRefundRepository; the factory keeps the name the component calls.
 */
public final class PixRefundModule_ProvidesPixRefundRepositoryFactory implements Factory<PixRefundRepository> {
  private final PixRefundModule module;

  /**
   * The builder is requested only when get runs.
   */
  private final Provider<ServiceApiBuilder> apiBuilderProvider;

  public PixRefundModule_ProvidesPixRefundRepositoryFactory(PixRefundModule module, Provider<ServiceApiBuilder> apiBuilderProvider) {
    this.module = module;
    this.apiBuilderProvider = apiBuilderProvider;
  }

  @Override
  public PixRefundRepository get() {
    // No repository is reused between calls; each get asks the module again.
    return providesPixRefundRepository(module, apiBuilderProvider.get());
  }

  public static PixRefundModule_ProvidesPixRefundRepositoryFactory create(PixRefundModule module, Provider<ServiceApiBuilder> apiBuilderProvider) {
    return new PixRefundModule_ProvidesPixRefundRepositoryFactory(module, apiBuilderProvider);
  }

  public static PixRefundRepository providesPixRefundRepository(PixRefundModule instance, ServiceApiBuilder apiBuilder) {
    // A null from the module throws here through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.providePixRefundRepository(apiBuilder));
  }
}
