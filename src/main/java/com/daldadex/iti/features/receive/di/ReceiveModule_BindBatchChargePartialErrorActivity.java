/*
 * Registers the injector for BatchChargePartialErrorActivity. The abstract module names a
 * feature-scoped subcomponent for that activity and puts the subcomponent's factory in the
 * class-keyed map of Android injector factories. A lookup by the activity's class then gets the
 * factory that creates its injector.
 */
package com.daldadex.iti.features.receive.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.receive.presentation.contactlist.error.BatchChargePartialErrorActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = ReceiveModule_BindBatchChargePartialErrorActivity.BatchChargePartialErrorActivitySubcomponent.class
)
public abstract class ReceiveModule_BindBatchChargePartialErrorActivity {
  private ReceiveModule_BindBatchChargePartialErrorActivity() {
  }

  /**
   * A second entry under the same class key in this map would fail the Dagger build as a
   * duplicate.
   */
  @Binds
  @IntoMap
  @ClassKey(BatchChargePartialErrorActivity.class)
  abstract AndroidInjector.Factory<?> bindBatchChargePartialErrorActivity(
      BatchChargePartialErrorActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface BatchChargePartialErrorActivitySubcomponent extends AndroidInjector<BatchChargePartialErrorActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BatchChargePartialErrorActivity> {
    }
  }
}
