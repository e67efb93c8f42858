/*
 * Adds the Factory of WayoutActivitySubcomponent to a class-keyed map of AndroidInjector factories
 * under WayoutActivity.class, so a WayoutActivity's injector can be looked up by its class.
 */
package com.daldadex.iti.features.wayout.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.wayout.capture.WayoutActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class WayoutModule_BindWayoutCaptureActivity {
  private WayoutModule_BindWayoutCaptureActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(WayoutActivity.class)
  abstract AndroidInjector.Factory<?> bindWayoutActivityFactory(
      WayoutModule_BindWayoutCaptureActivity.WayoutActivitySubcomponent.Factory builder);

  /**
   * Each subcomponent draws its bindings from WayoutActivityModule, and FeatureScope bindings
   * there are kept once per subcomponent instance.
   */
  @FeatureScope
  @Subcomponent(
      modules = {WayoutModule.WayoutActivityModule.class}
  )
  public interface WayoutActivitySubcomponent extends AndroidInjector<WayoutActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WayoutActivity> {
    }
  }
}
