/*
 * Produces the signup contingency form view model for the dependency graph: each get() asks the
 * provider for a SignupFormLeadUseCase, passes it with the stored module to the static proxy, and
 * returns what the module's providesSignupContingencyFormViewModel builds.
 */
package com.daldadex.iti.features.signupcontingency;

import com.daldadex.iti.domain.signupcontingency.usecase.SignupFormLeadUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignupContingencyModule_ProvidesSignupContingencyFormViewModelFactory implements Factory {
  private final SignupContingencyModule signupContingencyModule;

  private final Provider<SignupFormLeadUseCase> signupFormLeadUseCaseProvider;

  public SignupContingencyModule_ProvidesSignupContingencyFormViewModelFactory(
      SignupContingencyModule signupContingencyModule,
      Provider<SignupFormLeadUseCase> signupFormLeadUseCaseProvider) {
    this.signupContingencyModule = signupContingencyModule;
    this.signupFormLeadUseCaseProvider = signupFormLeadUseCaseProvider;
  }

  @Override
  public Object get() {
    return createViewModel();
  }

  public SignupContingencyFormViewModel createViewModel() {
    // The use case is requested anew on each call; whether that yields a new instance depends on
    // how its provider is scoped.
    return proxyProvidesSignupContingencyFormViewModel(signupContingencyModule, signupFormLeadUseCaseProvider.get());
  }

  public static SignupContingencyModule_ProvidesSignupContingencyFormViewModelFactory create(
      SignupContingencyModule signupContingencyModule,
      Provider<SignupFormLeadUseCase> signupFormLeadUseCaseProvider) {
    return new SignupContingencyModule_ProvidesSignupContingencyFormViewModelFactory(signupContingencyModule, signupFormLeadUseCaseProvider);
  }

  /**
   * Static path for callers that already hold a use case; checkNotNullFromProvides throws a
   * NullPointerException if the module returns null, so this factory never hands out a null view
   * model.
   */
  public static SignupContingencyFormViewModel proxyProvidesSignupContingencyFormViewModel(
      SignupContingencyModule instance, SignupFormLeadUseCase signupFormLeadUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.providesSignupContingencyFormViewModel(signupFormLeadUseCase));
  }
}
