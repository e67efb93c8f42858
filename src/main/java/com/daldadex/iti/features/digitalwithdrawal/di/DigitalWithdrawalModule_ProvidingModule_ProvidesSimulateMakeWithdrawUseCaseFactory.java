/*
 * Supplies SimulateMakeWithdrawUseCase to Dagger, built by the ProvidingModule from a
 * DigitalWithdrawalRepository. get calls provideSimulateMakeWithdrawUseCase, which resolves the
 * repository provider and hands module and repository to the static proxy; the proxy rejects a
 * null result. Each get asks the module again, and create offers the same wiring as the
 * constructor as a static call.
 */
package com.daldadex.iti.features.digitalwithdrawal.di;

import com.daldadex.iti.features.digitalwithdrawal.domain.DigitalWithdrawalRepository;
import com.daldadex.iti.features.digitalwithdrawal.domain.usecases.SimulateMakeWithdrawUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DigitalWithdrawalModule_ProvidingModule_ProvidesSimulateMakeWithdrawUseCaseFactory implements Factory<SimulateMakeWithdrawUseCase> {
  private final DigitalWithdrawalModule.ProvidingModule module;

  /**
   * Held as a Provider, so the repository is only obtained when a use case is requested, not when
   * the factory is built.
   */
  private final Provider<DigitalWithdrawalRepository> digitalWithdrawalRepositoryProvider;

  public DigitalWithdrawalModule_ProvidingModule_ProvidesSimulateMakeWithdrawUseCaseFactory(
      DigitalWithdrawalModule.ProvidingModule module,
      Provider<DigitalWithdrawalRepository> digitalWithdrawalRepositoryProvider) {
    this.module = module;
    this.digitalWithdrawalRepositoryProvider = digitalWithdrawalRepositoryProvider;
  }

  @Override
  public SimulateMakeWithdrawUseCase get() {
    return provideSimulateMakeWithdrawUseCase();
  }

  public SimulateMakeWithdrawUseCase provideSimulateMakeWithdrawUseCase() {
    return proxyProvidesSimulateMakeWithdrawUseCase(module, digitalWithdrawalRepositoryProvider.get());
  }

  public static DigitalWithdrawalModule_ProvidingModule_ProvidesSimulateMakeWithdrawUseCaseFactory create(
      DigitalWithdrawalModule.ProvidingModule module,
      Provider<DigitalWithdrawalRepository> digitalWithdrawalRepositoryProvider) {
    return new DigitalWithdrawalModule_ProvidingModule_ProvidesSimulateMakeWithdrawUseCaseFactory(module, digitalWithdrawalRepositoryProvider);
  }

  public static SimulateMakeWithdrawUseCase proxyProvidesSimulateMakeWithdrawUseCase(
      DigitalWithdrawalModule.ProvidingModule instance,
      DigitalWithdrawalRepository digitalWithdrawalRepository) {
    // Throws NullPointerException if provideSimulateMakeWithdrawUseCase returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSimulateMakeWithdrawUseCase(digitalWithdrawalRepository));
  }
}
