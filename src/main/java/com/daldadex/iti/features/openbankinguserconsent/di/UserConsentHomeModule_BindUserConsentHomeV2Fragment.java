/*
 * Registers UserConsentHomeV2Fragment with dagger.android. The nested subcomponent's Factory is
 * bound into the injector map keyed by the fragment class. A matching lookup yields a Factory that
 * builds a FeatureScope subcomponent for the fragment.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.consenthomev2.UserConsentHomeV2Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = UserConsentHomeModule_BindUserConsentHomeV2Fragment.UserConsentHomeV2FragmentSubcomponent.class
)
public abstract class UserConsentHomeModule_BindUserConsentHomeV2Fragment {
  private UserConsentHomeModule_BindUserConsentHomeV2Fragment() {}

  @Binds
  @IntoMap
  @ClassKey(UserConsentHomeV2Fragment.class)
  abstract AndroidInjector.Factory<?> bindUserConsentHomeV2Fragment(
      UserConsentHomeV2FragmentSubcomponent.Factory builder);

  /**
   * A fresh subcomponent per fragment means FeatureScope objects are not shared with the V1
   * fragment or other screens.
   */
  @Subcomponent
  @FeatureScope
  public interface UserConsentHomeV2FragmentSubcomponent extends AndroidInjector<UserConsentHomeV2Fragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<UserConsentHomeV2Fragment> {
    }
  }
}
