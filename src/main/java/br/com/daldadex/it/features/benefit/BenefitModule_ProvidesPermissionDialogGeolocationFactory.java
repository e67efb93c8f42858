/*
 * Supplies a PermissionBenefitsSheetDialog by calling providePermissionBenefitsSheetDialog on a
 * BenefitModule.
 */
package br.com.daldadex.it.features.benefit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BenefitModule_ProvidesPermissionDialogGeolocationFactory implements Factory<PermissionBenefitsSheetDialog> {
  private BenefitModule module;

  @Override
  public PermissionBenefitsSheetDialog get() {
    return provide();
  }

  public static PermissionBenefitsSheetDialog providePermissionDialogGeolocation(
      BenefitModule instance) {
    // The static form takes the module as a parameter and throws NullPointerException if the
    // dialog comes back null.
    return Preconditions.checkNotNullFromProvides(instance.providePermissionBenefitsSheetDialog());
  }

  public PermissionBenefitsSheetDialog provide() {
    return providePermissionDialogGeolocation(module);
  }
}
