/*
 * Creates a PrepaidEffectCreateCardUseCase by passing a PrepaidRepository from its provider to the
 * module's providesPrepaidEffectCreateCardUseCase. get() delegates to
 * createPrepaidEffectCreateCardUseCase(), which resolves the repository and calls the static
 * method. In this package, the create-card factory consumes the result as its second dependency.
 * Each get() repeats the lookup and the module call.
 */
package com.daldadex.iti.features.prepaid.di;

import com.daldadex.iti.features.prepaid.domain.PrepaidRepository;
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidEffectCreateCardUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrepaidModule_ProvidingModule_ProvidesPrepaidEffectCreateCardUseCaseFactory implements Factory {
  private final PrepaidModule.ProvidingModule providingModule;

  /**
   * Resolved on each create call rather than at construction.
   */
  private final Provider<PrepaidRepository> repositoryProvider;

  @Override
  public Object get() {
    return createPrepaidEffectCreateCardUseCase();
  }


  public PrepaidModule_ProvidingModule_ProvidesPrepaidEffectCreateCardUseCaseFactory(
      PrepaidModule.ProvidingModule providingModule, 
      Provider<PrepaidRepository> repositoryProvider) {

    this.providingModule = providingModule;
    this.repositoryProvider = repositoryProvider;
  }

  public PrepaidEffectCreateCardUseCase createPrepaidEffectCreateCardUseCase() {
    
    return providePrepaidEffectCreateCardUseCase(providingModule, repositoryProvider.get());
  }

  public static PrepaidModule_ProvidingModule_ProvidesPrepaidEffectCreateCardUseCaseFactory create(
      PrepaidModule.ProvidingModule providingModule, 
      Provider<PrepaidRepository> repositoryProvider) {

    return new PrepaidModule_ProvidingModule_ProvidesPrepaidEffectCreateCardUseCaseFactory(providingModule, repositoryProvider);
  }

  public static PrepaidEffectCreateCardUseCase providePrepaidEffectCreateCardUseCase(PrepaidModule.ProvidingModule providingModule, PrepaidRepository repository) {
    // checkNotNull throws NullPointerException if the module hands back null.
    return Preconditions.checkNotNull(providingModule.providesPrepaidEffectCreateCardUseCase(repository));
  }
}
