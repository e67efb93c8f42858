/*
 * Makes DigitalWithdrawalSelectValueActivity injectable through dagger.android. A subcomponent is
 * declared for the activity. Its Factory is added, keyed by the activity class, to the map from
 * which an AndroidInjector picks the factory for the activity it is asked to inject.
 */
package com.daldadex.iti.features.digitalwithdrawal.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.digitalwithdrawal.presentation.selectvalue.DigitalWithdrawalSelectValueActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = DigitalWithdrawalModule_BindWithdrawalSelectValue.DigitalWithdrawalSelectValueActivitySubcomponent.class
)
public abstract class DigitalWithdrawalModule_BindWithdrawalSelectValue {
  private DigitalWithdrawalModule_BindWithdrawalSelectValue() {}

  @Binds
  @IntoMap
  @ClassKey(DigitalWithdrawalSelectValueActivity.class)
  abstract AndroidInjector.Factory<?> bindWithdrawalSelectValueFactory(DigitalWithdrawalSelectValueActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface DigitalWithdrawalSelectValueActivitySubcomponent extends AndroidInjector<DigitalWithdrawalSelectValueActivity> {
    /**
     * The Factory interface adds no methods. It only fixes AndroidInjector.Factory's type
     * parameter to this activity so Dagger can implement it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DigitalWithdrawalSelectValueActivity> {
    }
  }
}
