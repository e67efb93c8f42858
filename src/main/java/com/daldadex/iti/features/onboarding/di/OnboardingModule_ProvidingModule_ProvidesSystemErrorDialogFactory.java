/*
 * Supplies a SystemErrorDialog by calling the module's providesSystemErrorDialog on each get();
 * the factory needs no other dependency and keeps no dialog itself.
 */
package com.daldadex.iti.features.onboarding.di;

import br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnboardingModule_ProvidingModule_ProvidesSystemErrorDialogFactory
    implements Factory<SystemErrorDialog> {
  private OnboardingModule.ProvidingModule module;

  public OnboardingModule_ProvidingModule_ProvidesSystemErrorDialogFactory(
      OnboardingModule.ProvidingModule module) {
    this.module = module;
  }

  @Override
  public SystemErrorDialog get() {
    return provideSystemErrorDialog(module);
  }

  public static SystemErrorDialog provideSystemErrorDialog(OnboardingModule.ProvidingModule instance) {
    // The module's result is null-checked, so a null dialog fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.providesSystemErrorDialog());
  }
}
