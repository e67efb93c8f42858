/*
 * Implements a Dagger Factory for LoginTrackingViewModel with no dependencies: get simply calls
 * LoginModule's loginTrackingViewModel method through the static proxy.
 */
package br.com.daldadex.it.features.login;

import br.com.daldadex.it.features.authentication.login.LoginTrackingViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvidesLoginTrackingViewModelFactory implements Factory<LoginTrackingViewModel> {
  private final LoginModule module;

  public LoginModule_ProvidesLoginTrackingViewModelFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public LoginTrackingViewModel get() {
    return proxyProvidesLoginTrackingViewModel(module);
  }

  public static LoginModule_ProvidesLoginTrackingViewModelFactory create(LoginModule module) {
    return new LoginModule_ProvidesLoginTrackingViewModelFactory(module);
  }

  public static LoginTrackingViewModel proxyProvidesLoginTrackingViewModel(LoginModule instance) {
    // The only check applied to the result is the null check, which throws NullPointerException if
    // the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.loginTrackingViewModel());
  }
}
