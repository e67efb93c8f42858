/*
 * Registers PaymentMethodsActivity with dagger.android: the @Binds method puts the nested
 * subcomponent's factory into the class-keyed map of injector factories, and that factory builds
 * one subcomponent for each activity instance, which injects that activity's members.
 */
package com.daldadex.iti.flows.paymentconfirmation.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethods.PaymentMethodsActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for TransferConfirmationModule.bindPaymentMethodsActivity: the PaymentMethodsActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = TransferConfirmationModule_BindPaymentMethodsActivity.PaymentMethodsActivitySubcomponent.class)
public abstract class TransferConfirmationModule_BindPaymentMethodsActivity {
  /**
   * Never instantiated, because the module only declares an abstract binding.
   */
  private TransferConfirmationModule_BindPaymentMethodsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(PaymentMethodsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PaymentMethodsActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface PaymentMethodsActivitySubcomponent extends AndroidInjector<PaymentMethodsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PaymentMethodsActivity> {}
  }
}
