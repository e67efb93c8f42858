/*
 * Makes DeadlineDialogFragment injectable through dagger.android. Its subcomponent Factory is
 * placed in the class-keyed multibound map, and each injection of the dialog creates one
 * FeatureScope subcomponent.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.deadline.DeadlineDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = UserConsentHomeModule_BindDeadlineDialogFragment.DeadlineDialogFragmentSubcomponent.class
)
public abstract class UserConsentHomeModule_BindDeadlineDialogFragment {
  /**
   * With a private constructor and an abstract class, this type exists only as an annotation
   * carrier for Dagger.
   */
  private UserConsentHomeModule_BindDeadlineDialogFragment() {}

  @Binds
  @IntoMap
  @ClassKey(DeadlineDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindDeadlineDialogFragment(
      DeadlineDialogFragmentSubcomponent.Factory builder);

  /**
   * Because of FeatureScope, scoped objects are shared only within one dialog's subcomponent.
   */
  @Subcomponent
  @FeatureScope
  public interface DeadlineDialogFragmentSubcomponent extends AndroidInjector<DeadlineDialogFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<DeadlineDialogFragment> {
    }
  }
}
