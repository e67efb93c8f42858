/*
 * Connects OnboardPhoneNumberActivity to Dagger injection by filing its subcomponent factory in
 * the map keyed by activity class; the dispatching injector reads that map, creates a subcomponent
 * per instance and injects the activity.
 */
package br.com.daldadex.it.di.module;

import com.daldadex.iti.features.onboarding.phone.OnboardPhoneNumberActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindOnboardPhoneNumberFeature {
  private BuildersModule_BindOnboardPhoneNumberFeature() {}

  /** Puts OnboardPhoneNumberActivity's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(OnboardPhoneNumberActivity.class)
  abstract AndroidInjector.Factory<?> bindOnboardPhoneNumberActivityInjectorFactory(
      OnboardPhoneNumberActivitySubcomponent.Factory builder);

  /**
   * No modules are declared here, so the subcomponent adds only the activity instance and
   * FeatureScope to what its parent provides.
   */
  @FeatureScope
  @Subcomponent
  public interface OnboardPhoneNumberActivitySubcomponent extends AndroidInjector<OnboardPhoneNumberActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnboardPhoneNumberActivity> {}
  }
}
