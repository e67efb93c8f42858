/*
 * Wires BenefitDetailActivity into dagger-android's class-keyed injector map. Injecting an
 * instance of that activity goes through this subcomponent's factory, which creates a subcomponent
 * for that instance and injects through it.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.benefit.detail.BenefitDetailActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindBenefitDetailActivity {
  private BuildersModule_BindBenefitDetailActivity() {}

  /** Puts BenefitDetailActivity's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(BenefitDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindBenefitDetailActivityInjectorFactory(
      BenefitDetailActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface BenefitDetailActivitySubcomponent extends AndroidInjector<BenefitDetailActivity> {
    /**
     * create takes the activity as a bound instance, so bindings inside the subcomponent can
     * depend on it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BenefitDetailActivity> {}
  }
}
