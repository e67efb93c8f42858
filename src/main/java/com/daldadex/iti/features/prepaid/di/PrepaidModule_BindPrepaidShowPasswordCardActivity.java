/*
 * Registers PrepaidShowPasswordCardActivity with dagger.android. The subcomponent factory is bound
 * into the multibound map under the activity class, so the dispatching injector can create a
 * subcomponent for each activity instance and inject it.
 */
package com.daldadex.iti.features.prepaid.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.prepaid.presentation.password.show.PrepaidShowPasswordCardActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PrepaidModule_BindPrepaidShowPasswordCardActivity.PrepaidShowPasswordCardActivitySubcomponent.class)
public abstract class PrepaidModule_BindPrepaidShowPasswordCardActivity {
  /**
   * Never instantiated; Dagger uses only the annotations.
   */
  private PrepaidModule_BindPrepaidShowPasswordCardActivity() {}

  @Binds
  @IntoMap
  @ClassKey(PrepaidShowPasswordCardActivity.class)
  abstract AndroidInjector.Factory<?> bindPrepaidShowPasswordCardActivity(PrepaidShowPasswordCardActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface PrepaidShowPasswordCardActivitySubcomponent extends AndroidInjector<PrepaidShowPasswordCardActivity> {
    /**
     * Declares no methods of its own; its create method comes from AndroidInjector.Factory and
     * takes the activity being injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrepaidShowPasswordCardActivity> {
    }
  }
}
