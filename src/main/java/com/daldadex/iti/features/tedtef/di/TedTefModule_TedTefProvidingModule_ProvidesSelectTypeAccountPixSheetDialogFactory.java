/*
 * Supplies a SelectTypeAccountPixSheetDialog from the module alone, with no other dependency: get
 * calls provide, which calls the static provideSelectTypeAccountPixSheetDialog, and create builds
 * the factory around a given module.
 */
package com.daldadex.iti.features.tedtef.di;

import com.daldadex.iti.features.tedtef.ui.tedtef.SelectTypeAccountPixSheetDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TedTefModule_TedTefProvidingModule_ProvidesSelectTypeAccountPixSheetDialogFactory implements Factory<SelectTypeAccountPixSheetDialog> {
  private final TedTefModule.TedTefProvidingModule module;

  public TedTefModule_TedTefProvidingModule_ProvidesSelectTypeAccountPixSheetDialogFactory(
      TedTefModule.TedTefProvidingModule module) {
    this.module = module;
  }

  @Override
  public SelectTypeAccountPixSheetDialog get() {
    return provide();
  }

  public SelectTypeAccountPixSheetDialog provide() {
    // The module is called on each request, so every get may return a new dialog unless the module
    // hands back the same one; this class stores no dialog.
    return provideSelectTypeAccountPixSheetDialog(module);
  }

  public static TedTefModule_TedTefProvidingModule_ProvidesSelectTypeAccountPixSheetDialogFactory create(
      TedTefModule.TedTefProvidingModule module) {
    return new TedTefModule_TedTefProvidingModule_ProvidesSelectTypeAccountPixSheetDialogFactory(module);
  }

  public static SelectTypeAccountPixSheetDialog provideSelectTypeAccountPixSheetDialog(
      TedTefModule.TedTefProvidingModule instance) {
    // The module's dialog passes through Preconditions.checkNotNullFromProvides before it reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideSelectTypeAccountPixSheetDialog());
  }
}
