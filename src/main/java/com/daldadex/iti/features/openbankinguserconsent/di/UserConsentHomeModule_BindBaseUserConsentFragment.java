/*
 * Lets dagger.android inject BaseConsentFragment. The subcomponent Factory is bound into the
 * class-keyed map of AndroidInjector factories, so a lookup by the fragment's class yields a
 * factory that creates a FeatureScope subcomponent for that instance.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.base.BaseConsentFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = UserConsentHomeModule_BindBaseUserConsentFragment.BaseConsentFragmentSubcomponent.class
)
public abstract class UserConsentHomeModule_BindBaseUserConsentFragment {
  private UserConsentHomeModule_BindBaseUserConsentFragment() {}

  /**
   * Lookup uses the instance's exact runtime class, so a subclass of BaseConsentFragment would not
   * match this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(BaseConsentFragment.class)
  abstract AndroidInjector.Factory<?> bindBaseConsentFragment(
      BaseConsentFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FeatureScope
  public interface BaseConsentFragmentSubcomponent extends AndroidInjector<BaseConsentFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<BaseConsentFragment> {
    }
  }
}
