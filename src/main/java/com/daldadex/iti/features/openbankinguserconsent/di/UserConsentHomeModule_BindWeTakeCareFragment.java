/*
 * Registers WeTakeCareFragment for dagger.android injection. A class-keyed map entry leads to the
 * nested subcomponent's Factory, and each injection of the fragment gets its own FeatureScope
 * subcomponent.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.basehome.wetakecare.WeTakeCareFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = UserConsentHomeModule_BindWeTakeCareFragment.WeTakeCareFragmentSubcomponent.class
)
public abstract class UserConsentHomeModule_BindWeTakeCareFragment {
  private UserConsentHomeModule_BindWeTakeCareFragment() {}

  /**
   * Without this map entry, injecting WeTakeCareFragment would find no factory for its class.
   */
  @Binds
  @IntoMap
  @ClassKey(WeTakeCareFragment.class)
  abstract AndroidInjector.Factory<?> bindWeTakeCareFragment(
      WeTakeCareFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FeatureScope
  public interface WeTakeCareFragmentSubcomponent extends AndroidInjector<WeTakeCareFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<WeTakeCareFragment> {
    }
  }
}
