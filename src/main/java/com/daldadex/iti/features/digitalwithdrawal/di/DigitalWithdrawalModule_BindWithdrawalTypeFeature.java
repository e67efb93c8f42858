/*
 * Registers DigitalWithdrawalActivity for dagger.android injection. The module declares a
 * subcomponent for that activity and places the subcomponent's Factory in the class-keyed
 * injector-factory map under DigitalWithdrawalActivity.class.
 */
package com.daldadex.iti.features.digitalwithdrawal.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.digitalwithdrawal.presentation.camera.DigitalWithdrawalActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = DigitalWithdrawalModule_BindWithdrawalTypeFeature.DigitalWithdrawalActivitySubcomponent.class
)
public abstract class DigitalWithdrawalModule_BindWithdrawalTypeFeature {
  private DigitalWithdrawalModule_BindWithdrawalTypeFeature() {}

  /**
   * Takes the factory it exposes as its parameter and returns it under the wildcard
   * AndroidInjector.Factory type that the map entries share.
   */
  @Binds
  @IntoMap
  @ClassKey(DigitalWithdrawalActivity.class)
  abstract AndroidInjector.Factory<?> bindDigitalWithdrawalActivityFactory(DigitalWithdrawalActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface DigitalWithdrawalActivitySubcomponent extends AndroidInjector<DigitalWithdrawalActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DigitalWithdrawalActivity> {
    }
  }
}
