/*
 * Adds an injector entry for BiometryInfoActivity, keyed by class, whose factory builds a
 * per-instance subcomponent that injects the activity.
 */
package br.com.daldadex.it.di.module;

import com.daldadex.iti.features.onboarding.biometry.BiometryInfoActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindBiometryInfoFeature {
  /**
   * The private constructor keeps the module uninstantiated, because the abstract binding needs no
   * instance.
   */
  private BuildersModule_BindBiometryInfoFeature() {}

  /** Puts BiometryInfoActivity's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(BiometryInfoActivity.class)
  abstract AndroidInjector.Factory<?> bindBiometryInfoActivityInjectorFactory(
      BiometryInfoActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface BiometryInfoActivitySubcomponent extends AndroidInjector<BiometryInfoActivity> {
    /**
     * create takes the activity as a bound instance that the subcomponent's bindings can see.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BiometryInfoActivity> {}
  }
}
