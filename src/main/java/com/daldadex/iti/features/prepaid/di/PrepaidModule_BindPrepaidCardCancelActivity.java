/*
 * Makes PrepaidCardCancelActivity injectable through dagger-android. The abstract binding adds the
 * nested subcomponent's factory to the map of AndroidInjector factories keyed by activity class,
 * and that subcomponent injects the activity's members.
 */
package com.daldadex.iti.features.prepaid.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.prepaid.presentation.cancelcard.PrepaidCardCancelActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for PrepaidModule.bindPrepaidCardCancelActivity: the PrepaidCardCancelActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = PrepaidModule_BindPrepaidCardCancelActivity.PrepaidCardCancelActivitySubcomponent.class)
public abstract class PrepaidModule_BindPrepaidCardCancelActivity {
  private PrepaidModule_BindPrepaidCardCancelActivity() {}

  /**
   * Dagger supplies the implementation. The ClassKey must be the exact activity class, because the
   * injector lookup uses the activity's runtime class.
   */
  @Binds
  @IntoMap
  @ClassKey(PrepaidCardCancelActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PrepaidCardCancelActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface PrepaidCardCancelActivitySubcomponent extends AndroidInjector<PrepaidCardCancelActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrepaidCardCancelActivity> {}
  }
}
