/*
 * Makes OnboardRazaoSocialActivity injectable by putting its subcomponent factory in the map keyed
 * by class; the dispatching injector selects the factory by the activity's runtime class, creates
 * a subcomponent for that instance and injects it.
 */
package br.com.daldadex.it.di.module;

import com.daldadex.iti.features.onboarding.pj.razaosocial.OnboardRazaoSocialActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindOnboardSocialReasonFeature {
  private BuildersModule_BindOnboardSocialReasonFeature() {}

  /** Puts OnboardRazaoSocialActivity's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(OnboardRazaoSocialActivity.class)
  abstract AndroidInjector.Factory<?> bindOnboardRazaoSocialActivityInjectorFactory(
      OnboardRazaoSocialActivitySubcomponent.Factory builder);

  /**
   * FeatureScope makes scoped bindings shared within one subcomponent, so one activity, and not
   * across activities.
   */
  @FeatureScope
  @Subcomponent
  public interface OnboardRazaoSocialActivitySubcomponent extends AndroidInjector<OnboardRazaoSocialActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnboardRazaoSocialActivity> {}
  }
}
