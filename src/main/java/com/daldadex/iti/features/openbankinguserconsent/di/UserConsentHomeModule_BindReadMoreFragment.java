/*
 * Lets dagger.android inject ReadMoreFragment. A map entry keyed by the fragment class points to
 * the nested subcomponent's Factory, which creates a FeatureScope subcomponent per injection.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.basehome.readmore.ReadMoreFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = UserConsentHomeModule_BindReadMoreFragment.ReadMoreFragmentSubcomponent.class
)
public abstract class UserConsentHomeModule_BindReadMoreFragment {
  private UserConsentHomeModule_BindReadMoreFragment() {}

  /**
   * The map holds Factory<?>, so this binding only widens the concrete subcomponent Factory type.
   */
  @Binds
  @IntoMap
  @ClassKey(ReadMoreFragment.class)
  abstract AndroidInjector.Factory<?> bindReadMoreFragment(
      ReadMoreFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FeatureScope
  public interface ReadMoreFragmentSubcomponent extends AndroidInjector<ReadMoreFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ReadMoreFragment> {
    }
  }
}
