/*
 * Builds UpdateSessionEnrichedPhoneUseCase objects for Dagger from one OnboardSession provider;
 * create and the constructor store it, and get resolves it for each request before calling
 * newInstance.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase;

import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateSessionEnrichedPhoneUseCase_Factory implements Factory<UpdateSessionEnrichedPhoneUseCase> {
  private Provider<OnboardSession> onboardSessionProvider;

  public UpdateSessionEnrichedPhoneUseCase_Factory(Provider<OnboardSession> onboardSessionProvider) {
    this.onboardSessionProvider = onboardSessionProvider;
  }

  public static UpdateSessionEnrichedPhoneUseCase_Factory create(
      Provider<OnboardSession> onboardSessionProvider) {
    return new UpdateSessionEnrichedPhoneUseCase_Factory(onboardSessionProvider);
  }

  @Override
  public UpdateSessionEnrichedPhoneUseCase get() {
    // No caching: each call resolves the session provider once and returns a new use case; sharing
    // of the session depends on that provider.
    return newInstance(onboardSessionProvider.get());
  }

  public static UpdateSessionEnrichedPhoneUseCase newInstance(OnboardSession onboardSession) {
    return new UpdateSessionEnrichedPhoneUseCase(onboardSession);
  }
}
