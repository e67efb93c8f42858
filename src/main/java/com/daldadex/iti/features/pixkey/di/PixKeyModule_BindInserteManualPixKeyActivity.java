/*
 * Wires injection for InsertManualPixKeyActivity: its subcomponent factory goes into the map keyed
 * by activity class, and when that activity is injected the factory creates one subcomponent for
 * it, which draws its objects from PixProvidingModule.
 */
package com.daldadex.iti.features.pixkey.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.pixkey.ui.choosekey.InsertManualPixKeyActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for PixKeyModule.bindInserteManualPixKeyActivity: the InsertManualPixKeyActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = PixKeyModule_BindInserteManualPixKeyActivity.InsertManualPixKeyActivitySubcomponent.class)
public abstract class PixKeyModule_BindInserteManualPixKeyActivity {
  /**
   * Private and unused, as the module has only abstract bindings.
   */
  private PixKeyModule_BindInserteManualPixKeyActivity() {}

  @Binds
  @IntoMap
  @ClassKey(InsertManualPixKeyActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InsertManualPixKeyActivitySubcomponent.Factory builder);

  /**
   * There is one subcomponent per injected activity, so FeatureScope objects are shared only
   * within that activity.
   */
  @FeatureScope
  @Subcomponent(modules = PixKeyModule.PixProvidingModule.class)
  public interface InsertManualPixKeyActivitySubcomponent extends AndroidInjector<InsertManualPixKeyActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InsertManualPixKeyActivity> {}
  }
}
