/*
 * Creates a PrepaidValidatePasswordUseCase for Dagger by passing a PrepaidRepository from its
 * provider to the module's providePrepaidValidatePasswordUseCase. get() delegates to
 * createValidatePasswordUseCase(), which resolves the repository and calls the static
 * provideValidatePasswordUseCase. The static method is also callable with a repository already in
 * hand. Each get() repeats the provider lookup and the module call, because nothing is stored
 * between calls.
 */
package com.daldadex.iti.features.prepaid.di;

import com.daldadex.iti.features.prepaid.domain.PrepaidRepository;
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidValidatePasswordUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrepaidModule_ProvidingModule_ProvidePrepaidValidatePasswordUseCaseFactory implements Factory {
  private final PrepaidModule.ProvidingModule providingModule;

  /**
   * Looked up on every create call, so a scoped or unscoped binding behind it decides whether the
   * repository is shared.
   */
  private final Provider<PrepaidRepository> repositoryProvider;

  @Override
  public Object get() {
    return createValidatePasswordUseCase();
  }


  public PrepaidModule_ProvidingModule_ProvidePrepaidValidatePasswordUseCaseFactory(
      PrepaidModule.ProvidingModule providingModule, 
      Provider<PrepaidRepository> repositoryProvider) {

    this.providingModule = providingModule;
    this.repositoryProvider = repositoryProvider;
  }

  public PrepaidValidatePasswordUseCase createValidatePasswordUseCase() {
    
    return provideValidatePasswordUseCase(providingModule, repositoryProvider.get());
  }

  public static PrepaidModule_ProvidingModule_ProvidePrepaidValidatePasswordUseCaseFactory create(
      PrepaidModule.ProvidingModule providingModule, 
      Provider<PrepaidRepository> repositoryProvider) {

    return new PrepaidModule_ProvidingModule_ProvidePrepaidValidatePasswordUseCaseFactory(providingModule, repositoryProvider);
  }

  public static PrepaidValidatePasswordUseCase provideValidatePasswordUseCase(PrepaidModule.ProvidingModule providingModule, PrepaidRepository repository) {
    // checkNotNull throws NullPointerException if the module returns null.
    return Preconditions.checkNotNull(providingModule.providePrepaidValidatePasswordUseCase(repository));
  }
}
