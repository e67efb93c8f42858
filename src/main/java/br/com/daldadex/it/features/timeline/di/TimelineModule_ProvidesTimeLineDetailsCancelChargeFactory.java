/*
 * Supplies the TimeLineDetailsUseCase produced by the module's provideTimeLineDetailsCancelCharge
 * method, fed with an ApiRepository. The constructor and create() store the module and the
 * ApiRepository Provider. Each get() resolves the repository and routes through the static method,
 * which null-checks the result.
 */
package br.com.daldadex.it.features.timeline.di;

import br.com.daldadex.it.features.timeline.details.TimeLineDetailsUseCase;
import br.com.daldadex.it.model.repositories.ApiRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimelineModule_ProvidesTimeLineDetailsCancelChargeFactory implements Factory<TimeLineDetailsUseCase> {
  private final TimelineModule module;

  private final Provider<ApiRepository> repositoryProvider;

  public TimelineModule_ProvidesTimeLineDetailsCancelChargeFactory(TimelineModule module,
      Provider<ApiRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TimeLineDetailsUseCase get() {
    // The ApiRepository is resolved at request time, so creating this factory has no effect on the
    // repository graph.
    return provideTimeLineDetailsCancelCharge(module, repositoryProvider.get());
  }

  public static TimelineModule_ProvidesTimeLineDetailsCancelChargeFactory create(TimelineModule module,
      Provider<ApiRepository> repositoryProvider) {
    return new TimelineModule_ProvidesTimeLineDetailsCancelChargeFactory(module, repositoryProvider);
  }

  /**
   * The result passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static TimeLineDetailsUseCase provideTimeLineDetailsCancelCharge(TimelineModule instance,
      ApiRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideTimeLineDetailsCancelCharge(repository));
  }
}
