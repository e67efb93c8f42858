/*
 * Supplies CarriersDialog to Dagger by calling
 * CellphoneModule.ProvidingModule.provideCarriersDialog, with no other dependencies. A call runs
 * get, then the instance method, then the static method, so the module method runs once for each
 * get and nothing is cached here.
 */
package com.daldadex.iti.features.recharge.cellphone.di;

import com.daldadex.iti.features.recharge.cellphone.dialog.CarriersDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CellphoneModule_ProvidingModule_ProvidesCarriersDialogFactory implements Factory<CarriersDialog> {
  /**
   * The module the factory delegates to on every call.
   */
  private final CellphoneModule.ProvidingModule module;

  @Override
  public CarriersDialog get() {
    return provideCarriersDialog();
  }

  public CellphoneModule_ProvidingModule_ProvidesCarriersDialogFactory(CellphoneModule.ProvidingModule module) {
    this.module = module;
  }

  public CarriersDialog provideCarriersDialog() {
    return provideCarriersDialog(module);
  }

  public static CellphoneModule_ProvidingModule_ProvidesCarriersDialogFactory create(
      CellphoneModule.ProvidingModule module) {
    return new CellphoneModule_ProvidingModule_ProvidesCarriersDialogFactory(module);
  }

  /**
   * Dagger's checkNotNull throws NullPointerException if the module returns null, so a null dialog
   * is never injected.
   */
  public static CarriersDialog provideCarriersDialog(CellphoneModule.ProvidingModule instance) {
    return Preconditions.checkNotNull(instance.provideCarriersDialog());
  }
}
