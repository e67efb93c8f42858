/*
 * Maps BenefitsSelectActivity to its injector factory for dagger-android. At injection the factory
 * creates this subcomponent for the instance and injects into it, and scoped bindings live as long
 * as that subcomponent.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.benefit.BenefitsSelectActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Class keys must be unique in the map, so another module contributing BenefitsSelectActivity
 * would make Dagger reject the graph with a duplicate key.
 */
@dagger.Module
public abstract class BuildersModule_BindBenefitSelectActivity {
  private BuildersModule_BindBenefitSelectActivity() {}

  /** Puts BenefitsSelectActivity's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(BenefitsSelectActivity.class)
  abstract AndroidInjector.Factory<?> bindBenefitsSelectActivityInjectorFactory(
      BenefitsSelectActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface BenefitsSelectActivitySubcomponent extends AndroidInjector<BenefitsSelectActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BenefitsSelectActivity> {}
  }
}
