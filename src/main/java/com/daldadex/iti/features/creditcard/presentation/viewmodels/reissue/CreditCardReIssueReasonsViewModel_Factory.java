/*
 * Produces CreditCardReIssueReasonsViewModel by resolving its reissue reasons use case from a
 * stored provider on every get() and passing it through newInstance.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.reissue;

import com.daldadex.iti.features.creditcard.domain.usecases.GetReIssueReasonsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditCardReIssueReasonsViewModel_Factory implements Factory<CreditCardReIssueReasonsViewModel> {
  private final Provider<GetReIssueReasonsUseCase> reIssueReasonsProvider;

  public CreditCardReIssueReasonsViewModel_Factory(
      Provider<GetReIssueReasonsUseCase> reIssueReasonsProvider) {
    this.reIssueReasonsProvider = reIssueReasonsProvider;
  }

  @Override
  public CreditCardReIssueReasonsViewModel get() {
    // Nothing is cached between calls, so every get() returns a separate view model instance.
    return newInstance(reIssueReasonsProvider.get());
  }

  public static CreditCardReIssueReasonsViewModel newInstance(
      GetReIssueReasonsUseCase reIssueReasons) {
    return new CreditCardReIssueReasonsViewModel(reIssueReasons);
  }
}
