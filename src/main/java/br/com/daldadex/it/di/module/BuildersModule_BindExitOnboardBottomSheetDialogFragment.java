/*
 * Lets dagger-android inject ExitOnboardBottomSheetDialogFragment: its class maps to this
 * subcomponent factory, and each fragment instance passed to inject gets a fresh subcomponent.
 */
package br.com.daldadex.it.di.module;

import com.daldadex.iti.features.onboarding.dialog.ExitOnboardBottomSheetDialogFragment;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindExitOnboardBottomSheetDialogFragment {
  private BuildersModule_BindExitOnboardBottomSheetDialogFragment() {}

  /** Puts ExitOnboardBottomSheetDialogFragment's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(ExitOnboardBottomSheetDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindExitOnboardBottomSheetDialogFragmentInjectorFactory(
      ExitOnboardBottomSheetDialogFragmentSubcomponent.Factory builder);

  /**
   * Matching uses the exact runtime class, so a subclass of ExitOnboardBottomSheetDialogFragment
   * finds no factory in this entry; FeatureScope bindings here last for one fragment instance.
   */
  @FeatureScope
  @Subcomponent
  public interface ExitOnboardBottomSheetDialogFragmentSubcomponent extends AndroidInjector<ExitOnboardBottomSheetDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ExitOnboardBottomSheetDialogFragment> {}
  }
}
