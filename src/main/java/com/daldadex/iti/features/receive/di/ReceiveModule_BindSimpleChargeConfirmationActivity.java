/*
 * Makes SimpleChargeConfirmationActivity injectable. The abstract module declares a FeatureScope
 * subcomponent for the activity. Through an abstract binding it adds that subcomponent's factory
 * to the map of Android injector factories under the activity's class, where a class-keyed lookup
 * finds it.
 */
package com.daldadex.iti.features.receive.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.receive.presentation.contactlist.simplecharge.SimpleChargeConfirmationActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = ReceiveModule_BindSimpleChargeConfirmationActivity.SimpleChargeConfirmationActivitySubcomponent.class
)
public abstract class ReceiveModule_BindSimpleChargeConfirmationActivity {
  private ReceiveModule_BindSimpleChargeConfirmationActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(SimpleChargeConfirmationActivity.class)
  abstract AndroidInjector.Factory<?> bindSimpleChargeConfirmationActivity(
      SimpleChargeConfirmationActivitySubcomponent.Factory builder);

  /**
   * Scoped bindings in this subcomponent live as long as the subcomponent instance that the
   * factory creates.
   */
  @FeatureScope
  @Subcomponent
  public interface SimpleChargeConfirmationActivitySubcomponent extends AndroidInjector<SimpleChargeConfirmationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SimpleChargeConfirmationActivity> {
    }
  }
}
