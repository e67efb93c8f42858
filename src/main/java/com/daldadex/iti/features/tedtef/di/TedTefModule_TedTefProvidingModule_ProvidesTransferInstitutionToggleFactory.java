/*
 * Supplies a TransferInstitutionToggle from the module, which takes no arguments for it: get calls
 * provide, provide calls the static provideTransferInstitutionToggle, and create wraps a module in
 * a new factory.
 */
package com.daldadex.iti.features.tedtef.di;

import com.daldadex.iti.features.tedtef.toggle.TransferInstitutionToggle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TedTefModule_TedTefProvidingModule_ProvidesTransferInstitutionToggleFactory implements Factory<TransferInstitutionToggle> {
  private final TedTefModule.TedTefProvidingModule module;

  public TedTefModule_TedTefProvidingModule_ProvidesTransferInstitutionToggleFactory(
      TedTefModule.TedTefProvidingModule module) {
    this.module = module;
  }

  @Override
  public TransferInstitutionToggle get() {
    return provide();
  }

  public TransferInstitutionToggle provide() {
    // Nothing is cached, so the module is asked again on every get; the pick-institution view
    // model factory in this package takes its toggle through a Provider of this type.
    return provideTransferInstitutionToggle(module);
  }

  public static TedTefModule_TedTefProvidingModule_ProvidesTransferInstitutionToggleFactory create(
      TedTefModule.TedTefProvidingModule module) {
    return new TedTefModule_TedTefProvidingModule_ProvidesTransferInstitutionToggleFactory(module);
  }

  public static TransferInstitutionToggle provideTransferInstitutionToggle(
      TedTefModule.TedTefProvidingModule instance) {
    // The module's toggle passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideTransferInstitutionToggle());
  }
}
