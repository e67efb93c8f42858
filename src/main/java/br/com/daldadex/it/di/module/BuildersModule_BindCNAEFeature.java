/*
 * Registers the injector for OnboardCNAEActivity. The class key selects this subcomponent's
 * factory, which builds a subcomponent around the activity instance and injects it.
 */
package br.com.daldadex.it.di.module;

import com.daldadex.iti.features.onboarding.pj.cnae.OnboardCNAEActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Another module contributing the same class key would make Dagger fail the build with a duplicate
 * map key.
 */
@dagger.Module
public abstract class BuildersModule_BindCNAEFeature {
  private BuildersModule_BindCNAEFeature() {}

  /** Puts OnboardCNAEActivity's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(OnboardCNAEActivity.class)
  abstract AndroidInjector.Factory<?> bindOnboardCNAEActivityInjectorFactory(
      OnboardCNAEActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface OnboardCNAEActivitySubcomponent extends AndroidInjector<OnboardCNAEActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnboardCNAEActivity> {}
  }
}
