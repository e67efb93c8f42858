/*
 * Makes BatchChargeConfirmationActivity injectable through Dagger's Android injector map. The
 * binding method stores the nested subcomponent's factory under the activity's class key. That
 * factory builds a subcomponent whose inject call fills the activity's injected members.
 */
package com.daldadex.iti.features.receive.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.receive.presentation.contactlist.batchcharge.BatchChargeConfirmationActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = ReceiveModule_BindBatchChargeConfirmationActivity.BatchChargeConfirmationActivitySubcomponent.class
)
public abstract class ReceiveModule_BindBatchChargeConfirmationActivity {
  /**
   * Private because the module holds only an abstract binding, so no instance of it is ever
   * created.
   */
  private ReceiveModule_BindBatchChargeConfirmationActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(BatchChargeConfirmationActivity.class)
  abstract AndroidInjector.Factory<?> bindBatchChargeConfirmationActivity(
      BatchChargeConfirmationActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface BatchChargeConfirmationActivitySubcomponent extends AndroidInjector<BatchChargeConfirmationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BatchChargeConfirmationActivity> {
    }
  }
}
