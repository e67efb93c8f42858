/*
 * Registers FingerprintIncentiveActivity for dagger-android injection, mapping its class to the
 * factory of a subcomponent that is built fresh for each injected instance.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.incentive.FingerprintIncentiveActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindFingerprintIncentiveActivity {
  private BuildersModule_BindFingerprintIncentiveActivity() {}

  /** Puts FingerprintIncentiveActivity's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(FingerprintIncentiveActivity.class)
  abstract AndroidInjector.Factory<?> bindFingerprintIncentiveActivityInjectorFactory(
      FingerprintIncentiveActivitySubcomponent.Factory builder);

  /**
   * Anything this subcomponent provides under FeatureScope is held for the lifetime of one
   * subcomponent, meaning one FingerprintIncentiveActivity instance.
   */
  @FeatureScope
  @Subcomponent
  public interface FingerprintIncentiveActivitySubcomponent extends AndroidInjector<FingerprintIncentiveActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FingerprintIncentiveActivity> {}
  }
}
