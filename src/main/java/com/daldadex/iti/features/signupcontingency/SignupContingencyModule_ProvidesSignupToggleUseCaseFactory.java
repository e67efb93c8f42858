/*
 * Supplies a SignupToggleUseCase built by the module from a SignupContingencyRepository. Each
 * get() goes through createSignupToggleUseCase, which pulls the repository from its provider and
 * calls the static proxy, where providesSignupToggleUseCase runs and a null result becomes a
 * NullPointerException.
 */
package com.daldadex.iti.features.signupcontingency;

import com.daldadex.iti.domain.signupcontingency.SignupContingencyRepository;
import com.daldadex.iti.domain.signupcontingency.usecase.SignupToggleUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Because it implements the raw Factory, callers get Object from get() and must cast, or call
 * createSignupToggleUseCase for the typed value.
 */
public final class SignupContingencyModule_ProvidesSignupToggleUseCaseFactory implements Factory {
  private final SignupContingencyModule signupContingencyModule;

  private final Provider<SignupContingencyRepository> signupContingencyRepositoryProvider;

  public SignupContingencyModule_ProvidesSignupToggleUseCaseFactory(
      SignupContingencyModule signupContingencyModule,
      Provider<SignupContingencyRepository> signupContingencyRepositoryProvider) {
    this.signupContingencyModule = signupContingencyModule;
    this.signupContingencyRepositoryProvider = signupContingencyRepositoryProvider;
  }

  @Override
  public Object get() {
    return createSignupToggleUseCase();
  }

  public SignupToggleUseCase createSignupToggleUseCase() {
    // The repository is fetched before the module is called, and the factory stores no result, so
    // every invocation makes a fresh call into the module.
    return proxyProvidesSignupToggleUseCase(signupContingencyModule, signupContingencyRepositoryProvider.get());
  }

  public static SignupContingencyModule_ProvidesSignupToggleUseCaseFactory create(
      SignupContingencyModule signupContingencyModule,
      Provider<SignupContingencyRepository> signupContingencyRepositoryProvider) {
    return new SignupContingencyModule_ProvidesSignupToggleUseCaseFactory(signupContingencyModule, signupContingencyRepositoryProvider);
  }

  /**
   * Static path for callers that already hold a repository. The module's result goes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static SignupToggleUseCase proxyProvidesSignupToggleUseCase(
      SignupContingencyModule instance, SignupContingencyRepository signupContingencyRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providesSignupToggleUseCase(signupContingencyRepository));
  }
}
