/*
 * Registers OnboardErrorDialog with dagger-android, mapping its class to a factory that builds one
 * subcomponent per dialog instance for injection.
 */
package br.com.daldadex.it.di.module;

import com.daldadex.iti.features.onboarding.dialog.OnboardErrorDialog;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindOnboardErrorDialog {
  private BuildersModule_BindOnboardErrorDialog() {}

  /** Puts OnboardErrorDialog's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(OnboardErrorDialog.class)
  abstract AndroidInjector.Factory<?> bindOnboardErrorDialogInjectorFactory(
      OnboardErrorDialogSubcomponent.Factory builder);

  /**
   * If this entry were absent, injecting OnboardErrorDialog would throw IllegalArgumentException,
   * because no factory would be bound for its class.
   */
  @FeatureScope
  @Subcomponent
  public interface OnboardErrorDialogSubcomponent extends AndroidInjector<OnboardErrorDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnboardErrorDialog> {}
  }
}
