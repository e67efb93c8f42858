/*
 * Makes PrepaidNeverCameActivity injectable. Its subcomponent's Factory is bound into the
 * class-keyed AndroidInjector factory map, and dagger-android picks that entry by the activity's
 * class to build a FeatureScope subcomponent that injects it.
 */
package com.daldadex.iti.features.prepaid.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.prepaid.presentation.nevercame.PrepaidNeverCameActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for PrepaidModule.bindPrepaidNeverCameActivity: the PrepaidNeverCameActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = PrepaidModule_BindPrepaidNeverCameActivity.PrepaidNeverCameActivitySubcomponent.class)
public abstract class PrepaidModule_BindPrepaidNeverCameActivity {
  private PrepaidModule_BindPrepaidNeverCameActivity() {}

  /**
   * Widening to AndroidInjector.Factory<?> lets entries for different activity types share one map
   * value type.
   */
  @Binds
  @IntoMap
  @ClassKey(PrepaidNeverCameActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PrepaidNeverCameActivitySubcomponent.Factory builder);

  /**
   * FeatureScope instances are shared only inside one such subcomponent.
   */
  @FeatureScope
  @Subcomponent
  public interface PrepaidNeverCameActivitySubcomponent extends AndroidInjector<PrepaidNeverCameActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrepaidNeverCameActivity> {}
  }
}
