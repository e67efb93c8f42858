/*
 * Registers a dagger.android injector for RenewConsentDetailsFragment. The module declares a
 * subcomponent and puts that subcomponent's factory into the injector map under the fragment's
 * class. Injection of the fragment finds this entry, builds the subcomponent and fills the
 * fragment's fields.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.RenewConsentDetailsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ReceiptDetailsModule_BindRenewConsentDetailsFragment.RenewConsentDetailsFragmentSubcomponent.class
)
public abstract class ReceiptDetailsModule_BindRenewConsentDetailsFragment {
  /**
   * Private constructor; the module is used only through its annotations.
   */
  private ReceiptDetailsModule_BindRenewConsentDetailsFragment() {
  }

  /**
   * Binds the subcomponent factory into the map under RenewConsentDetailsFragment; duplicate keys
   * across modules would break the map.
   */
  @Binds
  @IntoMap
  @ClassKey(RenewConsentDetailsFragment.class)
  abstract AndroidInjector.Factory<?> bindFactory(
      RenewConsentDetailsFragmentSubcomponent.Factory factory);

  /**
   * Bindings with FeatureScope live once per subcomponent, so once per injected fragment.
   */
  @FeatureScope
  @Subcomponent
  public interface RenewConsentDetailsFragmentSubcomponent extends AndroidInjector<RenewConsentDetailsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RenewConsentDetailsFragment> { }
  }
}
