/*
 * Registers OnboardConfirmContactActivity for dagger-android injection: a class-keyed factory
 * entry whose subcomponent is created anew for each instance and injects it.
 */
package br.com.daldadex.it.di.module;

import com.daldadex.iti.features.onboarding.confirmcontact.OnboardConfirmContactActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindOnboardConfirmContactFeature {
  private BuildersModule_BindOnboardConfirmContactFeature() {}

  /** Puts OnboardConfirmContactActivity's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(OnboardConfirmContactActivity.class)
  abstract AndroidInjector.Factory<?> bindOnboardConfirmContactActivityInjectorFactory(
      OnboardConfirmContactActivitySubcomponent.Factory builder);

  /**
   * Because a new subcomponent is created per instance, FeatureScope objects here are never shared
   * between two OnboardConfirmContactActivity instances.
   */
  @FeatureScope
  @Subcomponent
  public interface OnboardConfirmContactActivitySubcomponent extends AndroidInjector<OnboardConfirmContactActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnboardConfirmContactActivity> {}
  }
}
