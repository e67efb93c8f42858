/*
 * Produces a PrepaidListCardsUseCase from a PrepaidRepository and a GetClientUseCase, the same
 * inputs the find-card factory uses. get() delegates to createPrepaidListCardsUseCase(), which
 * resolves both providers and calls the static providePrepaidListCardsUseCase. That static method
 * invokes the module's providesPrepaidListCardsUseCase. Because nothing is cached, every get()
 * triggers fresh provider lookups and a fresh module call.
 */
package com.daldadex.iti.features.prepaid.di;

import com.daldadex.iti.domain.account.usecases.GetClientUseCase;
import com.daldadex.iti.features.prepaid.domain.PrepaidRepository;
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidListCardsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrepaidModule_ProvidingModule_ProvidesPrepaidListCardsUseCaseFactory implements Factory {
  private final PrepaidModule.ProvidingModule providingModule;

  private final Provider<PrepaidRepository> repositoryProvider;

  /**
   * Client use case source, resolved after the repository on each create call.
   */
  private final Provider<GetClientUseCase> getClientUseCaseProvider;

  @Override
  public Object get() {
    return createPrepaidListCardsUseCase();
  }


  public PrepaidModule_ProvidingModule_ProvidesPrepaidListCardsUseCaseFactory(
      PrepaidModule.ProvidingModule providingModule, 
      Provider<PrepaidRepository> repositoryProvider, 
      Provider<GetClientUseCase> getClientUseCaseProvider) {

    this.providingModule = providingModule;
    this.repositoryProvider = repositoryProvider;
    this.getClientUseCaseProvider = getClientUseCaseProvider;
  }

  public PrepaidListCardsUseCase createPrepaidListCardsUseCase() {
    
    // Arguments are evaluated left to right, so repositoryProvider.get() runs before
    // getClientUseCaseProvider.get().
    return providePrepaidListCardsUseCase(providingModule, repositoryProvider.get(), getClientUseCaseProvider.get());
  }

  public static PrepaidModule_ProvidingModule_ProvidesPrepaidListCardsUseCaseFactory create(
      PrepaidModule.ProvidingModule providingModule, 
      Provider<PrepaidRepository> repositoryProvider, 
      Provider<GetClientUseCase> getClientUseCaseProvider) {

    return new PrepaidModule_ProvidingModule_ProvidesPrepaidListCardsUseCaseFactory(providingModule, repositoryProvider, getClientUseCaseProvider);
  }

  public static PrepaidListCardsUseCase providePrepaidListCardsUseCase(PrepaidModule.ProvidingModule providingModule, PrepaidRepository repository, GetClientUseCase getClientUseCase) {
    // checkNotNull turns a null module result into NullPointerException.
    return Preconditions.checkNotNull(providingModule.providesPrepaidListCardsUseCase(repository, getClientUseCase));
  }
}
