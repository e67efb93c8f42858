/*
 * Maps PixRejectLimitsActivity to its subcomponent factory in the class-keyed injector map, so
 * dagger.android can build a subcomponent over PixProvidingModule for each such activity when it
 * is injected.
 */
package com.daldadex.iti.features.pixkey.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.pixkey.ui.rejectlimits.PixRejectLimitsActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for PixKeyModule.bindPixRejectLimitsActivity: the PixRejectLimitsActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = PixKeyModule_BindPixRejectLimitsActivity.PixRejectLimitsActivitySubcomponent.class)
public abstract class PixKeyModule_BindPixRejectLimitsActivity {
  private PixKeyModule_BindPixRejectLimitsActivity() {}

  /**
   * The binding widens the concrete factory to AndroidInjector.Factory<?> so that it fits the
   * map's shared value type.
   */
  @Binds
  @IntoMap
  @ClassKey(PixRejectLimitsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PixRejectLimitsActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent(modules = PixKeyModule.PixProvidingModule.class)
  public interface PixRejectLimitsActivitySubcomponent extends AndroidInjector<PixRejectLimitsActivity> {
    /**
     * Supplies create(activity), which is called after the injector map lookup.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PixRejectLimitsActivity> {}
  }
}
