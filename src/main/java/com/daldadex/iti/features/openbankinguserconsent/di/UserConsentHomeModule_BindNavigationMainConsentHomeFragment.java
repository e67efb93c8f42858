/*
 * Gives NavigationMainConsentHomeFragment a dagger.android injector. The @Binds method maps the
 * fragment's class to the nested subcomponent's Factory. Injecting a fragment of that class
 * creates a FeatureScope subcomponent and uses it to set the fragment's injected members.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.homenavigation.NavigationMainConsentHomeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = UserConsentHomeModule_BindNavigationMainConsentHomeFragment.NavigationMainConsentHomeFragmentSubcomponent.class
)
public abstract class UserConsentHomeModule_BindNavigationMainConsentHomeFragment {
  private UserConsentHomeModule_BindNavigationMainConsentHomeFragment() {}

  @Binds
  @IntoMap
  @ClassKey(NavigationMainConsentHomeFragment.class)
  abstract AndroidInjector.Factory<?> bindNavigationMainConsentHomeFragment(
      NavigationMainConsentHomeFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent declares no modules of its own, so it can only use bindings inherited from
   * its parent plus the fragment instance.
   */
  @Subcomponent
  @FeatureScope
  public interface NavigationMainConsentHomeFragmentSubcomponent extends AndroidInjector<NavigationMainConsentHomeFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<NavigationMainConsentHomeFragment> {
    }
  }
}
