/*
 * Creates a CancelPixScheduleRepository from a ServiceApiBuilder through TimelineModule. The
 * constructor, or create, stores the module and a builder provider. Every get asks that provider
 * for a builder, then the static provideCancelPixScheduleRepository calls the module and checks
 * that the result is not null.
 */
package br.com.daldadex.it.features.timeline.di;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.features.payment.domain.repository.CancelPixScheduleRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimelineModule_ProvidesCancelPixScheduleRepositoryFactory implements Factory<CancelPixScheduleRepository> {
  private final TimelineModule module;

  private final Provider<ServiceApiBuilder> builderProvider;

  public TimelineModule_ProvidesCancelPixScheduleRepositoryFactory(TimelineModule module,
      Provider<ServiceApiBuilder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public CancelPixScheduleRepository get() {
    // The builder is requested on each get rather than at construction, so building the factory
    // does not need a builder to exist yet.
    return provideCancelPixScheduleRepository(module, builderProvider.get());
  }

  public static TimelineModule_ProvidesCancelPixScheduleRepositoryFactory create(
      TimelineModule module, Provider<ServiceApiBuilder> builderProvider) {
    return new TimelineModule_ProvidesCancelPixScheduleRepositoryFactory(module, builderProvider);
  }

  public static CancelPixScheduleRepository provideCancelPixScheduleRepository(
      TimelineModule instance, ServiceApiBuilder builder) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCancelPixScheduleRepository(builder));
  }
}
