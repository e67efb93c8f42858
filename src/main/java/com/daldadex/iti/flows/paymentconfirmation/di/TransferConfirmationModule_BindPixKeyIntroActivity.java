/*
 * Registers TransferConfirmationActivity with dagger.android by putting the nested subcomponent's
 * factory into the class-keyed map of injector factories. The lookup goes by the activity's class,
 * not by this module's name, and each lookup builds a subcomponent for one activity instance.
 */
package com.daldadex.iti.flows.paymentconfirmation.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for TransferConfirmationModule.bindTransferConfirmationActivity: the TransferConfirmationActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = TransferConfirmationModule_BindPixKeyIntroActivity.TransferConfirmationActivitySubcomponent.class)
public abstract class TransferConfirmationModule_BindPixKeyIntroActivity {
  private TransferConfirmationModule_BindPixKeyIntroActivity() {}

  /**
   * Binding the factory as AndroidInjector.Factory<?> lets it share one map with other activities'
   * factories.
   */
  @Binds
  @IntoMap
  @ClassKey(TransferConfirmationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TransferConfirmationActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface TransferConfirmationActivitySubcomponent extends AndroidInjector<TransferConfirmationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TransferConfirmationActivity> {}
  }
}
