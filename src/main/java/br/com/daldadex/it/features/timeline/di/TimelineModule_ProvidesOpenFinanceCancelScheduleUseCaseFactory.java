/*
 * Supplies an OpenFinanceCancelScheduleUseCase to the Dagger graph by delegating to
 * TimelineModule. The constructor and create() only capture the module and a repository Provider,
 * so nothing is built until get() is called. Each get() pulls a repository from that Provider and
 * hands it, with the module, to the static provide method, which null-checks the module's result.
 */
package br.com.daldadex.it.features.timeline.di;

import com.daldadex.iti.features.payment.data.OpenFinanceCancelScheduleRepository;
import com.daldadex.iti.features.payment.domain.usecase.OpenFinanceCancelScheduleUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimelineModule_ProvidesOpenFinanceCancelScheduleUseCaseFactory implements Factory<OpenFinanceCancelScheduleUseCase> {
  private final TimelineModule module;

  /**
   * Held as a Provider, not a repository, so the repository is resolved only when a use case is
   * requested.
   */
  private final Provider<OpenFinanceCancelScheduleRepository> repositoryProvider;

  public TimelineModule_ProvidesOpenFinanceCancelScheduleUseCaseFactory(TimelineModule module,
      Provider<OpenFinanceCancelScheduleRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OpenFinanceCancelScheduleUseCase get() {
    // The repository is fetched on each call rather than once in the constructor. Each use case
    // therefore receives whatever the repository Provider yields at that moment.
    return provideOpenFinanceCancelScheduleUseCase(module, repositoryProvider.get());
  }

  public static TimelineModule_ProvidesOpenFinanceCancelScheduleUseCaseFactory create(
      TimelineModule module,
      Provider<OpenFinanceCancelScheduleRepository> repositoryProvider) {
    return new TimelineModule_ProvidesOpenFinanceCancelScheduleUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Static so a caller already holding a repository can build the use case without a factory
   * instance. The module's result passes through Preconditions.checkNotNullFromProvides first.
   */
  public static OpenFinanceCancelScheduleUseCase provideOpenFinanceCancelScheduleUseCase(
      TimelineModule instance, OpenFinanceCancelScheduleRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideOpenFinanceCancelScheduleUseCase(repository));
  }
}
