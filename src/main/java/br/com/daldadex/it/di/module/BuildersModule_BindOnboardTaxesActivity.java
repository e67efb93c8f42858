/*
 * Provides the injector for OnboardTaxesActivity through a class-keyed map entry that points at
 * this subcomponent's factory; every injection builds a new subcomponent for the given activity.
 */
package br.com.daldadex.it.di.module;

import com.daldadex.iti.features.onboarding.pj.taxes.OnboardTaxesActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindOnboardTaxesActivity {
  private BuildersModule_BindOnboardTaxesActivity() {}

  /** Puts OnboardTaxesActivity's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(OnboardTaxesActivity.class)
  abstract AndroidInjector.Factory<?> bindOnboardTaxesActivityInjectorFactory(
      OnboardTaxesActivitySubcomponent.Factory builder);

  /**
   * Lists no modules, so any dependency the activity needs must already be provided by the parent
   * graph.
   */
  @FeatureScope
  @Subcomponent
  public interface OnboardTaxesActivitySubcomponent extends AndroidInjector<OnboardTaxesActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnboardTaxesActivity> {}
  }
}
