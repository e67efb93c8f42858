/*
 * Produces ConfirmReceivedCodeUseCase, the phone-code confirmation use case, for Dagger. Each
 * get() pulls an OnboardRepository from the stored provider and constructs a new instance around
 * it.
 */
package com.daldadex.iti.common.domain.onboard.usecase.phone;

import com.daldadex.iti.common.domain.onboard.OnboardRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConfirmReceivedCodeUseCase_Factory implements Factory<ConfirmReceivedCodeUseCase> {
  /**
   * Held for the factory's whole life and read on every get().
   */
  private final Provider<OnboardRepository> repositoryProvider;

  public ConfirmReceivedCodeUseCase_Factory(Provider<OnboardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ConfirmReceivedCodeUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static ConfirmReceivedCodeUseCase_Factory create(Provider<OnboardRepository> repositoryProvider) {
    return new ConfirmReceivedCodeUseCase_Factory(repositoryProvider);
  }

  /**
   * Constructs without a provider, from a ready repository.
   */
  public static ConfirmReceivedCodeUseCase newInstance(OnboardRepository repository) {
    return new ConfirmReceivedCodeUseCase(repository);
  }
}
