/*
 * Provides a LimitRechargeDialog by calling the module's provideRechargeDialog on each get. The
 * work sits in the static overload, so it can be called with any module instance.
 */
package com.daldadex.iti.flows.limits.di;

import com.daldadex.iti.flows.limits.dialog.LimitRechargeDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LimitsInfoProfileModule_ProvidesLimitRechargeDialogFactory implements Factory<LimitRechargeDialog> {
  private LimitsInfoProfileModule module;

  public LimitsInfoProfileModule_ProvidesLimitRechargeDialogFactory(
      LimitsInfoProfileModule module) {
    this.module = module;
  }

  @Override
  public LimitRechargeDialog get() {
    return provideLimitRechargeDialog();
  }

  public LimitRechargeDialog provideLimitRechargeDialog() {
    return provideLimitRechargeDialog(module);
  }

  public static LimitsInfoProfileModule_ProvidesLimitRechargeDialogFactory create(
      LimitsInfoProfileModule module) {
    return new LimitsInfoProfileModule_ProvidesLimitRechargeDialogFactory(module);
  }

  public static LimitRechargeDialog provideLimitRechargeDialog(LimitsInfoProfileModule module) {
    // checkNotNull turns a null dialog from the module into a NullPointerException here, at the
    // point of provision.
    return Preconditions.checkNotNull(module.provideRechargeDialog());
  }
}
