/*
 * Produces a PrepaidUnlockCardUseCase for Dagger. It combines a PrepaidRepository with a
 * PrepaidSimulateUnlockCardUseCase through the module's providePrepaidUnlockUseCase. Control flows
 * from get() to createUnlockCardUseCase(), which resolves both providers, and then to the static
 * provideUnlockCardUseCase, which performs the module call and null check. The factory holds no
 * instance of its own, so repeated get() calls repeat the whole chain.
 */
package com.daldadex.iti.features.prepaid.di;

import com.daldadex.iti.features.prepaid.domain.PrepaidRepository;
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidSimulateUnlockCardUseCase;
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidUnlockCardUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrepaidModule_ProvidingModule_ProvidePrepaidUnlockUseCaseFactory implements Factory {
  private final PrepaidModule.ProvidingModule providingModule;

  private final Provider<PrepaidRepository> repositoryProvider;

  /**
   * Supplies the simulate step handed to the unlock use case; it is resolved on each create call,
   * not in the constructor.
   */
  private final Provider<PrepaidSimulateUnlockCardUseCase> simulateUseCaseProvider;

  @Override
  public Object get() {
    return createUnlockCardUseCase();
  }


  public PrepaidModule_ProvidingModule_ProvidePrepaidUnlockUseCaseFactory(
      PrepaidModule.ProvidingModule providingModule, 
      Provider<PrepaidRepository> repositoryProvider, 
      Provider<PrepaidSimulateUnlockCardUseCase> simulateUseCaseProvider) {

    this.providingModule = providingModule;
    this.repositoryProvider = repositoryProvider;
    this.simulateUseCaseProvider = simulateUseCaseProvider;
  }

  public PrepaidUnlockCardUseCase createUnlockCardUseCase() {
    
    // The repository provider is resolved before the simulate provider because arguments are
    // evaluated left to right.
    return provideUnlockCardUseCase(providingModule, repositoryProvider.get(), simulateUseCaseProvider.get());
  }

  public static PrepaidModule_ProvidingModule_ProvidePrepaidUnlockUseCaseFactory create(
      PrepaidModule.ProvidingModule providingModule, 
      Provider<PrepaidRepository> repositoryProvider, 
      Provider<PrepaidSimulateUnlockCardUseCase> simulateUseCaseProvider) {

    return new PrepaidModule_ProvidingModule_ProvidePrepaidUnlockUseCaseFactory(providingModule, repositoryProvider, simulateUseCaseProvider);
  }

  public static PrepaidUnlockCardUseCase provideUnlockCardUseCase(PrepaidModule.ProvidingModule providingModule, PrepaidRepository repository, PrepaidSimulateUnlockCardUseCase simulateUseCase) {
    // The module method called here is providePrepaidUnlockUseCase; it is not named after this
    // factory's own methods. A null result from it throws NullPointerException.
    return Preconditions.checkNotNull(providingModule.providePrepaidUnlockUseCase(repository, simulateUseCase));
  }
}
