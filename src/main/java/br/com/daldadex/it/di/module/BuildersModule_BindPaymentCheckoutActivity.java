/*
 * Lets Dagger inject PaymentCheckoutActivity: the activity's class keys a map entry holding this
 * subcomponent's factory, which the dispatching injector uses to build one subcomponent per
 * activity instance before injecting it.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.checkout.PaymentCheckoutActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindPaymentCheckoutActivity {
  private BuildersModule_BindPaymentCheckoutActivity() {}

  /** Puts PaymentCheckoutActivity's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(PaymentCheckoutActivity.class)
  abstract AndroidInjector.Factory<?> bindPaymentCheckoutActivityInjectorFactory(
      PaymentCheckoutActivitySubcomponent.Factory builder);

  /**
   * Scoped bindings here live only as long as this subcomponent, which belongs to one activity.
   */
  @FeatureScope
  @Subcomponent
  public interface PaymentCheckoutActivitySubcomponent extends AndroidInjector<PaymentCheckoutActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PaymentCheckoutActivity> {}
  }
}
