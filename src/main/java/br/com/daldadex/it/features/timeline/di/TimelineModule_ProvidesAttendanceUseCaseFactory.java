/*
 * Builds an AttendanceUseCase from an ApiRepository through TimelineModule. The constructor, or
 * create, stores the module and a repository provider. Each get call fetches a repository and
 * passes it with the module to the static provideAttendanceUseCase, which calls the module method
 * and rejects a null result.
 */
package br.com.daldadex.it.features.timeline.di;

import br.com.daldadex.it.model.repositories.ApiRepository;
import br.com.daldadex.it.model.usecases.AttendanceUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimelineModule_ProvidesAttendanceUseCaseFactory implements Factory<AttendanceUseCase> {
  private final TimelineModule module;

  private final Provider<ApiRepository> repositoryProvider;

  public TimelineModule_ProvidesAttendanceUseCaseFactory(TimelineModule module,
      Provider<ApiRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AttendanceUseCase get() {
    // The repository is resolved only when get runs, not when the factory is built, and a new
    // module call happens on every get.
    return provideAttendanceUseCase(module, repositoryProvider.get());
  }

  public static TimelineModule_ProvidesAttendanceUseCaseFactory create(TimelineModule module,
      Provider<ApiRepository> repositoryProvider) {
    return new TimelineModule_ProvidesAttendanceUseCaseFactory(module, repositoryProvider);
  }

  public static AttendanceUseCase provideAttendanceUseCase(TimelineModule instance,
      ApiRepository repository) {
    // A null from the module becomes a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAttendanceUseCase(repository));
  }
}
