/*
 * Builds an OpenFinanceCancelScheduleRepository on top of an OpenFinanceCancelApi through
 * TimelineModule. The factory stores the module and an API provider. Each get resolves an API and
 * passes it to the static provideOpenFinanceCancelScheduleRepository, which calls the module and
 * rejects a null result.
 */
package br.com.daldadex.it.features.timeline.di;

import com.daldadex.iti.features.payment.data.OpenFinanceCancelScheduleRepository;
import com.daldadex.iti.features.payment.domain.api.OpenFinanceCancelApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimelineModule_ProvidesOpenFinanceCancelScheduleRepositoryFactory implements Factory<OpenFinanceCancelScheduleRepository> {
  private final TimelineModule module;

  /**
   * The API comes through a provider, so it is obtained only when a repository is actually
   * requested, not when the factory is built.
   */
  private final Provider<OpenFinanceCancelApi> apiProvider;

  public TimelineModule_ProvidesOpenFinanceCancelScheduleRepositoryFactory(TimelineModule module,
      Provider<OpenFinanceCancelApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public OpenFinanceCancelScheduleRepository get() {
    // A new module call is made per get; any sharing of the repository depends on the module or on
    // the scope wrapping this factory.
    return provideOpenFinanceCancelScheduleRepository(module, apiProvider.get());
  }

  public static TimelineModule_ProvidesOpenFinanceCancelScheduleRepositoryFactory create(
      TimelineModule module, Provider<OpenFinanceCancelApi> apiProvider) {
    return new TimelineModule_ProvidesOpenFinanceCancelScheduleRepositoryFactory(module, apiProvider);
  }

  public static OpenFinanceCancelScheduleRepository provideOpenFinanceCancelScheduleRepository(
      TimelineModule instance, OpenFinanceCancelApi api) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideOpenFinanceCancelScheduleRepository(api));
  }
}
