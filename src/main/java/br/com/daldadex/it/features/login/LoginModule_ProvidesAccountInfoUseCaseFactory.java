/*
 * Implements a Dagger Factory that produces an AccountInfoUseCase by delegating to LoginModule's
 * accountInfoUseCase method with an ApiRepository and a PersonRepository. get resolves both
 * repositories from their providers on each call and routes them through the static proxy, which
 * rejects a null result.
 */
package br.com.daldadex.it.features.login;

import br.com.daldadex.it.model.repositories.ApiRepository;
import br.com.daldadex.it.model.usecases.AccountInfoUseCase;

import com.daldadex.iti.common.domain.person.repository.PersonRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvidesAccountInfoUseCaseFactory implements Factory<AccountInfoUseCase> {
  private final LoginModule module;

  private final Provider<ApiRepository> apiRepositoryProvider;

  private final Provider<PersonRepository> personRepositoryProvider;

  public LoginModule_ProvidesAccountInfoUseCaseFactory(LoginModule module,
      Provider<ApiRepository> apiRepositoryProvider,
      Provider<PersonRepository> personRepositoryProvider) {
    this.module = module;
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.personRepositoryProvider = personRepositoryProvider;
  }

  @Override
  public AccountInfoUseCase get() {
    // This class keeps no cached result, so every get resolves both providers again and calls the
    // module method again.
    return proxyProvidesAccountInfoUseCase(module, apiRepositoryProvider.get(), personRepositoryProvider.get());
  }

  public static LoginModule_ProvidesAccountInfoUseCaseFactory create(LoginModule module,
      Provider<ApiRepository> apiRepositoryProvider,
      Provider<PersonRepository> personRepositoryProvider) {
    return new LoginModule_ProvidesAccountInfoUseCaseFactory(module, apiRepositoryProvider, personRepositoryProvider);
  }

  public static AccountInfoUseCase proxyProvidesAccountInfoUseCase(LoginModule instance,
      ApiRepository apiRepository, PersonRepository personRepository) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so this
    // binding never yields null.
    return Preconditions.checkNotNullFromProvides(instance.accountInfoUseCase(apiRepository, personRepository));
  }
}
