/*
 * Registers ManagementConsentFragment for dagger.android injection by putting the factory of a
 * feature-scoped subcomponent, which installs ManagementConsentProvidingModule, into a map keyed
 * by the fragment class.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.openbankinguserconsent.ui.management.home.management.ManagementConsentFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module declarations are used by Dagger's annotation processor.
 */
@dagger.Module(
  subcomponents = ManagementConsentModule_BindConsentManagementFragment.ManagementConsentFragmentSubcomponent.class
)
public abstract class ManagementConsentModule_BindConsentManagementFragment {
  private ManagementConsentModule_BindConsentManagementFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ManagementConsentFragment.class)
  abstract AndroidInjector.Factory<?> bindConsentManagementFragmentFactory(
      ManagementConsentFragmentSubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent(modules = ManagementConsentModule.ManagementConsentProvidingModule.class)
  public interface ManagementConsentFragmentSubcomponent extends AndroidInjector<ManagementConsentFragment> {
    /**
     * AndroidInjector.Factory's create takes the fragment instance and binds it inside the new
     * subcomponent, so the instance itself can be injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ManagementConsentFragment> {}
  }
}
