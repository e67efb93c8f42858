/*
 * Registers RenewConsentRedirectFragment with dagger.android injection. The @Binds method puts the
 * nested subcomponent's Factory into the map of AndroidInjector factories, keyed by the fragment
 * class. That subcomponent, scoped with FeatureScope, injects the fragment when the entry is used.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.openbankinguserconsent.ui.renew.RenewConsentRedirectFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = RenewConsentRedirectModule_BindRenewConsentRedirectFragment.RenewConsentRedirectFragmentSubcomponent.class
)
public abstract class RenewConsentRedirectModule_BindRenewConsentRedirectFragment {
  /**
   * The class is abstract and its constructor is private, so it is never instantiated and Dagger
   * reads only its annotations.
   */
  private RenewConsentRedirectModule_BindRenewConsentRedirectFragment() {}

  @Binds
  @IntoMap
  @ClassKey(RenewConsentRedirectFragment.class)
  abstract AndroidInjector.Factory<?> bindRenewConsentRedirectFragment(
      RenewConsentRedirectFragmentSubcomponent.Factory builder);

  /**
   * FeatureScope bindings live as long as one subcomponent instance, and the Factory creates one
   * per injected fragment.
   */
  @Subcomponent
  @FeatureScope
  public interface RenewConsentRedirectFragmentSubcomponent extends AndroidInjector<RenewConsentRedirectFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<RenewConsentRedirectFragment> {
    }
  }
}
