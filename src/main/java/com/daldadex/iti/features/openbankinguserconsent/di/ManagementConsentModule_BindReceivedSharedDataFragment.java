/*
 * Registers ReceivedSharedDataFragment for dagger.android injection: its class key maps to the
 * factory of a feature-scoped subcomponent that installs ReceivedSharedDataProvidingModule, making
 * the view model factory from that module available to the fragment.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.openbankinguserconsent.ui.management.home.received.ReceivedSharedDataFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module declarations are used by Dagger's annotation processor.
 */
@dagger.Module(
  subcomponents = ManagementConsentModule_BindReceivedSharedDataFragment.ReceivedSharedDataFragmentSubcomponent.class
)
public abstract class ManagementConsentModule_BindReceivedSharedDataFragment {
  private ManagementConsentModule_BindReceivedSharedDataFragment() {}

  /**
   * The parameter type ties this map entry to the nested subcomponent's Factory; without it the
   * class key would have no factory to look up.
   */
  @Binds
  @IntoMap
  @ClassKey(ReceivedSharedDataFragment.class)
  abstract AndroidInjector.Factory<?> bindReceivedSharedDataFragmentFactory(
      ReceivedSharedDataFragmentSubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent(modules = ManagementConsentModule.ReceivedSharedDataProvidingModule.class)
  public interface ReceivedSharedDataFragmentSubcomponent extends AndroidInjector<ReceivedSharedDataFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReceivedSharedDataFragment> {}
  }
}
