/*
 * Registers the injector factory for BiometryCaptureActivity under its class key. dagger-android
 * uses it to create one subcomponent per activity instance and inject that instance.
 */
package br.com.daldadex.it.di.module;

import com.daldadex.iti.features.onboarding.biometry.BiometryCaptureActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindBiometryPermissionFeature {
  private BuildersModule_BindBiometryPermissionFeature() {}

  /** Puts BiometryCaptureActivity's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(BiometryCaptureActivity.class)
  abstract AndroidInjector.Factory<?> bindBiometryCaptureActivityInjectorFactory(
      BiometryCaptureActivitySubcomponent.Factory builder);

  /**
   * Bindings with this scope are created once per subcomponent, so they live as long as the
   * injected activity's subcomponent.
   */
  @FeatureScope
  @Subcomponent
  public interface BiometryCaptureActivitySubcomponent extends AndroidInjector<BiometryCaptureActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BiometryCaptureActivity> {}
  }
}
