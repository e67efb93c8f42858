/*
 * Registers PrepaidPasswordCreationActivity with dagger.android. The @Binds method puts this
 * module's subcomponent factory into the multibound map, keyed by the activity class. The
 * dispatching injector then looks up that key and creates a fresh
 * PrepaidPasswordCreationActivitySubcomponent to inject each activity instance.
 */
package com.daldadex.iti.features.prepaid.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.prepaid.presentation.password.creation.PrepaidPasswordCreationActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PrepaidModule_BindPrepaidPasswordCreationActivity.PrepaidPasswordCreationActivitySubcomponent.class)
public abstract class PrepaidModule_BindPrepaidPasswordCreationActivity {
  /**
   * Never instantiated; Dagger reads only the annotations on this abstract class.
   */
  private PrepaidModule_BindPrepaidPasswordCreationActivity() {}

  @Binds
  @IntoMap
  @ClassKey(PrepaidPasswordCreationActivity.class)
  abstract AndroidInjector.Factory<?> bindPrepaidPasswordCreationActivity(PrepaidPasswordCreationActivitySubcomponent.Factory builder);

  /**
   * FeatureScope bindings inside this subcomponent live as long as the subcomponent made for one
   * activity instance.
   */
  @FeatureScope
  @Subcomponent
  public interface PrepaidPasswordCreationActivitySubcomponent extends AndroidInjector<PrepaidPasswordCreationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrepaidPasswordCreationActivity> {
    }
  }
}
