/*
 * Supplies FetchAWSOccupationListUseCase built from a PersonRepository. The static method here is
 * named provideLocalAWSOccupationListUseCase, but it calls the module's
 * provideAwsOccupationListUseCase, so a rename on either side must update this call.
 */
package com.daldadex.iti.features.onboarding.di;

import com.daldadex.iti.common.domain.person.repository.PersonRepository;
import com.daldadex.iti.common.domain.person.usecase.FetchAWSOccupationListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OccupationModule_ProvidesLocalAWSOccupationListUseCaseFactory implements Factory<FetchAWSOccupationListUseCase> {
  private final OccupationModule occupationModule;

  private final Provider<PersonRepository> personRepositoryProvider;

  public OccupationModule_ProvidesLocalAWSOccupationListUseCaseFactory(
      OccupationModule occupationModule,
      Provider<PersonRepository> personRepositoryProvider) {
    this.occupationModule = occupationModule;
    this.personRepositoryProvider = personRepositoryProvider;
  }

  @Override
  public FetchAWSOccupationListUseCase get() {
    // Reads the PersonRepository Provider on each call and passes the repository straight through;
    // nothing is cached.
    return provideLocalAWSOccupationListUseCase(occupationModule, personRepositoryProvider.get());
  }

  public static OccupationModule_ProvidesLocalAWSOccupationListUseCaseFactory create(
      OccupationModule occupationModule,
      Provider<PersonRepository> personRepositoryProvider) {
    return new OccupationModule_ProvidesLocalAWSOccupationListUseCaseFactory(occupationModule, personRepositoryProvider);
  }

  public static FetchAWSOccupationListUseCase provideLocalAWSOccupationListUseCase(
      OccupationModule instance, PersonRepository personRepository) {
    // The module method invoked is provideAwsOccupationListUseCase, and a null return throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAwsOccupationListUseCase(personRepository));
  }
}
