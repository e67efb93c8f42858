/*
 * Supplies a PixCancelScheduledUseCase by passing TimelineModule a CancelPixScheduleRepository.
 * The constructor and create() store the module and the repository Provider. Each get() resolves
 * the repository, then calls the static provide method, which null-checks what the module returns.
 */
package br.com.daldadex.it.features.timeline.di;

import com.daldadex.iti.features.payment.domain.repository.CancelPixScheduleRepository;
import com.daldadex.iti.features.payment.domain.usecase.PixCancelScheduledUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimelineModule_ProvidesPixCancelScheduledUseCaseFactory implements Factory<PixCancelScheduledUseCase> {
  private final TimelineModule module;

  /**
   * Kept as a Provider so the repository is looked up per request rather than at construction.
   */
  private final Provider<CancelPixScheduleRepository> repositoryProvider;

  public TimelineModule_ProvidesPixCancelScheduledUseCaseFactory(TimelineModule module,
      Provider<CancelPixScheduleRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PixCancelScheduledUseCase get() {
    // The repository is resolved before the module is called, so a failure in the repository
    // Provider surfaces here, ahead of any use case creation.
    return providePixCancelScheduledUseCase(module, repositoryProvider.get());
  }

  public static TimelineModule_ProvidesPixCancelScheduledUseCaseFactory create(
      TimelineModule module,
      Provider<CancelPixScheduleRepository> repositoryProvider) {
    return new TimelineModule_ProvidesPixCancelScheduledUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Static entry for callers that already hold a repository. The result passes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static PixCancelScheduledUseCase providePixCancelScheduledUseCase(
      TimelineModule instance, CancelPixScheduleRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.providePixCancelScheduledUseCase(repository));
  }
}
