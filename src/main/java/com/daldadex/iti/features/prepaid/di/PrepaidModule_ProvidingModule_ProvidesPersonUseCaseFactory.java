/*
 * Creates a PersonUseCase for the prepaid graph. A PersonRepository from its provider is passed to
 * the module's providesPersonUseCase. get() delegates to createPersonUseCase(), which resolves the
 * repository and calls the static providePersonUseCase. That static method serves callers that
 * already hold a repository. Nothing is cached, so repeated get() calls rebuild through the module
 * each time.
 */
package com.daldadex.iti.features.prepaid.di;

import com.daldadex.iti.common.domain.person.repository.PersonRepository;
import com.daldadex.iti.common.domain.person.usecase.PersonUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrepaidModule_ProvidingModule_ProvidesPersonUseCaseFactory implements Factory {
  private final PrepaidModule.ProvidingModule providingModule;

  /**
   * Resolved inside createPersonUseCase(), not when the factory is constructed.
   */
  private final Provider<PersonRepository> repositoryProvider;

  @Override
  public Object get() {
    return createPersonUseCase();
  }


  public PrepaidModule_ProvidingModule_ProvidesPersonUseCaseFactory(
      PrepaidModule.ProvidingModule providingModule, 
      Provider<PersonRepository> repositoryProvider) {

    this.providingModule = providingModule;
    this.repositoryProvider = repositoryProvider;
  }

  public PersonUseCase createPersonUseCase() {
    
    return providePersonUseCase(providingModule, repositoryProvider.get());
  }

  public static PrepaidModule_ProvidingModule_ProvidesPersonUseCaseFactory create(
      PrepaidModule.ProvidingModule providingModule, 
      Provider<PersonRepository> repositoryProvider) {

    return new PrepaidModule_ProvidingModule_ProvidesPersonUseCaseFactory(providingModule, repositoryProvider);
  }

  public static PersonUseCase providePersonUseCase(PrepaidModule.ProvidingModule providingModule, PersonRepository repository) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNull(providingModule.providesPersonUseCase(repository));
  }
}
