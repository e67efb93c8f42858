/*
 * Connects BiometryPermissionExplanationActivity to dagger-android. The class-keyed map entry
 * holds this subcomponent's factory, and injecting an instance creates the subcomponent for it and
 * sets the activity's injected members from its graph.
 */
package br.com.daldadex.it.di.module;

import com.daldadex.iti.features.onboarding.biometry.BiometryPermissionExplanationActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The class key must be unique across all modules contributing to the map; a second entry for this
 * activity makes Dagger report a duplicate key.
 */
@dagger.Module
public abstract class BuildersModule_BindBiometryPermissionExplanationFeature {
  private BuildersModule_BindBiometryPermissionExplanationFeature() {}

  /** Puts BiometryPermissionExplanationActivity's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(BiometryPermissionExplanationActivity.class)
  abstract AndroidInjector.Factory<?> bindBiometryPermissionExplanationActivityInjectorFactory(
      BiometryPermissionExplanationActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface BiometryPermissionExplanationActivitySubcomponent extends AndroidInjector<BiometryPermissionExplanationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BiometryPermissionExplanationActivity> {}
  }
}
