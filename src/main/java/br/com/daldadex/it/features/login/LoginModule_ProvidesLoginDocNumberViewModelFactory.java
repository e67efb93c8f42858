/*
 * Implements a Dagger Factory that builds the LoginDocNumberViewModel through LoginModule's
 * loginDocNumberViewModel method, which takes ten dependencies. They are the authentication,
 * account info, auth info and user launch use cases, the signup toggle, a Gson instance,
 * next-screen lookup, two onboarding clear use cases and the home legacy use case. The constructor
 * or create only stores the module and the ten providers; get resolves all of them and passes them
 * to the static proxy, whose null check guards the result. The account info and auth info use
 * cases are the types built by the two sibling LoginModule factories in this package.
 */
package br.com.daldadex.it.features.login;

import br.com.daldadex.it.features.authentication.login.document.LoginDocNumberViewModel;
import br.com.daldadex.it.model.usecases.AccountInfoUseCase;
import br.com.daldadex.it.model.usecases.AuthInfoUseCase;
import br.com.daldadex.it.model.usecases.AuthenticationUseCase;
import br.com.daldadex.it.model.usecases.UserLaunchUseCase;

import com.google.gson.Gson;
import com.daldadex.iti.common.domain.account.usecase.GetHomeLegacyUseCase;
import com.daldadex.iti.domain.signupcontingency.usecase.SignupToggleUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearOnboardSessionUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearOnboardUserDataUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvidesLoginDocNumberViewModelFactory implements Factory<LoginDocNumberViewModel> {
  /**
   * This is the module instance whose method does the actual construction. It is held directly
   * rather than behind a provider because the factory calls its method itself on every get.
   */
  private final LoginModule module;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<AccountInfoUseCase> accountInfoUseCaseProvider;

  private final Provider<AuthInfoUseCase> authInfoUseCaseProvider;

  private final Provider<UserLaunchUseCase> userLaunchUseCaseProvider;

  private final Provider<SignupToggleUseCase> signupToggleUseCaseProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<GetNextScreenUseCase> getNextScreenUseCaseProvider;

  private final Provider<ClearOnboardUserDataUseCase> clearOnboardUserDataUseCaseProvider;

  private final Provider<ClearOnboardSessionUseCase> clearOnboardSessionUseCaseProvider;

  private final Provider<GetHomeLegacyUseCase> getHomeLegacyUseCaseProvider;

  /**
   * Providers are taken in the same order as the proxy's parameters, and keeping the two lists
   * aligned is what lets get pass them positionally.
   */
  public LoginModule_ProvidesLoginDocNumberViewModelFactory(LoginModule module,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<AccountInfoUseCase> accountInfoUseCaseProvider,
      Provider<AuthInfoUseCase> authInfoUseCaseProvider,
      Provider<UserLaunchUseCase> userLaunchUseCaseProvider,
      Provider<SignupToggleUseCase> signupToggleUseCaseProvider, Provider<Gson> gsonProvider,
      Provider<GetNextScreenUseCase> getNextScreenUseCaseProvider,
      Provider<ClearOnboardUserDataUseCase> clearOnboardUserDataUseCaseProvider,
      Provider<ClearOnboardSessionUseCase> clearOnboardSessionUseCaseProvider,
      Provider<GetHomeLegacyUseCase> getHomeLegacyUseCaseProvider) {
    this.module = module;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.accountInfoUseCaseProvider = accountInfoUseCaseProvider;
    this.authInfoUseCaseProvider = authInfoUseCaseProvider;
    this.userLaunchUseCaseProvider = userLaunchUseCaseProvider;
    this.signupToggleUseCaseProvider = signupToggleUseCaseProvider;
    this.gsonProvider = gsonProvider;
    this.getNextScreenUseCaseProvider = getNextScreenUseCaseProvider;
    this.clearOnboardUserDataUseCaseProvider = clearOnboardUserDataUseCaseProvider;
    this.clearOnboardSessionUseCaseProvider = clearOnboardSessionUseCaseProvider;
    this.getHomeLegacyUseCaseProvider = getHomeLegacyUseCaseProvider;
  }

  @Override
  public LoginDocNumberViewModel get() {
    // Java evaluates every argument before the call, so all ten providers are resolved, left to
    // right, before loginDocNumberViewModel runs. If one throws, the providers after it are never
    // asked and no view model is built. Nothing is kept between calls, so each get returns
    // whatever the module method produces afresh.
    return proxyProvidesLoginDocNumberViewModel(module, authenticationUseCaseProvider.get(), accountInfoUseCaseProvider.get(), authInfoUseCaseProvider.get(), userLaunchUseCaseProvider.get(), signupToggleUseCaseProvider.get(), gsonProvider.get(), getNextScreenUseCaseProvider.get(), clearOnboardUserDataUseCaseProvider.get(), clearOnboardSessionUseCaseProvider.get(), getHomeLegacyUseCaseProvider.get());
  }

  public static LoginModule_ProvidesLoginDocNumberViewModelFactory create(LoginModule module,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<AccountInfoUseCase> accountInfoUseCaseProvider,
      Provider<AuthInfoUseCase> authInfoUseCaseProvider,
      Provider<UserLaunchUseCase> userLaunchUseCaseProvider,
      Provider<SignupToggleUseCase> signupToggleUseCaseProvider, Provider<Gson> gsonProvider,
      Provider<GetNextScreenUseCase> getNextScreenUseCaseProvider,
      Provider<ClearOnboardUserDataUseCase> clearOnboardUserDataUseCaseProvider,
      Provider<ClearOnboardSessionUseCase> clearOnboardSessionUseCaseProvider,
      Provider<GetHomeLegacyUseCase> getHomeLegacyUseCaseProvider) {
    // Like the constructor, this is lazy: no provider is called until get.
    return new LoginModule_ProvidesLoginDocNumberViewModelFactory(module, authenticationUseCaseProvider, accountInfoUseCaseProvider, authInfoUseCaseProvider, userLaunchUseCaseProvider, signupToggleUseCaseProvider, gsonProvider, getNextScreenUseCaseProvider, clearOnboardUserDataUseCaseProvider, clearOnboardSessionUseCaseProvider, getHomeLegacyUseCaseProvider);
  }

  public static LoginDocNumberViewModel proxyProvidesLoginDocNumberViewModel(LoginModule instance,
      AuthenticationUseCase authenticationUseCase, AccountInfoUseCase accountInfoUseCase,
      AuthInfoUseCase authInfoUseCase, UserLaunchUseCase userLaunchUseCase,
      SignupToggleUseCase signupToggleUseCase, Gson gson,
      GetNextScreenUseCase getNextScreenUseCase,
      ClearOnboardUserDataUseCase clearOnboardUserDataUseCase,
      ClearOnboardSessionUseCase clearOnboardSessionUseCase,
      GetHomeLegacyUseCase getHomeLegacyUseCase) {
    // Code that already holds all ten dependencies can call this directly.
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // view model never reaches the code that requested it.
    return Preconditions.checkNotNullFromProvides(instance.loginDocNumberViewModel(authenticationUseCase, accountInfoUseCase, authInfoUseCase, userLaunchUseCase, signupToggleUseCase, gson, getNextScreenUseCase, clearOnboardUserDataUseCase, clearOnboardSessionUseCase, getHomeLegacyUseCase));
  }
}
