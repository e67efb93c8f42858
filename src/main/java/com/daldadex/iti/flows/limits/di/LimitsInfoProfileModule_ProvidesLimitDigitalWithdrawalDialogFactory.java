/*
 * Provides a LimitWithdrawalDialog from the module's provideWithdrawalDialog, rejecting null with
 * Preconditions.checkNotNull so that a missing dialog fails as soon as get is called. create wraps
 * a module, and get delegates through the instance and static overloads.
 */
package com.daldadex.iti.flows.limits.di;

import com.daldadex.iti.flows.limits.dialog.LimitWithdrawalDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LimitsInfoProfileModule_ProvidesLimitDigitalWithdrawalDialogFactory implements Factory<LimitWithdrawalDialog> {
  private LimitsInfoProfileModule module;

  public LimitsInfoProfileModule_ProvidesLimitDigitalWithdrawalDialogFactory(
      LimitsInfoProfileModule module) {
    this.module = module;
  }

  @Override
  public LimitWithdrawalDialog get() {
    return provideLimitDigitalWithdrawalDialog();
  }

  public LimitWithdrawalDialog provideLimitDigitalWithdrawalDialog() {
    return provideLimitDigitalWithdrawalDialog(module);
  }

  public static LimitsInfoProfileModule_ProvidesLimitDigitalWithdrawalDialogFactory create(
      LimitsInfoProfileModule module) {
    return new LimitsInfoProfileModule_ProvidesLimitDigitalWithdrawalDialogFactory(module);
  }

  public static LimitWithdrawalDialog provideLimitDigitalWithdrawalDialog(
      LimitsInfoProfileModule module) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNull(module.provideWithdrawalDialog());
  }
}
