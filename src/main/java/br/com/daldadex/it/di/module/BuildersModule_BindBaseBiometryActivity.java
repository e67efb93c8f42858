/*
 * Registers how dagger-android injects BaseBiometryInfoActivity. The abstract binding adds this
 * subcomponent's factory to a map keyed by the activity's class. When an instance is injected,
 * that factory builds a fresh subcomponent for it and fills the activity's injected members.
 */
package br.com.daldadex.it.di.module;

import com.daldadex.iti.features.onboarding.biometry.BaseBiometryInfoActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindBaseBiometryActivity {
  /**
   * Private because Dagger never needs an instance of this module; its only binding method is
   * abstract.
   */
  private BuildersModule_BindBaseBiometryActivity() {}

  /** Puts BaseBiometryInfoActivity's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(BaseBiometryInfoActivity.class)
  abstract AndroidInjector.Factory<?> bindBaseBiometryInfoActivityInjectorFactory(
      BaseBiometryInfoActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface BaseBiometryInfoActivitySubcomponent extends AndroidInjector<BaseBiometryInfoActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BaseBiometryInfoActivity> {}
  }
}
