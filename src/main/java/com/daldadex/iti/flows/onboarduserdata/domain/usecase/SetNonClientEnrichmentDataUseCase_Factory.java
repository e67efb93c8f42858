/*
 * Supplies SetNonClientEnrichmentDataUseCase instances over an OnboardSession. get goes through
 * createUseCase, which resolves the session provider on every call, to newInstance.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase;

import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetNonClientEnrichmentDataUseCase_Factory implements Factory<SetNonClientEnrichmentDataUseCase> {
  private final Provider<OnboardSession> session;

  @Override
  public SetNonClientEnrichmentDataUseCase get() {
    return createUseCase();
  }

  public SetNonClientEnrichmentDataUseCase_Factory(Provider<OnboardSession> session) {
    this.session = session;
  }

  public SetNonClientEnrichmentDataUseCase createUseCase() {
    // Anything this use case writes lands in whichever session the provider returns, so other
    // session readers see it only when the provider shares one session.
    return newInstance(session.get());
  }

  public static SetNonClientEnrichmentDataUseCase_Factory create(
      Provider<OnboardSession> session) {
    return new SetNonClientEnrichmentDataUseCase_Factory(session);
  }

  public static SetNonClientEnrichmentDataUseCase newInstance(OnboardSession session) {
    return new SetNonClientEnrichmentDataUseCase(session);
  }
}
