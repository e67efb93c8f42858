/*
 * Registers BiometryCaptureABTestActivity with dagger-android. Its class is the map key and this
 * subcomponent's factory is the value, so an inject call on an instance creates the subcomponent
 * and fills the activity's injected members.
 */
package br.com.daldadex.it.di.module;

import com.daldadex.iti.features.onboarding.biometry.BiometryCaptureABTestActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindBiometryABTestFeature {
  private BuildersModule_BindBiometryABTestFeature() {}

  /** Puts BiometryCaptureABTestActivity's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(BiometryCaptureABTestActivity.class)
  abstract AndroidInjector.Factory<?> bindBiometryCaptureABTestActivityInjectorFactory(
      BiometryCaptureABTestActivitySubcomponent.Factory builder);

  /**
   * Scoped bindings last for one subcomponent, and there is one subcomponent per injected activity
   * instance.
   */
  @FeatureScope
  @Subcomponent
  public interface BiometryCaptureABTestActivitySubcomponent extends AndroidInjector<BiometryCaptureABTestActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BiometryCaptureABTestActivity> {}
  }
}
