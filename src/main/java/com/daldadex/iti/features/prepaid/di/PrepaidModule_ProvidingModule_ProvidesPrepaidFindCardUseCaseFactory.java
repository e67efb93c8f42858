/*
 * Supplies a PrepaidFindCardUseCase that needs both a PrepaidRepository and a GetClientUseCase.
 * The GetClientUseCase itself has a factory in this package, built from a SessionProvider. get()
 * runs createPrepaidFindCardUseCase(), which resolves both providers and passes them to the static
 * providePrepaidFindCardUseCase. That method calls the module's providesPrepaidFindCardUseCase and
 * rejects null. No instance is kept, so each get() resolves both dependencies anew.
 */
package com.daldadex.iti.features.prepaid.di;

import com.daldadex.iti.domain.account.usecases.GetClientUseCase;
import com.daldadex.iti.features.prepaid.domain.PrepaidRepository;
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidFindCardUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrepaidModule_ProvidingModule_ProvidesPrepaidFindCardUseCaseFactory implements Factory {
  /**
   * Field order differs from parameter order. The constructor and create() take the module, then
   * the repository, then this provider, and callers must follow that order.
   */
  private Provider<GetClientUseCase> getClientUseCaseProvider;

  private Provider<PrepaidRepository> repositoryProvider;

  private PrepaidModule.ProvidingModule providingModule;

  public PrepaidModule_ProvidingModule_ProvidesPrepaidFindCardUseCaseFactory(
      PrepaidModule.ProvidingModule providingModule,
      Provider<PrepaidRepository> repositoryProvider,
      Provider<GetClientUseCase> getClientUseCaseProvider) {
    this.providingModule = providingModule;
    this.repositoryProvider = repositoryProvider;
    this.getClientUseCaseProvider = getClientUseCaseProvider;
  }

  public static PrepaidModule_ProvidingModule_ProvidesPrepaidFindCardUseCaseFactory create(
      PrepaidModule.ProvidingModule providingModule,
      Provider<PrepaidRepository> repositoryProvider,
      Provider<GetClientUseCase> getClientUseCaseProvider) {
    return new PrepaidModule_ProvidingModule_ProvidesPrepaidFindCardUseCaseFactory(providingModule, repositoryProvider, getClientUseCaseProvider);
  }

  @Override
  public Object get() {
    return createPrepaidFindCardUseCase();
  }

  public PrepaidFindCardUseCase createPrepaidFindCardUseCase() {
    // The repository is resolved before the client use case because Java evaluates arguments left
    // to right.
    return providePrepaidFindCardUseCase(providingModule, repositoryProvider.get(), getClientUseCaseProvider.get());
  }

  public static PrepaidFindCardUseCase providePrepaidFindCardUseCase(PrepaidModule.ProvidingModule providingModule, PrepaidRepository repository, GetClientUseCase getClientUseCase) {
    // A null from the module ends in NullPointerException instead of a null use case.
    return Preconditions.checkNotNull(providingModule.providesPrepaidFindCardUseCase(repository, getClientUseCase));
  }
}
