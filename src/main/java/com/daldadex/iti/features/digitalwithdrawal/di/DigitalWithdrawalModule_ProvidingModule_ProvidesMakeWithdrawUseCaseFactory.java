/*
 * Supplies MakeWithdrawUseCase to Dagger; the module builds it from a DigitalWithdrawalRepository
 * and a SimulateMakeWithdrawUseCase. Each get runs provideMakeWithdrawUseCase, which resolves both
 * providers and passes them with the module to the static proxy, where a null result is rejected.
 * Nothing is cached between calls, so any change of lifetime belongs in the binding rather than
 * here.
 */
package com.daldadex.iti.features.digitalwithdrawal.di;

import com.daldadex.iti.features.digitalwithdrawal.domain.DigitalWithdrawalRepository;
import com.daldadex.iti.features.digitalwithdrawal.domain.usecases.MakeWithdrawUseCase;
import com.daldadex.iti.features.digitalwithdrawal.domain.usecases.SimulateMakeWithdrawUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DigitalWithdrawalModule_ProvidingModule_ProvidesMakeWithdrawUseCaseFactory implements Factory<MakeWithdrawUseCase> {
  private final DigitalWithdrawalModule.ProvidingModule module;

  private final Provider<DigitalWithdrawalRepository> digitalWithdrawalRepositoryProvider;

  /**
   * Kept as a Provider rather than an instance, so the simulation use case is only built when get
   * is called.
   */
  private final Provider<SimulateMakeWithdrawUseCase> simulateMakeWithdrawUseCaseProvider;

  public DigitalWithdrawalModule_ProvidingModule_ProvidesMakeWithdrawUseCaseFactory(
      DigitalWithdrawalModule.ProvidingModule module,
      Provider<DigitalWithdrawalRepository> digitalWithdrawalRepositoryProvider,
      Provider<SimulateMakeWithdrawUseCase> simulateMakeWithdrawUseCaseProvider) {
    this.module = module;
    this.digitalWithdrawalRepositoryProvider = digitalWithdrawalRepositoryProvider;
    this.simulateMakeWithdrawUseCaseProvider = simulateMakeWithdrawUseCaseProvider;
  }

  @Override
  public MakeWithdrawUseCase get() {
    return provideMakeWithdrawUseCase();
  }

  public MakeWithdrawUseCase provideMakeWithdrawUseCase() {
    // Java evaluates arguments left to right, so the repository provider is asked before the
    // simulation use case provider; if the first throws, the second is never resolved.
    return proxyProvidesMakeWithdrawUseCase(module, digitalWithdrawalRepositoryProvider.get(), simulateMakeWithdrawUseCaseProvider.get());
  }

  /**
   * Static entry point for wiring this factory; it does the same as the constructor.
   */
  public static DigitalWithdrawalModule_ProvidingModule_ProvidesMakeWithdrawUseCaseFactory create(
      DigitalWithdrawalModule.ProvidingModule module,
      Provider<DigitalWithdrawalRepository> digitalWithdrawalRepositoryProvider,
      Provider<SimulateMakeWithdrawUseCase> simulateMakeWithdrawUseCaseProvider) {
    return new DigitalWithdrawalModule_ProvidingModule_ProvidesMakeWithdrawUseCaseFactory(module, digitalWithdrawalRepositoryProvider, simulateMakeWithdrawUseCaseProvider);
  }

  public static MakeWithdrawUseCase proxyProvidesMakeWithdrawUseCase(
      DigitalWithdrawalModule.ProvidingModule instance,
      DigitalWithdrawalRepository digitalWithdrawalRepository,
      SimulateMakeWithdrawUseCase simulateMakeWithdrawUseCase) {
    // A null return from the module fails here with NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideMakeWithdrawUseCase(digitalWithdrawalRepository, simulateMakeWithdrawUseCase));
  }
}
