/*
 * Supplies FetchOccupationListUseCase from a PersonRepository. The static
 * provideLocalOccupationListUseCase forwards to the module's provideOccupationListUseCase, so its
 * name and the module method it calls differ.
 */
package com.daldadex.iti.features.onboarding.di;

import com.daldadex.iti.common.domain.person.repository.PersonRepository;
import com.daldadex.iti.common.domain.person.usecase.FetchOccupationListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OccupationModule_ProvidesLocalOccupationListUseCaseFactory implements Factory<FetchOccupationListUseCase> {
  private final OccupationModule occupationModule;

  private final Provider<PersonRepository> personRepositoryProvider;

  public OccupationModule_ProvidesLocalOccupationListUseCaseFactory(
      OccupationModule occupationModule,
      Provider<PersonRepository> personRepositoryProvider) {
    this.occupationModule = occupationModule;
    this.personRepositoryProvider = personRepositoryProvider;
  }

  @Override
  public FetchOccupationListUseCase get() {
    // The PersonRepository is resolved on each call, and a new module call follows every time
    // get() runs.
    return provideLocalOccupationListUseCase(occupationModule, personRepositoryProvider.get());
  }

  public static OccupationModule_ProvidesLocalOccupationListUseCaseFactory create(
      OccupationModule occupationModule,
      Provider<PersonRepository> personRepositoryProvider) {
    return new OccupationModule_ProvidesLocalOccupationListUseCaseFactory(occupationModule, personRepositoryProvider);
  }

  public static FetchOccupationListUseCase provideLocalOccupationListUseCase(
      OccupationModule instance, PersonRepository personRepository) {
    // Calls the module's provideOccupationListUseCase and rejects a null result with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOccupationListUseCase(personRepository));
  }
}
