/*
 * Supplies a SendExtractUseCase built by TimelineModule from a TimelineExtractRepository. The
 * constructor and create() only record the module and the repository Provider. Each get() resolves
 * the repository and passes it to the static method, which returns the module's use case after
 * checkNotNullFromProvides.
 */
package br.com.daldadex.it.features.timeline.di;

import com.daldadex.iti.common.domain.timeline.SendExtractUseCase;
import com.daldadex.iti.common.domain.timeline.TimelineExtractRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimelineModule_ProvidesSendExtractUseCaseFactory implements Factory<SendExtractUseCase> {
  private final TimelineModule module;

  private final Provider<TimelineExtractRepository> repositoryProvider;

  public TimelineModule_ProvidesSendExtractUseCaseFactory(TimelineModule module,
      Provider<TimelineExtractRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendExtractUseCase get() {
    // The repository lookup happens per call. Two get() calls may receive different repositories
    // if the Provider is unscoped.
    return provideSendExtractUseCase(module, repositoryProvider.get());
  }

  public static TimelineModule_ProvidesSendExtractUseCaseFactory create(TimelineModule module,
      Provider<TimelineExtractRepository> repositoryProvider) {
    return new TimelineModule_ProvidesSendExtractUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Static so a caller holding a repository can build the use case directly. The result passes
   * through Preconditions.checkNotNullFromProvides.
   */
  public static SendExtractUseCase provideSendExtractUseCase(TimelineModule instance,
      TimelineExtractRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideSendExtractUseCase(repository));
  }
}
