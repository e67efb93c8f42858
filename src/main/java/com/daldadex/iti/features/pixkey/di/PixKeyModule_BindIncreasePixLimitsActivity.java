/*
 * Lets dagger.android inject IncreasePixLimitsActivity: the declared subcomponent's factory is
 * bound into the class-keyed injector map, so injecting an activity looks up its class, builds a
 * new subcomponent over PixProvidingModule for that instance and fills its fields.
 */
package com.daldadex.iti.features.pixkey.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.pixkey.ui.increasepixlimits.IncreasePixLimitsActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for PixKeyModule.bindIncreasePixLimitsActivity: the IncreasePixLimitsActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = PixKeyModule_BindIncreasePixLimitsActivity.IncreasePixLimitsActivitySubcomponent.class)
public abstract class PixKeyModule_BindIncreasePixLimitsActivity {
  private PixKeyModule_BindIncreasePixLimitsActivity() {}

  /**
   * Never called; the map key is the activity class and the value is the subcomponent factory.
   */
  @Binds
  @IntoMap
  @ClassKey(IncreasePixLimitsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      IncreasePixLimitsActivitySubcomponent.Factory builder);

  /**
   * FeatureScope bindings live once per subcomponent, and so once per activity instance.
   */
  @FeatureScope
  @Subcomponent(modules = PixKeyModule.PixProvidingModule.class)
  public interface IncreasePixLimitsActivitySubcomponent extends AndroidInjector<IncreasePixLimitsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IncreasePixLimitsActivity> {}
  }
}
