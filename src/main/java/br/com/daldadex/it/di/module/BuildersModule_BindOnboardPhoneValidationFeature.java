/*
 * Registers OnboardPhoneCodeConfirmationActivity for injection: its subcomponent factory is stored
 * in the class-keyed map, and the dispatching injector, given an instance of that exact class,
 * builds a subcomponent from the factory and injects the instance.
 */
package br.com.daldadex.it.di.module;

import com.daldadex.iti.features.onboarding.phone.OnboardPhoneCodeConfirmationActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindOnboardPhoneValidationFeature {
  private BuildersModule_BindOnboardPhoneValidationFeature() {}

  /** Puts OnboardPhoneCodeConfirmationActivity's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(OnboardPhoneCodeConfirmationActivity.class)
  abstract AndroidInjector.Factory<?> bindOnboardPhoneCodeConfirmationActivityInjectorFactory(
      OnboardPhoneCodeConfirmationActivitySubcomponent.Factory builder);

  /**
   * A second map entry with this same class key would be a duplicate that Dagger rejects at
   * compile time, so each class has one such entry.
   */
  @FeatureScope
  @Subcomponent
  public interface OnboardPhoneCodeConfirmationActivitySubcomponent extends AndroidInjector<OnboardPhoneCodeConfirmationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnboardPhoneCodeConfirmationActivity> {}
  }
}
