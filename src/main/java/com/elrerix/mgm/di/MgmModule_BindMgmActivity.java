/*
 * Puts MgmActivity's subcomponent factory into Dagger Android's class-keyed map of injector
 * factories. When MgmActivity is injected, its factory builds an MgmActivitySubcomponent, whose
 * FeatureScope bindings live as long as that subcomponent.
 */
package com.elrerix.mgm.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.elrerix.mgm.ui.MgmActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for MgmModule.contributeMgmActivity: the MgmActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = MgmModule_BindMgmActivity.MgmActivitySubcomponent.class)
public abstract class MgmModule_BindMgmActivity {
  /**
   * Holds declarations only and is never instantiated.
   */
  private MgmModule_BindMgmActivity() {}

  /**
   * The map key is the activity class, which is how the injector for MgmActivity is looked up.
   */
  @Binds
  @IntoMap
  @ClassKey(MgmActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MgmActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface MgmActivitySubcomponent extends AndroidInjector<MgmActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MgmActivity> {}
  }
}
