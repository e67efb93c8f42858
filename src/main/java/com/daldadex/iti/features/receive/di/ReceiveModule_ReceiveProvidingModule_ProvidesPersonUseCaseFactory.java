/*
 * Supplies a PersonUseCase to the receive feature's graph by giving a PersonRepository to the
 * module's providePersonUseCase. The repository is held as a Provider and is only looked up inside
 * get(). Constructing the factory therefore creates no repository.
 */
package com.daldadex.iti.features.receive.di;

import com.daldadex.iti.common.domain.person.repository.PersonRepository;
import com.daldadex.iti.common.domain.person.usecase.PersonUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReceiveModule_ReceiveProvidingModule_ProvidesPersonUseCaseFactory implements Factory<PersonUseCase> {
  private final ReceiveModule.ReceiveProvidingModule providingModule;

  /**
   * Lazily consulted source of the repository; it is read once for each get().
   */
  private final Provider<PersonRepository> personRepositoryProvider;

  public ReceiveModule_ReceiveProvidingModule_ProvidesPersonUseCaseFactory(
      ReceiveModule.ReceiveProvidingModule providingModule,
      Provider<PersonRepository> personRepositoryProvider) {
    this.providingModule = providingModule;
    this.personRepositoryProvider = personRepositoryProvider;
  }

  @Override
  public PersonUseCase get() {
    return providePersonUseCase();
  }

  public PersonUseCase providePersonUseCase() {
    // The repository is fetched before the module call, so each use case is built with whatever
    // instance that binding returns at that moment.
    return providePersonUseCase(providingModule, personRepositoryProvider.get());
  }

  public static ReceiveModule_ReceiveProvidingModule_ProvidesPersonUseCaseFactory create(
      ReceiveModule.ReceiveProvidingModule providingModule,
      Provider<PersonRepository> personRepositoryProvider) {
    return new ReceiveModule_ReceiveProvidingModule_ProvidesPersonUseCaseFactory(providingModule, personRepositoryProvider);
  }

  public static PersonUseCase providePersonUseCase(ReceiveModule.ReceiveProvidingModule instance,
      PersonRepository personRepository) {
    // A null from providePersonUseCase fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePersonUseCase(personRepository));
  }
}
