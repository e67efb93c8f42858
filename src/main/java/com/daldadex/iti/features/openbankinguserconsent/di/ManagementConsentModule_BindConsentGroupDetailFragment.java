/*
 * Registers ConsentGroupDetailsFragment for dagger.android injection: a map entry keyed by the
 * fragment class points to the factory of a feature-scoped subcomponent that installs
 * ConsentGroupDetailsModule, so each injection builds its own subcomponent.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.openbankinguserconsent.ui.management.home.groupdetails.ConsentGroupDetailsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module declarations are used by Dagger's annotation processor.
 */
@dagger.Module(
  subcomponents = ManagementConsentModule_BindConsentGroupDetailFragment.ConsentGroupDetailsFragmentSubcomponent.class
)
public abstract class ManagementConsentModule_BindConsentGroupDetailFragment {
  /**
   * Never instantiated; the abstract binding method has no body and is read only through its
   * annotations.
   */
  private ManagementConsentModule_BindConsentGroupDetailFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ConsentGroupDetailsFragment.class)
  abstract AndroidInjector.Factory<?> bindConsentGroupDetailsFragmentFactory(
      ConsentGroupDetailsFragmentSubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent(modules = ManagementConsentModule.ConsentGroupDetailsModule.class)
  public interface ConsentGroupDetailsFragmentSubcomponent extends AndroidInjector<ConsentGroupDetailsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConsentGroupDetailsFragment> {}
  }
}
