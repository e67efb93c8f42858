/*
 * Builds an AccountInfoUseCase by passing an ApiRepository and a PersonRepository to the module's
 * accountInfoUseCase method. Each get() call first asks both providers for a value, then delegates
 * to the static provideAccountInfoUseCase, which rejects a null result.
 */
package br.com.daldadex.it.features.transfer.confirmation;

import br.com.daldadex.it.model.repositories.ApiRepository;
import br.com.daldadex.it.model.usecases.AccountInfoUseCase;
import com.daldadex.iti.common.domain.person.repository.PersonRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransferConfirmationModule_ProvidesAccountInfoUseCaseFactory implements Factory<AccountInfoUseCase> {
  private TransferConfirmationModule module;

  private Provider<ApiRepository> apiRepositoryProvider;

  private Provider<PersonRepository> personRepositoryProvider;

  public TransferConfirmationModule_ProvidesAccountInfoUseCaseFactory(TransferConfirmationModule module,
      Provider<ApiRepository> apiRepositoryProvider, Provider<PersonRepository> personRepositoryProvider) {
    this.module = module;
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.personRepositoryProvider = personRepositoryProvider;
  }

  /**
   * create does the same as the constructor and only stores references, so neither repository is
   * requested until get() runs.
   */
  public static TransferConfirmationModule_ProvidesAccountInfoUseCaseFactory create(TransferConfirmationModule module,
      Provider<ApiRepository> apiRepositoryProvider, Provider<PersonRepository> personRepositoryProvider) {
    return new TransferConfirmationModule_ProvidesAccountInfoUseCaseFactory(module, apiRepositoryProvider, personRepositoryProvider);
  }

  @Override
  public AccountInfoUseCase get() {
    return provideAccountInfoUseCase(module, apiRepositoryProvider.get(), personRepositoryProvider.get());
  }

  public static AccountInfoUseCase provideAccountInfoUseCase(TransferConfirmationModule instance,
      ApiRepository apiRepository, PersonRepository personRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // use case fails here instead of at its first use.
    return Preconditions.checkNotNullFromProvides(instance.accountInfoUseCase(apiRepository, personRepository));
  }
}
