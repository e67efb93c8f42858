package br.com.daldadex.it.features.feedback;

import br.com.daldadex.it.model.repositories.ApiRepository;
import br.com.daldadex.it.model.usecases.FeedbackUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedbackModule_ProvidesFeedBackUseCaseFactory implements Factory {
  private FeedbackModule module;

  private Provider<ApiRepository> apiRepositoryProvider;

  @Override
  public Object get() {
    return createUseCase();
  }

  /**
   * The repository is fetched from its provider on each call and handed to the module. The result
   * passes through Preconditions.checkNotNullFromProvides.
   */
  public FeedbackUseCase createUseCase() {
    return provideFeedBackUseCase(module, apiRepositoryProvider.get());
  }

  public static FeedbackUseCase provideFeedBackUseCase(FeedbackModule module, ApiRepository repository) {
    return Preconditions.checkNotNullFromProvides(module.createFeedbackUseCase(repository));
  }
}
