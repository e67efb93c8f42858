package br.com.daldadex.it.features.feedback;

import br.com.daldadex.it.model.usecases.FeedbackUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedbackModule_ProvidesFeedBackViewModelFactory implements Factory {
  private FeedbackModule module;

  private Provider<FeedbackUseCase> feedbackUseCaseProvider;

  @Override
  public Object get() {
    return createViewModel();
  }

  /**
   * Each call takes a use case from the provider and asks the module for a view model. The result
   * goes through Preconditions.checkNotNullFromProvides.
   */
  public FeedBackMessageViewModel createViewModel() {
    return provideFeedBackViewModel(module, feedbackUseCaseProvider.get());
  }

  public static FeedBackMessageViewModel provideFeedBackViewModel(FeedbackModule module, FeedbackUseCase feedbackUseCase) {
    return Preconditions.checkNotNullFromProvides(module.createFeedBackViewModel(feedbackUseCase));
  }
}
