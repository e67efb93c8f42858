/*
 * Hooks MyPixLimitsActivity into dagger.android: the @Binds entry maps the activity class to its
 * subcomponent factory, and each injection creates a subcomponent whose bindings come from
 * PixProvidingModule.
 */
package com.daldadex.iti.features.pixkey.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.pixkey.ui.mypixlimits.MyPixLimitsActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for PixKeyModule.bindMyPixLimitsActivity: the MyPixLimitsActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = PixKeyModule_BindMyPixLimitsActivity.MyPixLimitsActivitySubcomponent.class)
public abstract class PixKeyModule_BindMyPixLimitsActivity {
  private PixKeyModule_BindMyPixLimitsActivity() {}

  /**
   * A second ClassKey for this same activity in the same map would make the Dagger graph fail at
   * build time.
   */
  @Binds
  @IntoMap
  @ClassKey(MyPixLimitsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MyPixLimitsActivitySubcomponent.Factory builder);

  /**
   * FeatureScope ties scoped objects to this one subcomponent.
   */
  @FeatureScope
  @Subcomponent(modules = PixKeyModule.PixProvidingModule.class)
  public interface MyPixLimitsActivitySubcomponent extends AndroidInjector<MyPixLimitsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyPixLimitsActivity> {}
  }
}
