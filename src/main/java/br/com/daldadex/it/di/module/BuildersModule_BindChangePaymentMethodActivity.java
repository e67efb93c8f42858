/*
 * Maps ChangePaymentMethodActivity to a subcomponent factory, so that dagger-android can build a
 * scoped subcomponent for each instance and inject it.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.transfer.changepayment.ChangePaymentMethodActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindChangePaymentMethodActivity {
  private BuildersModule_BindChangePaymentMethodActivity() {}

  /** Puts ChangePaymentMethodActivity's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(ChangePaymentMethodActivity.class)
  abstract AndroidInjector.Factory<?> bindChangePaymentMethodActivityInjectorFactory(
      ChangePaymentMethodActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface ChangePaymentMethodActivitySubcomponent extends AndroidInjector<ChangePaymentMethodActivity> {
    /**
     * Dagger generates the implementation of this factory, and the Binds method above exposes it
     * under the map's wildcard value type.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChangePaymentMethodActivity> {}
  }
}
