/*
 * Builds CreditCardRequestSentViewModel from two use cases, one that gets request feedback and one
 * that sends it. get() resolves both providers and newInstance hands them to the view model
 * constructor in that order.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.request;

import com.daldadex.iti.features.creditcard.domain.usecases.GetRequestFeedbackUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.SendRequestFeedbackUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditCardRequestSentViewModel_Factory implements Factory<CreditCardRequestSentViewModel> {
  private final Provider<GetRequestFeedbackUseCase> getFeedbackProvider;

  private final Provider<SendRequestFeedbackUseCase> sendFeedbackProvider;

  /**
   * Only stores the providers. None is resolved until get(), so constructing the factory has no
   * effect on the use cases.
   */
  public CreditCardRequestSentViewModel_Factory(
      Provider<GetRequestFeedbackUseCase> getFeedbackProvider,
      Provider<SendRequestFeedbackUseCase> sendFeedbackProvider) {
    this.getFeedbackProvider = getFeedbackProvider;
    this.sendFeedbackProvider = sendFeedbackProvider;
  }

  @Override
  public CreditCardRequestSentViewModel get() {
    return newInstance(getFeedbackProvider.get(), sendFeedbackProvider.get());
  }

  public static CreditCardRequestSentViewModel newInstance(GetRequestFeedbackUseCase getFeedback,
      SendRequestFeedbackUseCase sendFeedback) {
    return new CreditCardRequestSentViewModel(getFeedback, sendFeedback);
  }
}
