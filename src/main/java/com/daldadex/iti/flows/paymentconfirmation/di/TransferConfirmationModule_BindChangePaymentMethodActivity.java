/*
 * Registers how ChangePaymentMethodActivity is injected. The
 * ChangePaymentMethodActivitySubcomponent factory is bound into the map of AndroidInjector
 * factories keyed by class, so injecting the activity looks up its class and builds a new
 * subcomponent for it.
 */
package com.daldadex.iti.flows.paymentconfirmation.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethodlist.ChangePaymentMethodActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for TransferConfirmationModule.bindChangePaymentMethodActivity: the ChangePaymentMethodActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = TransferConfirmationModule_BindChangePaymentMethodActivity.ChangePaymentMethodActivitySubcomponent.class)
public abstract class TransferConfirmationModule_BindChangePaymentMethodActivity {
  /**
   * Dagger only reads this class for its annotations; it is never built.
   */
  private TransferConfirmationModule_BindChangePaymentMethodActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ChangePaymentMethodActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChangePaymentMethodActivitySubcomponent.Factory builder);

  /**
   * FeatureScope bindings inside this subcomponent live as long as one subcomponent, which is one
   * injection of the activity.
   */
  @FeatureScope
  @Subcomponent
  public interface ChangePaymentMethodActivitySubcomponent extends AndroidInjector<ChangePaymentMethodActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChangePaymentMethodActivity> {}
  }
}
