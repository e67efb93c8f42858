/*
 * Creates a PrepaidSimulateCreateCardUseCase by handing a PrepaidRepository from its provider to
 * the module's providesPrepaidSimulateCreateCardUseCase. In this package, the create-card factory
 * consumes the result as its first dependency. get() delegates to
 * createPrepaidSimulateCreateCardUseCase(), which resolves the repository and calls the static
 * method. Each get() repeats both steps.
 */
package com.daldadex.iti.features.prepaid.di;

import com.daldadex.iti.features.prepaid.domain.PrepaidRepository;
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidSimulateCreateCardUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrepaidModule_ProvidingModule_ProvidesPrepaidSimulateCreateCardUseCaseFactory implements Factory {
  private final PrepaidModule.ProvidingModule providingModule;

  /**
   * Resolved lazily inside the create method, not when the factory is built.
   */
  private final Provider<PrepaidRepository> repositoryProvider;

  @Override
  public Object get() {
    return createPrepaidSimulateCreateCardUseCase();
  }


  public PrepaidModule_ProvidingModule_ProvidesPrepaidSimulateCreateCardUseCaseFactory(
      PrepaidModule.ProvidingModule providingModule, 
      Provider<PrepaidRepository> repositoryProvider) {

    this.providingModule = providingModule;
    this.repositoryProvider = repositoryProvider;
  }

  public PrepaidSimulateCreateCardUseCase createPrepaidSimulateCreateCardUseCase() {
    
    return providePrepaidSimulateCreateCardUseCase(providingModule, repositoryProvider.get());
  }

  public static PrepaidModule_ProvidingModule_ProvidesPrepaidSimulateCreateCardUseCaseFactory create(
      PrepaidModule.ProvidingModule providingModule, 
      Provider<PrepaidRepository> repositoryProvider) {

    return new PrepaidModule_ProvidingModule_ProvidesPrepaidSimulateCreateCardUseCaseFactory(providingModule, repositoryProvider);
  }

  public static PrepaidSimulateCreateCardUseCase providePrepaidSimulateCreateCardUseCase(PrepaidModule.ProvidingModule providingModule, PrepaidRepository repository) {
    // checkNotNull throws NullPointerException if the module returns null.
    return Preconditions.checkNotNull(providingModule.providesPrepaidSimulateCreateCardUseCase(repository));
  }
}
