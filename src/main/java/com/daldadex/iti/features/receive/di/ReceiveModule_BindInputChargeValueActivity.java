/*
 * Puts InputChargeValueActivity into Dagger's class-keyed map of Android injector factories. The
 * activity class is paired with the factory of a FeatureScope subcomponent that injects it.
 */
package com.daldadex.iti.features.receive.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.receive.presentation.contactlist.InputChargeValueActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = ReceiveModule_BindInputChargeValueActivity.InputChargeValueActivitySubcomponent.class
)
public abstract class ReceiveModule_BindInputChargeValueActivity {
  private ReceiveModule_BindInputChargeValueActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(InputChargeValueActivity.class)
  abstract AndroidInjector.Factory<?> bindInputChargeValueActivity(
      InputChargeValueActivitySubcomponent.Factory builder);

  /**
   * The subcomponent lists no modules of its own, so it injects the activity only with bindings
   * reachable from its parent component.
   */
  @FeatureScope
  @Subcomponent
  public interface InputChargeValueActivitySubcomponent extends AndroidInjector<InputChargeValueActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InputChargeValueActivity> {
    }
  }
}
