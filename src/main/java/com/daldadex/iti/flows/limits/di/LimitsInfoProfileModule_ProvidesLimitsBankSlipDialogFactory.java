/*
 * Provides a LimitsBankSlipDialog. get calls the instance overload, which passes the stored module
 * to the static overload, which returns module.provideBankSlipDialog after a null check.
 */
package com.daldadex.iti.flows.limits.di;

import com.daldadex.iti.flows.limits.dialog.LimitsBankSlipDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LimitsInfoProfileModule_ProvidesLimitsBankSlipDialogFactory implements Factory<LimitsBankSlipDialog> {
  private LimitsInfoProfileModule module;

  public LimitsInfoProfileModule_ProvidesLimitsBankSlipDialogFactory(
      LimitsInfoProfileModule module) {
    this.module = module;
  }

  public static LimitsInfoProfileModule_ProvidesLimitsBankSlipDialogFactory create(
      LimitsInfoProfileModule module) {
    return new LimitsInfoProfileModule_ProvidesLimitsBankSlipDialogFactory(module);
  }

  @Override
  public LimitsBankSlipDialog get() {
    return provideLimitsBankSlipDialog();
  }

  public LimitsBankSlipDialog provideLimitsBankSlipDialog() {
    return provideLimitsBankSlipDialog(module);
  }

  public static LimitsBankSlipDialog provideLimitsBankSlipDialog(LimitsInfoProfileModule module) {
    // Each get asks the module again, so whether one dialog is reused depends on the module
    // method. A null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideBankSlipDialog());
  }
}
