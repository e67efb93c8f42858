/*
 * Supplies a RevokeConsentDialogViewModel to Dagger by getting a RevokeConsentUseCase from its
 * provider and calling the module's provideRevokeConsentDialogViewModel with it. The module and
 * provider are only stored when the factory is made, and each get repeats the provider call and
 * the module call.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.revokeconsent.RevokeConsentUseCase;

import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.dialog.RevokeConsentDialogViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesRevokeConsentDialogViewModelFactory implements Factory<RevokeConsentDialogViewModel> {
  private final UserConsentHomeModule.UserConsentHomeProvidingModule module;

  private final Provider<RevokeConsentUseCase> revokeConsentProvider;

  public UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesRevokeConsentDialogViewModelFactory(
      UserConsentHomeModule.UserConsentHomeProvidingModule module,
      Provider<RevokeConsentUseCase> revokeConsentProvider) {
    this.module = module;
    this.revokeConsentProvider = revokeConsentProvider;
  }

  @Override
  public RevokeConsentDialogViewModel get() {
    // Any exception from the provider propagates out of get before the module method is called.
    return provideRevokeConsentDialogViewModel(module, revokeConsentProvider.get());
  }

  public static UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesRevokeConsentDialogViewModelFactory create(
      UserConsentHomeModule.UserConsentHomeProvidingModule module,
      Provider<RevokeConsentUseCase> revokeConsentProvider) {
    // Same effect as the constructor; no provider or module method is invoked here.
    return new UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesRevokeConsentDialogViewModelFactory(module, revokeConsentProvider);
  }

  public static RevokeConsentDialogViewModel provideRevokeConsentDialogViewModel(
      UserConsentHomeModule.UserConsentHomeProvidingModule instance,
      RevokeConsentUseCase rcuc) {
    // If the module returns null, a NullPointerException is thrown here. Otherwise the dialog view
    // model is returned unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideRevokeConsentDialogViewModel(rcuc));
  }
}
