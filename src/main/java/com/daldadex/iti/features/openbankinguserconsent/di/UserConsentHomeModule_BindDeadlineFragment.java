/*
 * Wires DeadlineFragment into dagger.android's map of AndroidInjector factories. When a
 * DeadlineFragment is injected, the map entry's Factory creates a FeatureScope subcomponent that
 * performs the member injection.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.deadline.DeadlineFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = UserConsentHomeModule_BindDeadlineFragment.DeadlineFragmentSubcomponent.class
)
public abstract class UserConsentHomeModule_BindDeadlineFragment {
  private UserConsentHomeModule_BindDeadlineFragment() {}

  /**
   * The ClassKey must name exactly the class being injected, because the map is read by the
   * instance's runtime class.
   */
  @Binds
  @IntoMap
  @ClassKey(DeadlineFragment.class)
  abstract AndroidInjector.Factory<?> bindDeadlineFragment(
      DeadlineFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FeatureScope
  public interface DeadlineFragmentSubcomponent extends AndroidInjector<DeadlineFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<DeadlineFragment> {
    }
  }
}
