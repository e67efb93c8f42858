/*
 * Supplies the HomeTimelineDataSourceFactory: get() resolves a GetTimelineUseCase via
 * useCaseProvider and forwards it to the module's provideHomeTimelineDataSourceFactory, with a
 * null check on the result.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.features.creditcard.domain.usecases.GetTimelineUseCase;
import com.daldadex.iti.features.creditcard.presentation.datasource.HomeTimelineDataSourceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreditCardModule_ProvidingModule_ProvidesTimelineHomeDataSourceFactoryFactory implements Factory<HomeTimelineDataSourceFactory> {
  private CreditCardModule.ProvidingModule module;

  private Provider<GetTimelineUseCase> useCaseProvider;

  @Override
  public HomeTimelineDataSourceFactory get() {
    // A new use case lookup happens on each call, and this factory stores only the module and the
    // provider.
    return provideTimelineHomeDataSourceFactory(module, useCaseProvider.get());
  }

  public static HomeTimelineDataSourceFactory provideTimelineHomeDataSourceFactory(
      CreditCardModule.ProvidingModule instance, GetTimelineUseCase useCase) {
    // Throws NullPointerException if the module returns null, so consumers never receive a null
    // data source factory.
    return Preconditions.checkNotNullFromProvides(instance.provideHomeTimelineDataSourceFactory(useCase));
  }
}
