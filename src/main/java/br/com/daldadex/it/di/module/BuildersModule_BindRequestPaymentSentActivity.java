/*
 * Wires RequestPaymentSentActivity into dispatching injection: the nested subcomponent's factory
 * is added to the map under the activity's class, and each activity instance gets a new
 * subcomponent from that factory, which fills its injected members.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.receive.requestpayment.requestsent.RequestPaymentSentActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindRequestPaymentSentActivity {
  private BuildersModule_BindRequestPaymentSentActivity() {}

  /** Puts RequestPaymentSentActivity's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(RequestPaymentSentActivity.class)
  abstract AndroidInjector.Factory<?> bindRequestPaymentSentActivityInjectorFactory(
      RequestPaymentSentActivitySubcomponent.Factory builder);

  /**
   * FeatureScope bindings inside are shared within this one subcomponent, so within a single
   * activity instance.
   */
  @FeatureScope
  @Subcomponent
  public interface RequestPaymentSentActivitySubcomponent extends AndroidInjector<RequestPaymentSentActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RequestPaymentSentActivity> {}
  }
}
