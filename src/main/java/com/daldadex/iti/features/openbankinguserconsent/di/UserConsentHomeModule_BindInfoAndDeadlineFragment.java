/*
 * Registers InfoAndDeadlineFragment with dagger.android. Binding the subcomponent Factory into the
 * map keyed by the fragment class lets the dispatching injector find it. Each injection then
 * builds a FeatureScope subcomponent for that fragment instance.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.infoanddeadline.InfoAndDeadlineFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = UserConsentHomeModule_BindInfoAndDeadlineFragment.InfoAndDeadlineFragmentSubcomponent.class
)
public abstract class UserConsentHomeModule_BindInfoAndDeadlineFragment {
  private UserConsentHomeModule_BindInfoAndDeadlineFragment() {}

  /**
   * Two bindings with the same ClassKey in one component would be a duplicate map key and fail
   * graph validation.
   */
  @Binds
  @IntoMap
  @ClassKey(InfoAndDeadlineFragment.class)
  abstract AndroidInjector.Factory<?> bindInfoAndDeadlineFragment(
      InfoAndDeadlineFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FeatureScope
  public interface InfoAndDeadlineFragmentSubcomponent extends AndroidInjector<InfoAndDeadlineFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<InfoAndDeadlineFragment> {
    }
  }
}
