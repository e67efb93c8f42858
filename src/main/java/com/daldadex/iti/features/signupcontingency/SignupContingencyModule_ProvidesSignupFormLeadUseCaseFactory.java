/*
 * Builds a SignupFormLeadUseCase from a SignupContingencyRepository for the dependency graph.
 * get() delegates to createSignupFormLeadUseCase, which takes a repository from the stored
 * provider and passes it with the module to the static proxy, where the module's
 * providesSignupFormLeadUseCase does the construction and a null result is rejected.
 */
package com.daldadex.iti.features.signupcontingency;

import com.daldadex.iti.domain.signupcontingency.SignupContingencyRepository;
import com.daldadex.iti.domain.signupcontingency.usecase.SignupFormLeadUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Raw Factory type: get() returns Object, while createSignupFormLeadUseCase gives the typed
 * result.
 */
public final class SignupContingencyModule_ProvidesSignupFormLeadUseCaseFactory implements Factory {
  private final SignupContingencyModule signupContingencyModule;

  private final Provider<SignupContingencyRepository> signupContingencyRepositoryProvider;

  public SignupContingencyModule_ProvidesSignupFormLeadUseCaseFactory(
      SignupContingencyModule signupContingencyModule,
      Provider<SignupContingencyRepository> signupContingencyRepositoryProvider) {
    // Both references are kept as passed; a null module shows up only when a use case is first
    // created.
    this.signupContingencyModule = signupContingencyModule;
    this.signupContingencyRepositoryProvider = signupContingencyRepositoryProvider;
  }

  @Override
  public Object get() {
    return createSignupFormLeadUseCase();
  }

  public SignupFormLeadUseCase createSignupFormLeadUseCase() {
    // One provider call per invocation and nothing cached here, so repeated get() calls reach the
    // module each time.
    return proxyProvidesSignupFormLeadUseCase(signupContingencyModule, signupContingencyRepositoryProvider.get());
  }

  public static SignupContingencyModule_ProvidesSignupFormLeadUseCaseFactory create(
      SignupContingencyModule signupContingencyModule,
      Provider<SignupContingencyRepository> signupContingencyRepositoryProvider) {
    return new SignupContingencyModule_ProvidesSignupFormLeadUseCaseFactory(signupContingencyModule, signupContingencyRepositoryProvider);
  }

  /**
   * Static path for callers that already hold a repository. The module's result goes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static SignupFormLeadUseCase proxyProvidesSignupFormLeadUseCase(
      SignupContingencyModule instance, SignupContingencyRepository signupContingencyRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providesSignupFormLeadUseCase(signupContingencyRepository));
  }
}
