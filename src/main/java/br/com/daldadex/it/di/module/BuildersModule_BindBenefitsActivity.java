/*
 * Provides dagger-android's injector for BenefitsActivity by keying this subcomponent's factory
 * with the activity class in the injector map.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.benefit.BenefitsActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindBenefitsActivity {
  private BuildersModule_BindBenefitsActivity() {}

  /** Puts BenefitsActivity's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(BenefitsActivity.class)
  abstract AndroidInjector.Factory<?> bindBenefitsActivityInjectorFactory(
      BenefitsActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface BenefitsActivitySubcomponent extends AndroidInjector<BenefitsActivity> {
    /**
     * Each create call receives one activity instance and builds a new subcomponent, so scoped
     * objects are not shared between two instances.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BenefitsActivity> {}
  }
}
