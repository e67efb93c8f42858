/*
 * Supplies FetchLocalOccupationListUseCase. get() resolves the PersonRepository Provider and
 * passes the repository with the OccupationModule to the static
 * provideFetchLocalOccupationListUseCase. That method calls the module's
 * provideFetchLocalOccupationListUseCase and throws NullPointerException if it returns null.
 */
package com.daldadex.iti.features.onboarding.di;

import com.daldadex.iti.common.domain.person.repository.PersonRepository;
import com.daldadex.iti.common.domain.person.usecase.FetchLocalOccupationListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OccupationModule_ProvidesFetchLocalOccupationListUseCaseFactory implements Factory<FetchLocalOccupationListUseCase> {
  private final OccupationModule occupationModule;

  private final Provider<PersonRepository> personRepositoryProvider;

  public OccupationModule_ProvidesFetchLocalOccupationListUseCaseFactory(
      OccupationModule occupationModule,
      Provider<PersonRepository> personRepositoryProvider) {
    this.occupationModule = occupationModule;
    this.personRepositoryProvider = personRepositoryProvider;
  }

  @Override
  public FetchLocalOccupationListUseCase get() {
    // The repository is read from its Provider on every call. Whether that is one shared
    // repository or a fresh one is decided by its binding, not here.
    return provideFetchLocalOccupationListUseCase(occupationModule, personRepositoryProvider.get());
  }

  public static OccupationModule_ProvidesFetchLocalOccupationListUseCaseFactory create(
      OccupationModule occupationModule,
      Provider<PersonRepository> personRepositoryProvider) {
    return new OccupationModule_ProvidesFetchLocalOccupationListUseCaseFactory(occupationModule, personRepositoryProvider);
  }

  public static FetchLocalOccupationListUseCase provideFetchLocalOccupationListUseCase(
      OccupationModule instance, PersonRepository personRepository) {
    // checkNotNullFromProvides makes a null module result fail immediately with
    // NullPointerException instead of surfacing later in a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideFetchLocalOccupationListUseCase(personRepository));
  }
}
