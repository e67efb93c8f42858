/*
 * Supplies SendHybridFlowTrankingUseCase to Dagger by forwarding each request to
 * OpenBankingUseCaseModule.providesSendHybridFlowTrankingUseCase(). The value is null-checked
 * before it reaches the consumer. No state beyond the module is held, so every get() repeats the
 * module call.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.hybridflow.SendHybridFlowTrankingUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenBankingUseCaseModule_ProvidesSendHybridFlowTrankingUseCaseFactory implements Factory<SendHybridFlowTrankingUseCase> {
  /**
   * Module fixed at construction; every get() call reads the same reference.
   */
  private final OpenBankingUseCaseModule module;

  public OpenBankingUseCaseModule_ProvidesSendHybridFlowTrankingUseCaseFactory(
      OpenBankingUseCaseModule module) {
    this.module = module;
  }

  @Override
  public SendHybridFlowTrankingUseCase get() {
    return provideUseCase();
  }

  public SendHybridFlowTrankingUseCase provideUseCase() {
    return provideSendHybridFlowTrankingUseCase(module);
  }

  public static OpenBankingUseCaseModule_ProvidesSendHybridFlowTrankingUseCaseFactory create(
      OpenBankingUseCaseModule module) {
    return new OpenBankingUseCaseModule_ProvidesSendHybridFlowTrankingUseCaseFactory(module);
  }

  /**
   * Static form usable without a factory instance, applying the same null rule as get().
   */
  public static SendHybridFlowTrankingUseCase provideSendHybridFlowTrankingUseCase(
      OpenBankingUseCaseModule instance) {
    // A null result throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesSendHybridFlowTrankingUseCase());
  }
}
