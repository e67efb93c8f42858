/*
 * Builds a FeedBackMessageViewModel from a FeedbackUseCase provider. Each get fetches a use case
 * and constructs a new view model through newInstance.
 */
package br.com.daldadex.it.features.feedback;

import br.com.daldadex.it.model.usecases.FeedbackUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedBackMessageViewModel_Factory implements Factory {
  /**
   * Read on every get, so each view model receives whatever use case the provider returns at that
   * moment.
   */
  private Provider<FeedbackUseCase> feedbackUseCaseProvider;

  @Override
  public Object get() {
    return createViewModel();
  }

  public FeedBackMessageViewModel createViewModel() {
    return newInstance(feedbackUseCaseProvider.get());
  }

  public static FeedBackMessageViewModel newInstance(FeedbackUseCase feedbackUseCase) {
    return new FeedBackMessageViewModel(feedbackUseCase);
  }
}
