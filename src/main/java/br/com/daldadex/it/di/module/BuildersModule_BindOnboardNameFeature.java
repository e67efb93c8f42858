/*
 * Maps OnboardNameActivity's class to the factory of its own subcomponent, so the dispatching
 * injector can create a subcomponent for each activity instance and inject its fields.
 */
package br.com.daldadex.it.di.module;

import com.daldadex.iti.features.onboarding.name.OnboardNameActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindOnboardNameFeature {
  private BuildersModule_BindOnboardNameFeature() {}

  /** Puts OnboardNameActivity's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(OnboardNameActivity.class)
  abstract AndroidInjector.Factory<?> bindOnboardNameActivityInjectorFactory(
      OnboardNameActivitySubcomponent.Factory builder);

  /**
   * FeatureScope bindings inside live as long as this subcomponent, which means one activity
   * instance.
   */
  @FeatureScope
  @Subcomponent
  public interface OnboardNameActivitySubcomponent extends AndroidInjector<OnboardNameActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnboardNameActivity> {}
  }
}
