/*
 * Registers an injector factory for OnboardNonClientOccupationActivity with Dagger Android. It
 * binds the activity's subcomponent factory into the injector map under that class.
 */
package com.daldadex.iti.features.onboarding.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.onboarding.nonclient.occupation.OnboardNonClientOccupationActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class OnboardingModule_BindNonClientOccupationFeature {
  /**
   * A private constructor, because the module holds only an abstract binding and is never
   * instantiated.
   */
  private OnboardingModule_BindNonClientOccupationFeature() {
  }

  /**
   * The key is the exact class OnboardNonClientOccupationActivity, which is distinct from the
   * occupation-and-income activity registered under its own key.
   */
  @Binds
  @IntoMap
  @ClassKey(OnboardNonClientOccupationActivity.class)
  abstract AndroidInjector.Factory<?> bindInjectorFactory(OnboardNonClientOccupationActivitySubcomponent.Factory databuilder);

  /**
   * FeatureScope bindings inside live for one subcomponent instance, created when the activity is
   * injected.
   */
  @FeatureScope
  @Subcomponent
  public interface OnboardNonClientOccupationActivitySubcomponent extends AndroidInjector<OnboardNonClientOccupationActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<OnboardNonClientOccupationActivity> { }
  }
}
