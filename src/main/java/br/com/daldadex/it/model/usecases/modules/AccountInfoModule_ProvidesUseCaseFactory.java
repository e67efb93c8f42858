/*
 * Pairs the module instance with providers for ApiRepository and PersonRepository and leaves
 * construction to the module. Each get() reads both providers once and runs the module method.
 * Nothing is cached here, so each get() returns whatever a new call of providesUseCase returns.
 */
package br.com.daldadex.it.model.usecases.modules;

import br.com.daldadex.it.model.repositories.ApiRepository;
import br.com.daldadex.it.model.usecases.AccountInfoUseCase;
import com.daldadex.iti.common.domain.person.repository.PersonRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Supplies AccountInfoUseCase from AccountInfoModule.providesUseCase. */
public final class AccountInfoModule_ProvidesUseCaseFactory implements Factory<AccountInfoUseCase> {
  private final AccountInfoModule module;

  private final Provider<ApiRepository> apiRepositoryProvider;

  private final Provider<PersonRepository> personRepositoryProvider;

  public AccountInfoModule_ProvidesUseCaseFactory(AccountInfoModule module, Provider<ApiRepository> apiRepositoryProvider, Provider<PersonRepository> personRepositoryProvider) {
    this.module = module;
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.personRepositoryProvider = personRepositoryProvider;
  }

  @Override
  public AccountInfoUseCase get() {
    return providesUseCase(module, apiRepositoryProvider.get(), personRepositoryProvider.get());
  }

  public static AccountInfoModule_ProvidesUseCaseFactory create(AccountInfoModule module, Provider<ApiRepository> apiRepositoryProvider, Provider<PersonRepository> personRepositoryProvider) {
    // Only stores the module and providers; nothing is resolved until get().
    return new AccountInfoModule_ProvidesUseCaseFactory(module, apiRepositoryProvider, personRepositoryProvider);
  }

  public static AccountInfoUseCase providesUseCase(AccountInfoModule instance, ApiRepository apiRepository, PersonRepository personRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // never reaches injection.
    return Preconditions.checkNotNullFromProvides(instance.providesUseCase(apiRepository, personRepository));
  }
}
