/*
 * Supplies SendAnalytics to Dagger by wrapping a CreditCardRepository provider, and each get()
 * call yields a new SendAnalytics built from the repository the provider returns at that moment.
 */
package com.daldadex.iti.features.creditcard.domain.usecases.limitadjustment;

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendAnalytics_Factory implements Factory<SendAnalytics> {
  private final Provider<CreditCardRepository> repositoryProvider;

  public SendAnalytics_Factory(Provider<CreditCardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendAnalytics get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * This static path lets callers that already hold a repository skip the provider.
   */
  public static SendAnalytics newInstance(CreditCardRepository repository) {
    return new SendAnalytics(repository);
  }
}
