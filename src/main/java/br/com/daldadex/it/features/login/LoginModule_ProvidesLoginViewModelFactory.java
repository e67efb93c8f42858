/*
 * Implements a Dagger Factory that produces a LoginViewModel, the same type that
 * LoginActivity_MembersInjector assigns to LoginActivity. It calls LoginModule's loginViewModel
 * method with authentication, account info, user launch and signup toggle use cases plus a Gson
 * instance. The five providers are stored at construction, resolved in get and passed positionally
 * to the static proxy, which refuses a null result.
 */
package br.com.daldadex.it.features.login;

import br.com.daldadex.it.model.usecases.AccountInfoUseCase;
import br.com.daldadex.it.model.usecases.AuthenticationUseCase;
import br.com.daldadex.it.model.usecases.UserLaunchUseCase;

import com.google.gson.Gson;
import com.daldadex.iti.domain.signupcontingency.usecase.SignupToggleUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvidesLoginViewModelFactory implements Factory<LoginViewModel> {
  /**
   * This module's loginViewModel method performs the construction, and it is called directly on
   * every get.
   */
  private final LoginModule module;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<AccountInfoUseCase> accountInfoUseCaseProvider;

  private final Provider<UserLaunchUseCase> userLaunchUseCaseProvider;

  private final Provider<SignupToggleUseCase> signupToggleUseCaseProvider;

  private final Provider<Gson> gsonProvider;

  public LoginModule_ProvidesLoginViewModelFactory(LoginModule module,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<AccountInfoUseCase> accountInfoUseCaseProvider,
      Provider<UserLaunchUseCase> userLaunchUseCaseProvider,
      Provider<SignupToggleUseCase> signupToggleUseCaseProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.accountInfoUseCaseProvider = accountInfoUseCaseProvider;
    this.userLaunchUseCaseProvider = userLaunchUseCaseProvider;
    this.signupToggleUseCaseProvider = signupToggleUseCaseProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public LoginViewModel get() {
    // Nothing is cached between calls: each get resolves all five providers in order and calls
    // loginViewModel again. If a provider throws, the later ones are not reached.
    return proxyProvidesLoginViewModel(module, authenticationUseCaseProvider.get(), accountInfoUseCaseProvider.get(), userLaunchUseCaseProvider.get(), signupToggleUseCaseProvider.get(), gsonProvider.get());
  }

  public static LoginModule_ProvidesLoginViewModelFactory create(LoginModule module,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<AccountInfoUseCase> accountInfoUseCaseProvider,
      Provider<UserLaunchUseCase> userLaunchUseCaseProvider,
      Provider<SignupToggleUseCase> signupToggleUseCaseProvider, Provider<Gson> gsonProvider) {
    // Like the constructor, this is lazy: the providers are first queried in get.
    return new LoginModule_ProvidesLoginViewModelFactory(module, authenticationUseCaseProvider, accountInfoUseCaseProvider, userLaunchUseCaseProvider, signupToggleUseCaseProvider, gsonProvider);
  }

  public static LoginViewModel proxyProvidesLoginViewModel(LoginModule instance,
      AuthenticationUseCase authenticationUseCase, AccountInfoUseCase accountInfoUseCase,
      UserLaunchUseCase userLaunchUseCase, SignupToggleUseCase signupToggleUseCase, Gson gson) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.loginViewModel(authenticationUseCase, accountInfoUseCase, userLaunchUseCase, signupToggleUseCase, gson));
  }
}
