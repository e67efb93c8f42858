/*
 * Supplies OnboardOccupationViewModel from OccupationModule. The factory holds seven Providers:
 * three occupation-list use cases, the update and next-screen use cases, and two Boolean flags.
 * get() resolves all seven in argument order and forwards them to the static
 * provideOccupationViewModel, which calls the module's method of the same name and throws
 * NullPointerException on a null result.
 */
package com.daldadex.iti.features.onboarding.di;

import com.daldadex.iti.common.domain.person.usecase.FetchAWSOccupationListUseCase;
import com.daldadex.iti.common.domain.person.usecase.FetchLocalOccupationListUseCase;
import com.daldadex.iti.common.domain.person.usecase.FetchOccupationListUseCase;
import com.daldadex.iti.features.onboarding.occupation.OnboardOccupationViewModel;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateOccupationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OccupationModule_ProvidesOccupationViewModelFactory implements Factory<OnboardOccupationViewModel> {
  private final OccupationModule occupationModule;

  private final Provider<UpdateOccupationUseCase> updateOccupationUseCaseProvider;

  private final Provider<GetNextScreenUseCase> getNextScreenUseCaseProvider;

  private final Provider<FetchOccupationListUseCase> fetchOccupationListUseCaseProvider;

  private final Provider<FetchLocalOccupationListUseCase> fetchLocalOccupationListUseCaseProvider;

  private final Provider<FetchAWSOccupationListUseCase> fetchAWSOccupationListUseCaseProvider;

  /**
   * This Provider and secondFlagProvider have the same type, so only the order of the constructor
   * arguments decides which flag goes where. Swapping them still compiles but silently changes
   * what the view model receives.
   */
  private final Provider<Boolean> firstFlagProvider;

  /**
   * Unboxed into the primitive secondFlag parameter by get(), so a Provider that returns null
   * throws NullPointerException there.
   */
  private final Provider<Boolean> secondFlagProvider;

  /**
   * Stores the Providers without resolving any of them; resolution happens on each get().
   */
  public OccupationModule_ProvidesOccupationViewModelFactory(OccupationModule occupationModule,
      Provider<UpdateOccupationUseCase> updateOccupationUseCaseProvider,
      Provider<GetNextScreenUseCase> getNextScreenUseCaseProvider,
      Provider<FetchOccupationListUseCase> fetchOccupationListUseCaseProvider,
      Provider<FetchLocalOccupationListUseCase> fetchLocalOccupationListUseCaseProvider,
      Provider<FetchAWSOccupationListUseCase> fetchAWSOccupationListUseCaseProvider,
      Provider<Boolean> firstFlagProvider, Provider<Boolean> secondFlagProvider) {
    this.occupationModule = occupationModule;
    this.updateOccupationUseCaseProvider = updateOccupationUseCaseProvider;
    this.getNextScreenUseCaseProvider = getNextScreenUseCaseProvider;
    this.fetchOccupationListUseCaseProvider = fetchOccupationListUseCaseProvider;
    this.fetchLocalOccupationListUseCaseProvider = fetchLocalOccupationListUseCaseProvider;
    this.fetchAWSOccupationListUseCaseProvider = fetchAWSOccupationListUseCaseProvider;
    this.firstFlagProvider = firstFlagProvider;
    this.secondFlagProvider = secondFlagProvider;
  }

  @Override
  public OnboardOccupationViewModel get() {
    // All three list use cases are resolved on every call, even if the view model uses only one of
    // them. The two flag values are unboxed as they are passed, and their positions must match
    // provideOccupationViewModel's parameters.
    return provideOccupationViewModel(occupationModule, updateOccupationUseCaseProvider.get(), getNextScreenUseCaseProvider.get(), fetchOccupationListUseCaseProvider.get(), fetchLocalOccupationListUseCaseProvider.get(), fetchAWSOccupationListUseCaseProvider.get(), firstFlagProvider.get(), secondFlagProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same positional arguments, including the two
   * Boolean Providers in the same order.
   */
  public static OccupationModule_ProvidesOccupationViewModelFactory create(
      OccupationModule occupationModule,
      Provider<UpdateOccupationUseCase> updateOccupationUseCaseProvider,
      Provider<GetNextScreenUseCase> getNextScreenUseCaseProvider,
      Provider<FetchOccupationListUseCase> fetchOccupationListUseCaseProvider,
      Provider<FetchLocalOccupationListUseCase> fetchLocalOccupationListUseCaseProvider,
      Provider<FetchAWSOccupationListUseCase> fetchAWSOccupationListUseCaseProvider,
      Provider<Boolean> firstFlagProvider, Provider<Boolean> secondFlagProvider) {
    return new OccupationModule_ProvidesOccupationViewModelFactory(occupationModule, updateOccupationUseCaseProvider, getNextScreenUseCaseProvider, fetchOccupationListUseCaseProvider, fetchLocalOccupationListUseCaseProvider, fetchAWSOccupationListUseCaseProvider, firstFlagProvider, secondFlagProvider);
  }

  /**
   * Accepts already resolved values, so it can build the view model without a factory instance.
   */
  public static OnboardOccupationViewModel provideOccupationViewModel(OccupationModule instance,
      UpdateOccupationUseCase updateOccupationUseCase,
      GetNextScreenUseCase getNextScreenUseCase,
      FetchOccupationListUseCase fetchOccupationListUseCase,
      FetchLocalOccupationListUseCase fetchLocalOccupationListUseCase,
      FetchAWSOccupationListUseCase fetchAWSOccupationListUseCase, boolean firstFlag,
      boolean secondFlag) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so get()
    // never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideOccupationViewModel(updateOccupationUseCase, getNextScreenUseCase, fetchOccupationListUseCase, fetchLocalOccupationListUseCase, fetchAWSOccupationListUseCase, firstFlag, secondFlag));
  }
}
