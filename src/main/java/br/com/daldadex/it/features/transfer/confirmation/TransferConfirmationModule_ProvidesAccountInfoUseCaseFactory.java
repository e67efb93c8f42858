package br.com.daldadex.it.features.transfer.confirmation;

import br.com.daldadex.it.model.repositories.ApiRepository;
import br.com.daldadex.it.model.usecases.AccountInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the account-info use case through the module and pulls a repository from its provider on
 * every get call.
 */
public final class TransferConfirmationModule_ProvidesAccountInfoUseCaseFactory implements Factory<AccountInfoUseCase> {
  private TransferConfirmationModule module;

  private Provider<ApiRepository> apiRepositoryProvider;

  @Override
  public AccountInfoUseCase get() {
    return provideAccountInfoUseCase(module, apiRepositoryProvider.get());
  }

  /**
   * Static form for callers that already hold a repository and want to skip the provider.
   */
  public static AccountInfoUseCase provideAccountInfoUseCase(TransferConfirmationModule instance,
      ApiRepository apiRepository) {
    return Preconditions.checkNotNullFromProvides(instance.accountInfoUseCase(apiRepository));
  }
}
