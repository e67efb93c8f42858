/*
 * Contributes BiometryPhotoErrorDialog's injector to dagger-android's class-keyed map. Injecting a
 * dialog instance calls this subcomponent's factory with it and injects the dialog's members
 * through the new subcomponent.
 */
package br.com.daldadex.it.di.module;

import com.daldadex.iti.features.onboarding.dialog.BiometryPhotoErrorDialog;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindBiometryPhotoErrorDialog {
  private BuildersModule_BindBiometryPhotoErrorDialog() {}

  /** Puts BiometryPhotoErrorDialog's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(BiometryPhotoErrorDialog.class)
  abstract AndroidInjector.Factory<?> bindBiometryPhotoErrorDialogInjectorFactory(
      BiometryPhotoErrorDialogSubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface BiometryPhotoErrorDialogSubcomponent extends AndroidInjector<BiometryPhotoErrorDialog> {
    /**
     * The instance passed to create is bound inside the subcomponent, so its bindings can request
     * the dialog.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BiometryPhotoErrorDialog> {}
  }
}
