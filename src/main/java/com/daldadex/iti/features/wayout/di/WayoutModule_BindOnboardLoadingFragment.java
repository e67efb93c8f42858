/*
 * Lets OnboardLoadingFragment be injected through a class-keyed map of AndroidInjector factories:
 * the @Binds method adds the subcomponent's Factory to that map under
 * OnboardLoadingFragment.class, and each subcomponent it creates injects one fragment.
 */
package com.daldadex.iti.features.wayout.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.wayout.loading.OnboardLoadingFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class WayoutModule_BindOnboardLoadingFragment {
  private WayoutModule_BindOnboardLoadingFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(OnboardLoadingFragment.class)
  abstract AndroidInjector.Factory<?> bindOnboardLoadingFragmentFactory(
      WayoutModule_BindOnboardLoadingFragment.OnboardLoadingFragmentSubcomponent.Factory builder);

  /**
   * Bindings in OnboardLoadingModule that are marked FeatureScope are kept once per subcomponent
   * instance.
   */
  @FeatureScope
  @Subcomponent(
      modules = {WayoutModule.OnboardLoadingModule.class}
  )
  public interface OnboardLoadingFragmentSubcomponent extends AndroidInjector<OnboardLoadingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnboardLoadingFragment> {
    }
  }
}
