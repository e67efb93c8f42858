/*
 * Binds injection for PrepaidUnlockCardActivity. @Binds exposes the subcomponent's Factory as an
 * AndroidInjector.Factory under the activity's ClassKey, and the FeatureScope subcomponent then
 * injects that activity's members.
 */
package com.daldadex.iti.features.prepaid.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.prepaid.presentation.unlockcard.PrepaidUnlockCardActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for PrepaidModule.bindPrepaidCardUnlockCardActivity: the PrepaidUnlockCardActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = PrepaidModule_BindPrepaidCardUnlockCardActivity.PrepaidUnlockCardActivitySubcomponent.class)
public abstract class PrepaidModule_BindPrepaidCardUnlockCardActivity {
  private PrepaidModule_BindPrepaidCardUnlockCardActivity() {}

  /**
   * Dagger treats the parameter type as the source of the map value, so no method body is written.
   */
  @Binds
  @IntoMap
  @ClassKey(PrepaidUnlockCardActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PrepaidUnlockCardActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface PrepaidUnlockCardActivitySubcomponent extends AndroidInjector<PrepaidUnlockCardActivity> {
    /**
     * The factory takes the activity instance, which create passes to the new subcomponent as its
     * seed.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrepaidUnlockCardActivity> {}
  }
}
