/*
 * Declares how PixLimitsReasonsActivity is injected: a subcomponent per activity instance, reached
 * through the factory this module binds into the class-keyed injector map, with PixProvidingModule
 * supplying its objects.
 */
package com.daldadex.iti.features.pixkey.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.pixkey.ui.limitsreasons.PixLimitsReasonsActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for PixKeyModule.bindPixLimitsReasonsActivity: the PixLimitsReasonsActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = PixKeyModule_BindPixLimitsReasonsActivity.PixLimitsReasonsActivitySubcomponent.class)
public abstract class PixKeyModule_BindPixLimitsReasonsActivity {
  private PixKeyModule_BindPixLimitsReasonsActivity() {}

  /**
   * Dagger reads only the annotations and the signature; the body is never run.
   */
  @Binds
  @IntoMap
  @ClassKey(PixLimitsReasonsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PixLimitsReasonsActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent(modules = PixKeyModule.PixProvidingModule.class)
  public interface PixLimitsReasonsActivitySubcomponent extends AndroidInjector<PixLimitsReasonsActivity> {
    /**
     * create(activity), inherited from AndroidInjector.Factory, builds the subcomponent, and
     * inject then fills the activity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PixLimitsReasonsActivity> {}
  }
}
