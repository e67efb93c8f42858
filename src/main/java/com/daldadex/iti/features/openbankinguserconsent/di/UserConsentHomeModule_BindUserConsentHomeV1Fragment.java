/*
 * Makes UserConsentHomeV1Fragment injectable via dagger.android. Its subcomponent Factory is added
 * to the class-keyed map of AndroidInjector factories, and each fragment injection creates one
 * FeatureScope subcomponent.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.consenthomev1.UserConsentHomeV1Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = UserConsentHomeModule_BindUserConsentHomeV1Fragment.UserConsentHomeV1FragmentSubcomponent.class
)
public abstract class UserConsentHomeModule_BindUserConsentHomeV1Fragment {
  private UserConsentHomeModule_BindUserConsentHomeV1Fragment() {}

  /**
   * This entry is separate from the V2 fragment's, so each home version is injected by its own
   * subcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(UserConsentHomeV1Fragment.class)
  abstract AndroidInjector.Factory<?> bindUserConsentHomeV1Fragment(
      UserConsentHomeV1FragmentSubcomponent.Factory builder);

  @Subcomponent
  @FeatureScope
  public interface UserConsentHomeV1FragmentSubcomponent extends AndroidInjector<UserConsentHomeV1Fragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<UserConsentHomeV1Fragment> {
    }
  }
}
