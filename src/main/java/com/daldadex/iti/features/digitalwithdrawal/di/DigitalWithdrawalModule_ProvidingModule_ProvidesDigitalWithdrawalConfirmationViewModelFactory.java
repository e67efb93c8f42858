/*
 * Supplies WithdrawalConfirmationViewModel from a DigitalWithdrawalModule.ProvidingModule
 * instance. get() resolves a MakeWithdrawUseCase from its provider and hands both to the static
 * proxy. The proxy calls provideWithdrawalConfirmationViewModel and rejects a null result.
 * create() is a static alternative to the constructor.
 */
package com.daldadex.iti.features.digitalwithdrawal.di;

import com.daldadex.iti.features.digitalwithdrawal.domain.usecases.MakeWithdrawUseCase;
import com.daldadex.iti.features.digitalwithdrawal.presentation.confirmation.WithdrawalConfirmationViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DigitalWithdrawalModule_ProvidingModule_ProvidesDigitalWithdrawalConfirmationViewModelFactory implements Factory<WithdrawalConfirmationViewModel> {
  private final DigitalWithdrawalModule.ProvidingModule module;

  /**
   * Resolved on every get() call, so each view model receives whatever the use-case binding yields
   * at that moment.
   */
  private final Provider<MakeWithdrawUseCase> makeWithdrawUseCaseProvider;

  public DigitalWithdrawalModule_ProvidingModule_ProvidesDigitalWithdrawalConfirmationViewModelFactory(
      DigitalWithdrawalModule.ProvidingModule module, Provider<MakeWithdrawUseCase> makeWithdrawUseCaseProvider) {
    this.module = module;
    this.makeWithdrawUseCaseProvider = makeWithdrawUseCaseProvider;
  }

  @Override
  public WithdrawalConfirmationViewModel get() {
    return proxyProvidesWithdrawalConfirmationViewModel(module, makeWithdrawUseCaseProvider.get());
  }

  public static DigitalWithdrawalModule_ProvidingModule_ProvidesDigitalWithdrawalConfirmationViewModelFactory create(
      DigitalWithdrawalModule.ProvidingModule module, Provider<MakeWithdrawUseCase> makeWithdrawUseCaseProvider) {
    return new DigitalWithdrawalModule_ProvidingModule_ProvidesDigitalWithdrawalConfirmationViewModelFactory(module, makeWithdrawUseCaseProvider);
  }

  /**
   * Being static, it lets a caller holding a module and a use case build the view model without
   * creating this factory.
   */
  public static WithdrawalConfirmationViewModel proxyProvidesWithdrawalConfirmationViewModel(
      DigitalWithdrawalModule.ProvidingModule instance, MakeWithdrawUseCase makeWithdrawUseCase) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideWithdrawalConfirmationViewModel(makeWithdrawUseCase));
  }
}
