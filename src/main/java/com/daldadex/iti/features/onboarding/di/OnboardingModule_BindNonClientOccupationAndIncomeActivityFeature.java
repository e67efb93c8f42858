/*
 * Registers an injector factory for OnboardNonClientOccupationAndIncomeActivity with Dagger
 * Android. It binds that activity's subcomponent factory into the injector map keyed by its class.
 */
package com.daldadex.iti.features.onboarding.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.onboarding.nonclient.occupation.OnboardNonClientOccupationAndIncomeActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class OnboardingModule_BindNonClientOccupationAndIncomeActivityFeature {
  /**
   * A private constructor, because the module holds only an abstract binding and is never
   * instantiated.
   */
  private OnboardingModule_BindNonClientOccupationAndIncomeActivityFeature() {
  }

  /**
   * Injecting OnboardNonClientOccupationAndIncomeActivity looks up this class key; a second
   * binding under the same key in the same map would be a duplicate-key error in Dagger.
   */
  @Binds
  @IntoMap
  @ClassKey(OnboardNonClientOccupationAndIncomeActivity.class)
  abstract AndroidInjector.Factory<?> bindInjectorFactory(OnboardNonClientOccupationAndIncomeActivitySubcomponent.Factory databuilder);

  /**
   * Objects bound with FeatureScope here are shared within one subcomponent, that is, one
   * injection of the activity.
   */
  @FeatureScope
  @Subcomponent
  public interface OnboardNonClientOccupationAndIncomeActivitySubcomponent extends AndroidInjector<OnboardNonClientOccupationAndIncomeActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<OnboardNonClientOccupationAndIncomeActivity> { }
  }
}
