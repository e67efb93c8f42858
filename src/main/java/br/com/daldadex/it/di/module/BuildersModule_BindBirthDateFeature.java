/*
 * Makes OnboardBirthDateActivity injectable through dagger-android. This subcomponent's factory
 * sits in the injector map under the activity's class, and each injected instance gets its own
 * subcomponent.
 */
package br.com.daldadex.it.di.module;

import com.daldadex.iti.features.onboarding.birthdate.OnboardBirthDateActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindBirthDateFeature {
  /**
   * Never instantiated, since Dagger uses only the abstract binding.
   */
  private BuildersModule_BindBirthDateFeature() {}

  /** Puts OnboardBirthDateActivity's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(OnboardBirthDateActivity.class)
  abstract AndroidInjector.Factory<?> bindOnboardBirthDateActivityInjectorFactory(
      OnboardBirthDateActivitySubcomponent.Factory builder);

  /**
   * Scoped objects are shared only within that one subcomponent.
   */
  @FeatureScope
  @Subcomponent
  public interface OnboardBirthDateActivitySubcomponent extends AndroidInjector<OnboardBirthDateActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnboardBirthDateActivity> {}
  }
}
