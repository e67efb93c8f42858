/*
 * Maps OnboardOccupationActivity to the factory of a subcomponent, which dagger-android creates
 * around each instance before injecting its fields.
 */
package br.com.daldadex.it.di.module;

import com.daldadex.iti.features.onboarding.occupation.OnboardOccupationActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindOccupationFeature {
  private BuildersModule_BindOccupationFeature() {}

  /** Puts OnboardOccupationActivity's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(OnboardOccupationActivity.class)
  abstract AndroidInjector.Factory<?> bindOnboardOccupationActivityInjectorFactory(
      OnboardOccupationActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface OnboardOccupationActivitySubcomponent extends AndroidInjector<OnboardOccupationActivity> {
    /**
     * create takes the OnboardOccupationActivity being injected as a bound instance and returns
     * the subcomponent that performs its injection.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnboardOccupationActivity> {}
  }
}
