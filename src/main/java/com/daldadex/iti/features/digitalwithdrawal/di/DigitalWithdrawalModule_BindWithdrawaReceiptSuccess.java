/*
 * Lets dagger.android inject DigitalWithdrawalSuccessActivity. The module names a subcomponent for
 * that activity. The @Binds @IntoMap @ClassKey method publishes the subcomponent's Factory under
 * the activity class, so a map lookup for that class yields the factory that builds the injecting
 * subcomponent.
 */
package com.daldadex.iti.features.digitalwithdrawal.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.digitalwithdrawal.presentation.success.DigitalWithdrawalSuccessActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = DigitalWithdrawalModule_BindWithdrawaReceiptSuccess.DigitalWithdrawalSuccessActivitySubcomponent.class
)
public abstract class DigitalWithdrawalModule_BindWithdrawaReceiptSuccess {
  private DigitalWithdrawalModule_BindWithdrawaReceiptSuccess() {}

  /**
   * A second binding under the same ClassKey elsewhere in the graph would make Dagger report a
   * duplicate map key.
   */
  @Binds
  @IntoMap
  @ClassKey(DigitalWithdrawalSuccessActivity.class)
  abstract AndroidInjector.Factory<?> bindWithdrawalReceiptSuccessFactory(DigitalWithdrawalSuccessActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface DigitalWithdrawalSuccessActivitySubcomponent extends AndroidInjector<DigitalWithdrawalSuccessActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DigitalWithdrawalSuccessActivity> {
    }
  }
}
