/*
 * Provides dagger-android injection for PrepaidCreateCardLoadingActivity. The abstract binding
 * registers the nested subcomponent's Factory in the map keyed by activity class, and that
 * subcomponent, scoped to FeatureScope, injects the activity's fields when the factory is created
 * with it.
 */
package com.daldadex.iti.features.prepaid.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.prepaid.presentation.password.loading.PrepaidCreateCardLoadingActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for PrepaidModule.bindPrepaidCreateCardLoadingActivity: the PrepaidCreateCardLoadingActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = PrepaidModule_BindPrepaidCreateCardLoadingActivity.PrepaidCreateCardLoadingActivitySubcomponent.class)
public abstract class PrepaidModule_BindPrepaidCreateCardLoadingActivity {
  private PrepaidModule_BindPrepaidCreateCardLoadingActivity() {}

  /**
   * The map key has to match the activity's runtime class exactly, so a subclass would not find
   * this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(PrepaidCreateCardLoadingActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PrepaidCreateCardLoadingActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface PrepaidCreateCardLoadingActivitySubcomponent extends AndroidInjector<PrepaidCreateCardLoadingActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrepaidCreateCardLoadingActivity> {}
  }
}
