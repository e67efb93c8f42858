/*
 * Registers OnboardEmailActivity with the dagger-android injector map, keyed by class, with a
 * subcomponent factory that is invoked once per injected instance.
 */
package br.com.daldadex.it.di.module;

import com.daldadex.iti.features.onboarding.email.OnboardEmailActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindEmailFeature {
  /**
   * Nothing instantiates this module; its only member besides this constructor is an abstract
   * binding that Dagger reads during code generation.
   */
  private BuildersModule_BindEmailFeature() {}

  /** Puts OnboardEmailActivity's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(OnboardEmailActivity.class)
  abstract AndroidInjector.Factory<?> bindOnboardEmailActivityInjectorFactory(
      OnboardEmailActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface OnboardEmailActivitySubcomponent extends AndroidInjector<OnboardEmailActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnboardEmailActivity> {}
  }
}
