/*
 * Registers injection for OnboardMotherNameActivity: a class-keyed multibinding entry points at
 * the subcomponent factory, and the dispatching injector uses it to build one subcomponent per
 * activity instance and inject that instance.
 */
package br.com.daldadex.it.di.module;

import com.daldadex.iti.features.onboarding.mothername.OnboardMotherNameActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindOnboardMotherNameFeature {
  private BuildersModule_BindOnboardMotherNameFeature() {}

  /** Puts OnboardMotherNameActivity's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(OnboardMotherNameActivity.class)
  abstract AndroidInjector.Factory<?> bindOnboardMotherNameActivityInjectorFactory(
      OnboardMotherNameActivitySubcomponent.Factory builder);

  /**
   * The key is matched against the exact runtime class, so a subclass of the activity is not
   * served by this entry.
   */
  @FeatureScope
  @Subcomponent
  public interface OnboardMotherNameActivitySubcomponent extends AndroidInjector<OnboardMotherNameActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnboardMotherNameActivity> {}
  }
}
