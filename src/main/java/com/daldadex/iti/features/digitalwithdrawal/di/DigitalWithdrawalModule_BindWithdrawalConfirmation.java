/*
 * Wires WithdrawalConfirmationActivity into dagger.android injection. A subcomponent is declared
 * for the activity, and its Factory is bound into the class-keyed map of AndroidInjector factories
 * under WithdrawalConfirmationActivity.class.
 */
package com.daldadex.iti.features.digitalwithdrawal.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.digitalwithdrawal.presentation.confirmation.WithdrawalConfirmationActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = DigitalWithdrawalModule_BindWithdrawalConfirmation.WithdrawalConfirmationActivitySubcomponent.class
)
public abstract class DigitalWithdrawalModule_BindWithdrawalConfirmation {
  /**
   * The module is abstract and its constructor private, so Dagger only reads its declarations and
   * never instantiates it.
   */
  private DigitalWithdrawalModule_BindWithdrawalConfirmation() {}

  @Binds
  @IntoMap
  @ClassKey(WithdrawalConfirmationActivity.class)
  abstract AndroidInjector.Factory<?> bindWithdrawalConfirmationFactory(WithdrawalConfirmationActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface WithdrawalConfirmationActivitySubcomponent extends AndroidInjector<WithdrawalConfirmationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WithdrawalConfirmationActivity> {
    }
  }
}
