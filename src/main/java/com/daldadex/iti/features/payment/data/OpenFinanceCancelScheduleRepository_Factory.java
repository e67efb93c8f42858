/*
 * Builds OpenFinanceCancelScheduleRepository instances for Dagger from two Providers, one for the
 * OpenFinanceCancelApi and one for the DispatcherProvider. The constructor or create stores the
 * Providers. Each get() pulls one value from each and passes them to newInstance, which calls the
 * repository constructor directly. No instance is kept, so every get() returns a new repository.
 */
package com.daldadex.iti.features.payment.data;

import com.daldadex.iti.core.provider.DispatcherProvider;
import com.daldadex.iti.features.payment.domain.api.OpenFinanceCancelApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OpenFinanceCancelScheduleRepository_Factory implements Factory<OpenFinanceCancelScheduleRepository> {
  private Provider<OpenFinanceCancelApi> apiProvider;

  private Provider<DispatcherProvider> dispatcherProvider;

  public OpenFinanceCancelScheduleRepository_Factory(Provider<OpenFinanceCancelApi> apiProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static OpenFinanceCancelScheduleRepository_Factory create(
      Provider<OpenFinanceCancelApi> apiProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new OpenFinanceCancelScheduleRepository_Factory(apiProvider, dispatcherProvider);
  }

  @Override
  public OpenFinanceCancelScheduleRepository get() {
    // Java evaluates arguments left to right, so the API is resolved before the dispatcher. An
    // exception from either stops construction.
    return newInstance(apiProvider.get(), dispatcherProvider.get());
  }

  public static OpenFinanceCancelScheduleRepository newInstance(OpenFinanceCancelApi api,
      DispatcherProvider dispatcherProvider) {
    return new OpenFinanceCancelScheduleRepository(api, dispatcherProvider);
  }
}
