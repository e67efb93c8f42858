/*
 * Enables member injection for OnboardLoadingFragment by mapping the fragment's class to a
 * subcomponent factory, which is looked up when the fragment asks to be injected.
 */
package br.com.daldadex.it.di.module;

import com.daldadex.iti.features.onboarding.loading.OnboardLoadingFragment;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindOnboardLoadingFragment {
  /**
   * Never instantiated; Dagger only reads the annotated abstract binding.
   */
  private BuildersModule_BindOnboardLoadingFragment() {}

  /** Puts OnboardLoadingFragment's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(OnboardLoadingFragment.class)
  abstract AndroidInjector.Factory<?> bindOnboardLoadingFragmentInjectorFactory(
      OnboardLoadingFragmentSubcomponent.Factory builder);

  /**
   * Lists no modules, so apart from the fragment that create binds, every binding it uses comes
   * from the parent component.
   */
  @FeatureScope
  @Subcomponent
  public interface OnboardLoadingFragmentSubcomponent extends AndroidInjector<OnboardLoadingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnboardLoadingFragment> {}
  }
}
