/*
 * Builds a PrepaidCreateCardUseCase from two other use cases: a PrepaidSimulateCreateCardUseCase
 * and a PrepaidEffectCreateCardUseCase. Their factories appear in this package and both are backed
 * by the PrepaidRepository. get() calls createPrepaidCreateCardUseCase(), which resolves both
 * providers and passes the results to the static providePrepaidCreateCardUseCase. That method
 * invokes the module's providesPrepaidCreateCardUseCase and null-checks the result. Nothing is
 * cached, so each get() resolves both sub use cases again.
 */
package com.daldadex.iti.features.prepaid.di;

import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidCreateCardUseCase;
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidEffectCreateCardUseCase;
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidSimulateCreateCardUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrepaidModule_ProvidingModule_ProvidesPrepaidCreateCardUseCaseFactory implements Factory {
  /**
   * Declared before the module field, but the constructor and create() still take the module
   * first, then simulate, then effect.
   */
  private Provider<PrepaidSimulateCreateCardUseCase> simulateCreateCardUseCaseProvider;

  private PrepaidModule.ProvidingModule providingModule;

  private Provider<PrepaidEffectCreateCardUseCase> effectCreateCardUseCaseProvider;

  public PrepaidModule_ProvidingModule_ProvidesPrepaidCreateCardUseCaseFactory(
      PrepaidModule.ProvidingModule providingModule,
      Provider<PrepaidSimulateCreateCardUseCase> simulateCreateCardUseCaseProvider,
      Provider<PrepaidEffectCreateCardUseCase> effectCreateCardUseCaseProvider) {
    this.providingModule = providingModule;
    this.simulateCreateCardUseCaseProvider = simulateCreateCardUseCaseProvider;
    this.effectCreateCardUseCaseProvider = effectCreateCardUseCaseProvider;
  }

  public static PrepaidModule_ProvidingModule_ProvidesPrepaidCreateCardUseCaseFactory create(
      PrepaidModule.ProvidingModule providingModule,
      Provider<PrepaidSimulateCreateCardUseCase> simulateCreateCardUseCaseProvider,
      Provider<PrepaidEffectCreateCardUseCase> effectCreateCardUseCaseProvider) {
    return new PrepaidModule_ProvidingModule_ProvidesPrepaidCreateCardUseCaseFactory(providingModule, simulateCreateCardUseCaseProvider, effectCreateCardUseCaseProvider);
  }

  @Override
  public Object get() {
    return createPrepaidCreateCardUseCase();
  }

  public PrepaidCreateCardUseCase createPrepaidCreateCardUseCase() {
    // Arguments are evaluated left to right, so the simulate use case is obtained before the
    // effect use case.
    return providePrepaidCreateCardUseCase(providingModule, simulateCreateCardUseCaseProvider.get(), effectCreateCardUseCaseProvider.get());
  }

  public static PrepaidCreateCardUseCase providePrepaidCreateCardUseCase(PrepaidModule.ProvidingModule providingModule, PrepaidSimulateCreateCardUseCase simulateUseCase, PrepaidEffectCreateCardUseCase effectUseCase) {
    // The argument order, simulate before effect, must match the module method's parameters. A
    // null result raises NullPointerException.
    return Preconditions.checkNotNull(providingModule.providesPrepaidCreateCardUseCase(simulateUseCase, effectUseCase));
  }
}
