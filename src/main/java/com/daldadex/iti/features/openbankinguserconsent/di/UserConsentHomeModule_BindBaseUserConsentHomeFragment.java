/*
 * Registers BaseUserConsentHomeFragment for dagger.android injection. A Factory for the nested
 * FeatureScope subcomponent goes into the injector map under the fragment's class key. Injecting
 * that fragment therefore builds a fresh subcomponent and fills its members.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.basehome.BaseUserConsentHomeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = UserConsentHomeModule_BindBaseUserConsentHomeFragment.BaseUserConsentHomeFragmentSubcomponent.class
)
public abstract class UserConsentHomeModule_BindBaseUserConsentHomeFragment {
  private UserConsentHomeModule_BindBaseUserConsentHomeFragment() {}

  @Binds
  @IntoMap
  @ClassKey(BaseUserConsentHomeFragment.class)
  abstract AndroidInjector.Factory<?> bindBaseUserConsentHomeFragment(
      BaseUserConsentHomeFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FeatureScope
  public interface BaseUserConsentHomeFragmentSubcomponent extends AndroidInjector<BaseUserConsentHomeFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<BaseUserConsentHomeFragment> {
    }
  }
}
