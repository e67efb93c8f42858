/*
 * Registers WithdrawalReceiptActivity with dagger.android. The module declares a subcomponent for
 * the activity and binds that subcomponent's Factory into a map keyed by the activity's class. An
 * AndroidInjector looks the factory up there to create the subcomponent that injects the activity.
 */
package com.daldadex.iti.features.digitalwithdrawal.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.digitalwithdrawal.presentation.receipt.WithdrawalReceiptActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = DigitalWithdrawalModule_BindWithdrawaReceipt.WithdrawalReceiptActivitySubcomponent.class
)
public abstract class DigitalWithdrawalModule_BindWithdrawaReceipt {
  private DigitalWithdrawalModule_BindWithdrawaReceipt() {}

  @Binds
  @IntoMap
  @ClassKey(WithdrawalReceiptActivity.class)
  abstract AndroidInjector.Factory<?> bindWithdrawalReceiptFactory(WithdrawalReceiptActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface WithdrawalReceiptActivitySubcomponent extends AndroidInjector<WithdrawalReceiptActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WithdrawalReceiptActivity> {
    }
  }
}
