/*
 * Sets up injection for PrepaidUnlockedCardActivity. Its subcomponent Factory is contributed to
 * the class-keyed map of injector factories, so dagger-android can find the entry by the
 * activity's class and inject it through a new FeatureScope subcomponent.
 */
package com.daldadex.iti.features.prepaid.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.prepaid.presentation.unlockedcard.PrepaidUnlockedCardActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for PrepaidModule.bindPrepaidCardUnlockedCardActivity: the PrepaidUnlockedCardActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = PrepaidModule_BindPrepaidCardUnlockedCardActivity.PrepaidUnlockedCardActivitySubcomponent.class)
public abstract class PrepaidModule_BindPrepaidCardUnlockedCardActivity {
  private PrepaidModule_BindPrepaidCardUnlockedCardActivity() {}

  @Binds
  @IntoMap
  @ClassKey(PrepaidUnlockedCardActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PrepaidUnlockedCardActivitySubcomponent.Factory builder);

  /**
   * Each injection creates a fresh subcomponent, so two instances of the activity do not share
   * FeatureScope objects.
   */
  @FeatureScope
  @Subcomponent
  public interface PrepaidUnlockedCardActivitySubcomponent extends AndroidInjector<PrepaidUnlockedCardActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrepaidUnlockedCardActivity> {}
  }
}
