/*
 * Produces NotifyFlowStepUseCase objects by handing the provider's current CreditCardRepository to
 * the constructor through newInstance.
 */
package com.daldadex.iti.features.creditcard.domain.usecases.load;

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotifyFlowStepUseCase_Factory implements Factory<NotifyFlowStepUseCase> {
  /**
   * This field is final and set once in the constructor, and get() dereferences it without a null
   * check.
   */
  private final Provider<CreditCardRepository> repositoryProvider;

  public NotifyFlowStepUseCase_Factory(Provider<CreditCardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NotifyFlowStepUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static NotifyFlowStepUseCase newInstance(CreditCardRepository repository) {
    return new NotifyFlowStepUseCase(repository);
  }
}
