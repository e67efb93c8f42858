/*
 * Implements a Dagger Factory that builds a LoginPasswordViewModel by calling LoginModule's
 * loginPasswordViewModel method. It passes authentication, account info and user launch use cases,
 * a Gson instance and the home legacy use case. Providers are stored unresolved; get resolves all
 * five and hands them to the static proxy, which null-checks the result. Unlike the
 * document-number view model factory, it needs no auth info, signup toggle, next-screen or
 * onboarding clear use cases.
 */
package br.com.daldadex.it.features.login;

import br.com.daldadex.it.features.authentication.login.password.LoginPasswordViewModel;
import br.com.daldadex.it.model.usecases.AccountInfoUseCase;
import br.com.daldadex.it.model.usecases.AuthenticationUseCase;
import br.com.daldadex.it.model.usecases.UserLaunchUseCase;

import com.google.gson.Gson;
import com.daldadex.iti.common.domain.account.usecase.GetHomeLegacyUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvidesLoginPasswordViewModelFactory implements Factory<LoginPasswordViewModel> {
  /**
   * This module receives the loginPasswordViewModel call and is held directly because the factory
   * invokes that method itself.
   */
  private final LoginModule module;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<AccountInfoUseCase> accountInfoUseCaseProvider;

  private final Provider<UserLaunchUseCase> userLaunchUseCaseProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<GetHomeLegacyUseCase> getHomeLegacyUseCaseProvider;

  public LoginModule_ProvidesLoginPasswordViewModelFactory(LoginModule module,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<AccountInfoUseCase> accountInfoUseCaseProvider,
      Provider<UserLaunchUseCase> userLaunchUseCaseProvider, Provider<Gson> gsonProvider,
      Provider<GetHomeLegacyUseCase> getHomeLegacyUseCaseProvider) {
    this.module = module;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.accountInfoUseCaseProvider = accountInfoUseCaseProvider;
    this.userLaunchUseCaseProvider = userLaunchUseCaseProvider;
    this.gsonProvider = gsonProvider;
    this.getHomeLegacyUseCaseProvider = getHomeLegacyUseCaseProvider;
  }

  @Override
  public LoginPasswordViewModel get() {
    // All five providers are resolved left to right before the module method is called. An
    // exception from any of them aborts the build, so no view model is returned.
    return proxyProvidesLoginPasswordViewModel(module, authenticationUseCaseProvider.get(), accountInfoUseCaseProvider.get(), userLaunchUseCaseProvider.get(), gsonProvider.get(), getHomeLegacyUseCaseProvider.get());
  }

  public static LoginModule_ProvidesLoginPasswordViewModelFactory create(LoginModule module,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<AccountInfoUseCase> accountInfoUseCaseProvider,
      Provider<UserLaunchUseCase> userLaunchUseCaseProvider, Provider<Gson> gsonProvider,
      Provider<GetHomeLegacyUseCase> getHomeLegacyUseCaseProvider) {
    return new LoginModule_ProvidesLoginPasswordViewModelFactory(module, authenticationUseCaseProvider, accountInfoUseCaseProvider, userLaunchUseCaseProvider, gsonProvider, getHomeLegacyUseCaseProvider);
  }

  public static LoginPasswordViewModel proxyProvidesLoginPasswordViewModel(LoginModule instance,
      AuthenticationUseCase authenticationUseCase, AccountInfoUseCase accountInfoUseCase,
      UserLaunchUseCase userLaunchUseCase, Gson gson,
      GetHomeLegacyUseCase getHomeLegacyUseCase) {
    // A null from loginPasswordViewModel becomes a NullPointerException here instead of being
    // returned to the requester.
    return Preconditions.checkNotNullFromProvides(instance.loginPasswordViewModel(authenticationUseCase, accountInfoUseCase, userLaunchUseCase, gson, getHomeLegacyUseCase));
  }
}
