/*
 * Enables dagger-android injection of PrepaidPasswordConfirmationActivity. The abstract binding
 * contributes the nested subcomponent's Factory to the multibound map keyed by activity class.
 * That subcomponent is created per activity with the instance passed in, and it injects the
 * activity's FeatureScope dependencies.
 */
package com.daldadex.iti.features.prepaid.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.prepaid.presentation.password.confirmation.PrepaidPasswordConfirmationActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for PrepaidModule.bindPrepaidPasswordConfirmationActivity: the PrepaidPasswordConfirmationActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = PrepaidModule_BindPrepaidPasswordConfirmationActivity.PrepaidPasswordConfirmationActivitySubcomponent.class)
public abstract class PrepaidModule_BindPrepaidPasswordConfirmationActivity {
  private PrepaidModule_BindPrepaidPasswordConfirmationActivity() {}

  /**
   * Dagger rejects a second map entry under the same ClassKey, so this activity may be bound only
   * once in the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(PrepaidPasswordConfirmationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PrepaidPasswordConfirmationActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface PrepaidPasswordConfirmationActivitySubcomponent extends AndroidInjector<PrepaidPasswordConfirmationActivity> {
    /**
     * Its create method takes the activity itself.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrepaidPasswordConfirmationActivity> {}
  }
}
