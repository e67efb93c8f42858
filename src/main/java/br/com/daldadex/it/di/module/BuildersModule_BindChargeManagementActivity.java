/*
 * Binds ChargeManagementActivity into the dagger-android map: the class key leads to a factory
 * whose create builds the subcomponent that performs injection.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.receive.requestpayment.requestsent.ChargeManagementActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * If two modules contribute the same ClassKey to this map, Dagger's compile-time check fails, so
 * ChargeManagementActivity may be bound here only once.
 */
@dagger.Module
public abstract class BuildersModule_BindChargeManagementActivity {
  private BuildersModule_BindChargeManagementActivity() {}

  /** Puts ChargeManagementActivity's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(ChargeManagementActivity.class)
  abstract AndroidInjector.Factory<?> bindChargeManagementActivityInjectorFactory(
      ChargeManagementActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface ChargeManagementActivitySubcomponent extends AndroidInjector<ChargeManagementActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChargeManagementActivity> {}
  }
}
