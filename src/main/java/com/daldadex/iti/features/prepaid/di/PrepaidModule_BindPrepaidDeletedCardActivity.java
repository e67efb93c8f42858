/*
 * Connects PrepaidDeletedPlasticCardActivity to dagger-android. The binding method puts the
 * subcomponent's Factory into the activity-class-keyed injector map, and the FeatureScope
 * subcomponent created from it injects that activity.
 */
package com.daldadex.iti.features.prepaid.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.prepaid.presentation.delete.deleted.PrepaidDeletedPlasticCardActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for PrepaidModule.bindPrepaidDeletedCardActivity: the PrepaidDeletedPlasticCardActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = PrepaidModule_BindPrepaidDeletedCardActivity.PrepaidDeletedPlasticCardActivitySubcomponent.class)
public abstract class PrepaidModule_BindPrepaidDeletedCardActivity {
  private PrepaidModule_BindPrepaidDeletedCardActivity() {}

  /**
   * Keyed by PrepaidDeletedPlasticCardActivity, so only that class resolves to this factory at
   * injection time.
   */
  @Binds
  @IntoMap
  @ClassKey(PrepaidDeletedPlasticCardActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PrepaidDeletedPlasticCardActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface PrepaidDeletedPlasticCardActivitySubcomponent extends AndroidInjector<PrepaidDeletedPlasticCardActivity> {
    /**
     * Create takes the activity and returns the subcomponent that injects it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrepaidDeletedPlasticCardActivity> {}
  }
}
