/*
 * Registers WayoutSuccessFragment for class-keyed injection: the @Binds method maps
 * WayoutSuccessFragment.class to the Factory of WayoutSuccessFragmentSubcomponent, which builds
 * one AndroidInjector for each fragment passed to it.
 */
package com.daldadex.iti.features.wayout.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.wayout.success.WayoutSuccessFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class WayoutModule_BindWayoutSuccessFragment {
  private WayoutModule_BindWayoutSuccessFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(WayoutSuccessFragment.class)
  abstract AndroidInjector.Factory<?> bindWayoutSuccessFragmentFactory(
      WayoutModule_BindWayoutSuccessFragment.WayoutSuccessFragmentSubcomponent.Factory builder);

  /**
   * Bindings come from WayoutSuccessModule; any marked FeatureScope are held once per
   * subcomponent, so a new subcomponent gets new instances of them.
   */
  @FeatureScope
  @Subcomponent(
      modules = {WayoutModule.WayoutSuccessModule.class}
  )
  public interface WayoutSuccessFragmentSubcomponent extends AndroidInjector<WayoutSuccessFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WayoutSuccessFragment> {
    }
  }
}
