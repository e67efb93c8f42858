/*
 * Makes OnboardEnrichedPhoneNumberActivity injectable: dagger-android looks up its class, calls
 * this factory with the instance and injects through the new subcomponent.
 */
package br.com.daldadex.it.di.module;

import com.daldadex.iti.features.onboarding.phone.OnboardEnrichedPhoneNumberActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindOnboardEnrichedPhoneNumberActivity {
  private BuildersModule_BindOnboardEnrichedPhoneNumberActivity() {}

  /** Puts OnboardEnrichedPhoneNumberActivity's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(OnboardEnrichedPhoneNumberActivity.class)
  abstract AndroidInjector.Factory<?> bindOnboardEnrichedPhoneNumberActivityInjectorFactory(
      OnboardEnrichedPhoneNumberActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface OnboardEnrichedPhoneNumberActivitySubcomponent extends AndroidInjector<OnboardEnrichedPhoneNumberActivity> {
    /**
     * The generated factory binds the OnboardEnrichedPhoneNumberActivity passed to create, so that
     * object is available inside its own subcomponent, and FeatureScope bindings there last for
     * that one instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnboardEnrichedPhoneNumberActivity> {}
  }
}
