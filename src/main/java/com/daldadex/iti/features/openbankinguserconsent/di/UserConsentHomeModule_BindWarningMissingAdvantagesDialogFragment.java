/*
 * Wires WarningMissingAdvantagesDialogFragment into dagger.android injection. The @Binds method
 * stores the nested subcomponent's Factory in the class-keyed injector map. When the dialog is
 * injected, that Factory creates a FeatureScope subcomponent which performs member injection on
 * it.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.warningmissingadvantages.WarningMissingAdvantagesDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = UserConsentHomeModule_BindWarningMissingAdvantagesDialogFragment.WarningMissingAdvantagesDialogFragmentSubcomponent.class
)
public abstract class UserConsentHomeModule_BindWarningMissingAdvantagesDialogFragment {
  private UserConsentHomeModule_BindWarningMissingAdvantagesDialogFragment() {}

  @Binds
  @IntoMap
  @ClassKey(WarningMissingAdvantagesDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindWarningMissingAdvantagesDialogFragment(
      WarningMissingAdvantagesDialogFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent lists no modules, so anything the dialog injects must already be bound in a
   * parent component.
   */
  @Subcomponent
  @FeatureScope
  public interface WarningMissingAdvantagesDialogFragmentSubcomponent extends AndroidInjector<WarningMissingAdvantagesDialogFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<WarningMissingAdvantagesDialogFragment> {
    }
  }
}
