/*
 * Registers a dagger.android injector for CloseConsentDetailsFragment. The module declares a
 * subcomponent and binds that subcomponent's factory into the map of AndroidInjector factories
 * keyed by fragment class. When the fragment asks to be injected, that map entry is looked up to
 * build a subcomponent and inject its fields.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.closeconsentdetails.CloseConsentDetailsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ReceiptDetailsModule_BindCloseConsentDetailsFragment.CloseConsentDetailsFragmentSubcomponent.class
)
public abstract class ReceiptDetailsModule_BindCloseConsentDetailsFragment {
  /**
   * Private, so the module is never instantiated; Dagger reads only its annotations and abstract
   * binding.
   */
  private ReceiptDetailsModule_BindCloseConsentDetailsFragment() {
  }

  /**
   * Puts the subcomponent factory into the injector map under the CloseConsentDetailsFragment
   * class key; a second entry with the same key would make the map binding fail.
   */
  @Binds
  @IntoMap
  @ClassKey(CloseConsentDetailsFragment.class)
  abstract AndroidInjector.Factory<?> bindFactory(
      CloseConsentDetailsFragmentSubcomponent.Factory factory);

  /**
   * Under FeatureScope, bindings with that scope are held once per subcomponent, so once per
   * injected fragment.
   */
  @FeatureScope
  @Subcomponent
  public interface CloseConsentDetailsFragmentSubcomponent extends AndroidInjector<CloseConsentDetailsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CloseConsentDetailsFragment> { }
  }
}
