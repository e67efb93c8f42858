/*
 * Produces an OpenFinanceCancelApi from a ServiceApiBuilder through TimelineModule. get fetches a
 * builder from builderProvider and passes it with the module to the static provideCloudApi.
 */
package br.com.daldadex.it.features.timeline.di;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.features.payment.domain.api.OpenFinanceCancelApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimelineModule_ProvidesCloudApiFactory implements Factory<OpenFinanceCancelApi> {
  private final TimelineModule module;

  /**
   * Kept as a provider rather than a builder, so a builder is requested only when get runs.
   */
  private final Provider<ServiceApiBuilder> builderProvider;

  public TimelineModule_ProvidesCloudApiFactory(TimelineModule module,
      Provider<ServiceApiBuilder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public OpenFinanceCancelApi get() {
    // A fresh module call happens on each get; repeat calls return the same API only if the module
    // itself arranges that.
    return provideCloudApi(module, builderProvider.get());
  }

  public static TimelineModule_ProvidesCloudApiFactory create(TimelineModule module,
      Provider<ServiceApiBuilder> builderProvider) {
    return new TimelineModule_ProvidesCloudApiFactory(module, builderProvider);
  }

  public static OpenFinanceCancelApi provideCloudApi(TimelineModule instance,
      ServiceApiBuilder builder) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so the
    // API is never injected as null.
    return Preconditions.checkNotNullFromProvides(instance.provideCloudApi(builder));
  }
}
